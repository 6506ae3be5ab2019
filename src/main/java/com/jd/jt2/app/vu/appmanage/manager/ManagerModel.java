/*
 * Model with no logic of its own, keeping the AppsPresenter given at construction as its inherited
 * presenter.
 */
package com.jd.jt2.app.vu.appmanage.manager;

import app.home.grid.AppsPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

public class ManagerModel extends BaseModel<AppsPresenter> {
    public ManagerModel(AppsPresenter managerPresenter) {
        this.presenter = managerPresenter;
    }
}
