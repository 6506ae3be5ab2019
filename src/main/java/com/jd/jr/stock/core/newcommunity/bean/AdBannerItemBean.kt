/*
 * Describes a single banner entry; every field is nullable, so callers must handle missing values.
 */
package com.jd.jr.stock.core.newcommunity.bean

import com.jd.jr.stock.core.bean.JumpDataBean

data class AdBannerItemBean(
        var bannerImageUrl: String?,
        var jumpData: JumpDataBean?,
        var bannerId: String?,
        var bannerName: String?
)
