/*
 * Holds productId, key, eventId and a list of name strings. Only key has a setter, while the other
 * three are read through getters or as public fields.
 */
package com.jd.jr.stock.template.bean;

import java.util.List;

public class AnchorBean {
    public String productId;
    public String key;
    public String eventId;
    public List<String> name;

    public String getProductId() {
        return productId;
    }

    public String getEventId() {
        return eventId;
    }

    public List<String> getName() {
        return name;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
