/*
 * Holds NewsVideoBean items in a public list that starts empty.
 */
package com.jd.jt2.app.bean;

import java.util.ArrayList;
import java.util.List;

public class NewsVideoZTBean {

    public List<NewsVideoBean> videoList = new ArrayList<>();
}
