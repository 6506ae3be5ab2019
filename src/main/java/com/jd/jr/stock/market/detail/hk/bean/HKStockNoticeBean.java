package com.jd.jr.stock.market.detail.hk.bean;

/**
 * Notice items with time, title, id and an array of attachments, each carrying one url.
 */
public class HKStockNoticeBean {

    public static class AttachmentItem {
        public String url;
    }

    public static class Item {
        public String time;
        public String title;
        public HKStockNoticeBean.AttachmentItem[] attachments;
        public String id;
    }
}
