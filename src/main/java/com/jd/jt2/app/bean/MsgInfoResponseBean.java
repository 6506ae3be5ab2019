/*
 * Wraps a list of message entries; the list stays null until setData is called.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class MsgInfoResponseBean extends BaseResponseBean {

    private List<MsgInfoBean> data;

    public List<MsgInfoBean> getData() {
        return data;
    }

    public void setData(List<MsgInfoBean> data) {
        this.data = data;
    }

}
