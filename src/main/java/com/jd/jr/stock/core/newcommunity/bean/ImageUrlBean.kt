/*
 * Holds an image URL with its height and width, each a nullable string.
 */
package com.jd.jr.stock.core.newcommunity.bean

data class ImageUrlBean(
        var imageUrl:String?,
        var height:String?,
        var width:String?
)
