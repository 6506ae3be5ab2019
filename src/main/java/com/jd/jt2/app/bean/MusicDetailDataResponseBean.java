/*
 * Wraps one audio item plus the isThumb string, which sits on the response itself rather than
 * inside the item; both stay null until set.
 */
package com.jd.jt2.app.bean;

public class MusicDetailDataResponseBean extends BaseResponseBean {

    private MusicDetailDataBean data;
    private String isThumb;// 点赞状态

    public MusicDetailDataBean getData() {
        return data;
    }

    public String getIsThumb() {
        return isThumb;
    }

    public void setData(MusicDetailDataBean data) {
        this.data = data;
    }

    public void setIsThumb(String isThumb) {
        this.isThumb = isThumb;
    }
}
