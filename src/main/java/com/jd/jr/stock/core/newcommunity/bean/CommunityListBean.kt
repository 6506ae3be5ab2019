/*
 * One page of CommunityContentBean results with paging and success flags, all nullable and
 * mutable; the class implements Serializable.
 */
package com.jd.jr.stock.core.newcommunity.bean

import java.io.Serializable
import java.util.ArrayList

data class CommunityListBean (
    var isEnd : Boolean?,
    var lastId : String?,
    var pageSize : Int?,
    var resultList : ArrayList<CommunityContentBean>?,
    var success : Boolean?,
    var successWithListNotEmpty : Boolean?
): Serializable
