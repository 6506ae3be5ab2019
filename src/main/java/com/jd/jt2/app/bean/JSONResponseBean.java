package com.jd.jt2.app.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * An envelope whose data is read as a raw JSON object.
 */
public class JSONResponseBean extends BaseResponseBean {
    private JSONObject data;

    public JSONObject getData() {
        return data;
    }
}
