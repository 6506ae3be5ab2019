/*
 * Gson target for one navigation button from jsSetNavRightBtn: a type plus nested params;
 * JumpInfoBean has no fields, so its JSON content is dropped.
 */
package com.jd.jr.stock.frame.bean;

public class JsCallWebBtn {
    public String type;
    public ParamsBean params;

    public static class ParamsBean {
        public String title;
        public String callBack;
        public String sourceId;
        public String link;
        public String desc;
        public String imgUrl;
        public JumpInfoBean jumpInfo;

        public static class JumpInfoBean {
        }
    }
}
