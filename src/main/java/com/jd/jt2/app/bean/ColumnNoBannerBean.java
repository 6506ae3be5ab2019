/*
 * Holds a single coverImgUrl String with a plain getter and setter.
 */
package com.jd.jt2.app.bean;

public class ColumnNoBannerBean {
    private String coverImgUrl;

	public String getCoverImgUrl() {
		return coverImgUrl;
	}

	public void setCoverImgUrl(String coverImgUrl) {
		this.coverImgUrl = coverImgUrl;
	}
    
}
