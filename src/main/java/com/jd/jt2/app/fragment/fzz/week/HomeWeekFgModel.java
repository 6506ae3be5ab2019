package com.jd.jt2.app.fragment.fzz.week;

import core.main.client.app.fragment.fzz.week.HomeWeekView;

import com.jd.jt2.lib.mvp.BaseModel;

public class HomeWeekFgModel extends BaseModel<HomeWeekView> {
    /**
     * Stores a HomeWeekView as the presenter, matching the type argument.
     */
    public HomeWeekFgModel(HomeWeekView homeDetailView) {
        presenter = homeDetailView;
    }
}
