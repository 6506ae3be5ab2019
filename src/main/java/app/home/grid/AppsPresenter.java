package app.home.grid;

import app.mvp.BasePresenter;

/**
 * Adds nothing to BasePresenter; VelleDexView fills in its view and model.
 */
public class AppsPresenter extends BasePresenter {
}
