/*
 * Wraps one nullable image URL, which the constructor still requires as an argument.
 */
package com.jd.jr.stock.core.newcommunity.bean

data class ImageItemBean (
    var imageUrl: String?
)
