package com.jd.jr.stock.core.newcommunity.bean

import com.jd.jr.stock.core.bean.JumpDataBean

/*
*达人
*/
data class UserItemBean(var isFollow:Int?,//是否关注
                         var jumpData:JumpDataBean?,
                         var talentAvatarUrl:String?,//达人头像
                         var talentName:String?,//达人名称
                         var talentProfile:String?,//达人简介
                         var userLogo:Int?//用户类型角标

)
