/*
 * Holds one advert, with its image list, link, jump data and dates.
 */
package com.jd.jr.stock.template.bean

import com.google.gson.JsonObject

class AdvertBean {
    var id: String? = null
    var imageUrl: List<String>? = null
    var beginDate: String? = null
    var endDate: Long = 0
    var jumpInfo: JsonObject? = null
    var linkUrl: String? = null
}
