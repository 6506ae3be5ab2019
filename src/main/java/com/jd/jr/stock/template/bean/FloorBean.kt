/*
 * Describes one page floor: its ids, nullable index and space, four non-null paddings, an optional
 * head and its element groups.
 */
package com.jd.jr.stock.template.bean

import java.io.Serializable

data class FloorBean(
        var floorId: String?, var floorCode: String?,
        var index: Int?, var space: Int?,
        var topPadding: Int, var leftPadding: Int,
        var rightPadding: Int, var bottomPadding: Int,
        var head: FloorHead?,
        var eGroups: List<ElementGroupBean>
) : Serializable {
}
