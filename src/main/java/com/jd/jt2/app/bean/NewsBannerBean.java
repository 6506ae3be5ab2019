/*
 * Holds banners in a public list that starts empty, not null.
 */
package com.jd.jt2.app.bean;

import java.util.ArrayList;
import java.util.List;

public class NewsBannerBean {
    public List<AppBannerBean> bannerList = new ArrayList<>();
}
