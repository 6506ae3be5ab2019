/*
 * Model with no logic of its own, keeping the MinePresenter passed in as presenter.
 */
package com.jd.jt2.app.fzz.mine;

import app.mine.MinePresenter;

import com.jd.jt2.lib.mvp.BaseModel;

public class MineFgModel extends BaseModel<MinePresenter> {
    public MineFgModel(MinePresenter presenter) {
        this.presenter = presenter;
    }
}
