/*
 * Model with no logic of its own, keeping the HuDongPresenter passed in as its inherited
 * presenter.
 */
package com.jd.jt2.app.fzz.hudong;

import app.hudong.feed.HuDongPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

public class HuDongFgModel extends BaseModel<HuDongPresenter> {
    public HuDongFgModel(HuDongPresenter presenter) {
        this.presenter = presenter;
    }
}
