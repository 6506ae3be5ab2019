/*
 * Response payload adding specialsList, a list of VideoInfoListBean entries that stays null until
 * setSpecialsList runs.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class HomeVideoDataBean extends BaseResponseBean{
    private List<VideoInfoListBean> specialsList;

    public List<VideoInfoListBean> getSpecialsList() {
        return specialsList;
    }

    public void setSpecialsList(List<VideoInfoListBean> specialsList) {
        this.specialsList = specialsList;
    }
}
