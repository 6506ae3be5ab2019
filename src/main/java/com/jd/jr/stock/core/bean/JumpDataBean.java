/*
 * Jump target read through getters: a product id, a parameter string and a jump URL.
 */
package com.jd.jr.stock.core.bean;

public class JumpDataBean {
    public String productId;
    public String param;
    public String jumpUrl;

    public String getProductId() {
        return productId;
    }

    public String getParam() {
        return param;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
