/*
 * Despite the class name, getData and setData hold VideoColumnTopBean items, kept in the field
 * informationList.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class NewsLiveVideoResponseBean extends BaseResponseBean{

    private List<VideoColumnTopBean> informationList;

    public List<VideoColumnTopBean> getData() {
        return informationList;
    }

    public void setData(List<VideoColumnTopBean> data) {
        this.informationList = data;
    }

}
