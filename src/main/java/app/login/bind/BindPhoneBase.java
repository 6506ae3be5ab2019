/*
 * Empty presenter subclass that the phone-binding view creates and links to.
 */
package app.login.bind;

import app.mvp.BasePresenter;

public class BindPhoneBase extends BasePresenter {

}
