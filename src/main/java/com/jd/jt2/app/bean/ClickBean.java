package com.jd.jt2.app.bean;

/**
 * One row of a click popup: its title and the action type it stands for.
 */
public class ClickBean {
    private String title;
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
