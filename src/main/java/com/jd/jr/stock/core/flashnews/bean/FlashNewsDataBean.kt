package com.jd.jr.stock.core.flashnews.bean

/**
 * Both fields are nullable, so callers must null-check dynamic2005VO before reading it.
 */
data class FlashNewsDataBean(
        var dynamic2005VO: FlashBean?,
        var type: Int?
) {
        // Kept out of the constructor, so equals, hashCode, toString and copy ignore it
        var groupName: String = ""
}
