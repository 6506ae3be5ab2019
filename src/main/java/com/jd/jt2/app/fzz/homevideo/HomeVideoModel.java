/*
 * Model with no logic of its own, holding the HomeVideoPresenter given at construction in the
 * inherited presenter field.
 */
package com.jd.jt2.app.fzz.homevideo;

import app.home.video.HomeVideoPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

public class HomeVideoModel extends BaseModel<HomeVideoPresenter> {

    public HomeVideoModel(HomeVideoPresenter presenter) {
        this.presenter = presenter;
    }

}
