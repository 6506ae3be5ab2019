package com.jd.jt2.app.bean;

import java.util.List;

/**
 * A pop-up menu sent by a web page: its entries and the code of the one selected.
 */
public class MinePopBean {
    private List<PopBean> msgList;
    private String selectedCode;

    public List<PopBean> getMsgList() {
        return msgList;
    }

    public String getSelectedCode() {
        return selectedCode;
    }

    public static class PopBean {
        private String code;
        private String desc;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
