/*
 * Model with no logic of its own, keeping the ManagerPresenter given at construction as its
 * inherited presenter.
 */
package com.jd.jt2.app.vu.appmanage.managerfinish;

import app.manage.ManagerPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

public class ManagerEditModel extends BaseModel<ManagerPresenter> {
    public ManagerEditModel(ManagerPresenter managerPresenter) {
        this.presenter = managerPresenter;
    }
}
