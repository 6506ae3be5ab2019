package com.jd.jt2.app.vu.homeseec;

import home.seec.HomeSecPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

/**
 * Callers must read the public presenter field to reach the presenter.
 */
public class HomeSecModel extends BaseModel<HomeSecPresenter> {
    // Kept in its own field; the base model's presenter is not set here.
    public HomeSecPresenter presenter;

    public HomeSecModel(HomeSecPresenter view) {
        presenter = view;
    }
}
