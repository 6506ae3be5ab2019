/*
 * Wraps a single activity record; the field is named bAppActivityInfoDto, but its accessors are
 * getData and setData.
 */
package com.jd.jt2.app.bean;

public class LuckyDrawResponseBean extends BaseResponseBean {

    private LuckyDrawBean bAppActivityInfoDto;

    public LuckyDrawBean getData() {
        return bAppActivityInfoDto;
    }

    public void setData(LuckyDrawBean bAppActivityInfoDto) {
        this.bAppActivityInfoDto = bAppActivityInfoDto;
    }
}
