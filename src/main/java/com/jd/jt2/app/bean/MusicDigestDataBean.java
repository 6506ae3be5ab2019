package com.jd.jt2.app.bean;

/**
 * One line of an audio item's digest: a title and its text.
 */
public class MusicDigestDataBean {
    private final String name;
    private final String desc;

    public MusicDigestDataBean(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
