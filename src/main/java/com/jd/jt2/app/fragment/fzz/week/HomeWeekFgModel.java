/*
 * Model bound to a HomeWeekView, which the constructor stores in the inherited presenter field.
 */
package com.jd.jt2.app.fragment.fzz.week;

import app.flash.HomeWeekView;

import com.jd.jt2.lib.mvp.BaseModel;

public class HomeWeekFgModel extends BaseModel<HomeWeekView> {
    public HomeWeekFgModel(HomeWeekView homeDetailView) {
        presenter = homeDetailView;
    }
}
