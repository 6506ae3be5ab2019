/*
 * Response holding InfoRedisBean entries in infoListCache, exposed through getData/setData as the
 * property data.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class InfoRedisResponseBean extends BaseResponseBean{
    private List<InfoRedisBean> infoListCache;

    public List<InfoRedisBean> getData() {
        return infoListCache;
    }

    public void setData(List<InfoRedisBean> data) {
        this.infoListCache = data;
    }
}
