/*
 * Holds the banner items for one ad banner card; the list itself is never null.
 */
package com.jd.jr.stock.core.newcommunity.bean

import java.util.ArrayList

data class AdBannerDataBean(
    var bannerCardList: ArrayList<AdBannerItemBean>
)
