package app.login.phone;

import app.mvp.BasePresenter;

public class LoginPhoneSession extends BasePresenter {}
