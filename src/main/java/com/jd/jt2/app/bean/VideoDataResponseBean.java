/*
 * Envelope whose data field is a list of VideoDataBean entries.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class VideoDataResponseBean extends BaseResponseBean {
    private List<VideoDataBean> data;

    public List<VideoDataBean> getData() {
        return data;
    }
}
