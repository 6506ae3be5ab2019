/*
 * Holds a nullable title and content pair as immutable values.
 */
package com.jd.jr.stock.market.bean

data class TigerHeadBottomViewBean(val title: String?, val content: String?)
