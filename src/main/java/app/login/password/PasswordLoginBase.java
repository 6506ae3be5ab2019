/*
 * Empty presenter subclass used by the password-login flow.
 */
package app.login.password;

import app.mvp.BasePresenter;

public class PasswordLoginBase extends BasePresenter {

}
