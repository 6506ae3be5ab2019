package com.jd.jr.stock.market.bean

import java.io.Serializable

/**
 * 资讯共享解析
 */
data class NewsCommonResponseBean(var resultList: ArrayList<CommunityContentNewBean>?, var isEnd: Boolean?, var pageSize: Int? , var lastId : String? , var lastDate : String?) : Serializable
