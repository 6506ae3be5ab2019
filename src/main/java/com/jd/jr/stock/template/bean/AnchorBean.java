package com.jd.jr.stock.template.bean;

public class AnchorBean {
    public String productId;
    public String key;

    public String getProductId() {
        return productId;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
