/*
 * Pairs a tab name with a scene id; both are nullable.
 */
package com.jd.jr.stock.core.newcommunity.bean

data class CommunityTabBean (
    var sceneId:Int?,
    var tabName:String?
)
