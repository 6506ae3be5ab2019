/*
 * Mutable pair of nullable content text and its jumpData, compared by both fields.
 */
package com.jd.jr.stock.core.newcommunity.bean

import com.jd.jr.stock.core.bean.JumpDataBean

data class SourceDataBean constructor(
    var content: String?,
    var jumpData: JumpDataBean?
)
