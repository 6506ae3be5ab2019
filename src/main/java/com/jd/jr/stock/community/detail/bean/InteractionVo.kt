package com.jd.jr.stock.community.detail.bean

/**
 * 互动
 */
data class InteractionVo(
    val isShow : Int,//1 : 显示 0：不显示
    val isInteract : Int ,//1:已互动 0:未互动
    val interactionNum : Int//互动总数
)
