/*
 * Adds to BaseResponseBean a NoticeRedisBean list, held in sysNoticeListCache behind getData and
 * setData.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class NoticeRedisResponseBean extends BaseResponseBean{

    private List<NoticeRedisBean> sysNoticeListCache;

    public List<NoticeRedisBean> getData() {
        return sysNoticeListCache;
    }

    public void setData(List<NoticeRedisBean> data) {
        this.sysNoticeListCache = data;
    }
}
