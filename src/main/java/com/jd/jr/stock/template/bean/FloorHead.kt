/*
 * Holds a floor header's settings: title, subtitle and a "more" entry, each with its own text,
 * color, size or visibility, plus paddings.
 */
package com.jd.jr.stock.template.bean

import com.google.gson.JsonObject

/**
 * Visibility flags are kept as strings, not booleans, while moreAction and subTitleIconUrl stay
 * raw, nullable Gson JSON objects.
 */
data class FloorHead(
        var bottomLineVisible: String, var paddingTop: Int,
        var paddingLeft: Int, var paddingRight: Int,
        var paddingBottom: Int, var moreText: String,
        var moreIconVisible: String, var moreAction: JsonObject?,
        var title: String, var titleColor: String,
        var titleHeight: Int, var titleSize: Int,
        var titleVisible: String, var subTitle: String,
        var subTitleColor: String, var subTitleIcon: List<String>,
        var subTitleIconUrl: JsonObject?, var subTitleSize: Int
) {

}
