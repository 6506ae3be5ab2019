/*
 * Carries a list of video entries in specialsList, read and written through getData and setData.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class VideoFindResponseBean extends BaseResponseBean {
    private List<VideoFindBean> specialsList;

    public List<VideoFindBean> getData() {
        return specialsList;
    }

    public void setData(List<VideoFindBean> specialsList) {
        this.specialsList = specialsList;
    }
}
