/*
 * Carries a user's avatar, name, corner-badge code and jump target, all nullable and mutable with
 * no defaults.
 */
package com.jd.jr.stock.core.newcommunity.bean

import com.jd.jr.stock.core.bean.JumpDataBean

data class UserAvatarBean (var avatar:String? //头像 / url
                            , var jumpData:JumpDataBean? //;跳转信息
                            , var name:String?
                            , var userLogo:Int? //用户角标
)
