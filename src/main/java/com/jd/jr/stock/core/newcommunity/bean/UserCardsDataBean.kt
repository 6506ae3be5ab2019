/*
 * Groups a recommendation text, a jump target and a nullable, mutable list of UserItemBean cards.
 */
package com.jd.jr.stock.core.newcommunity.bean

import com.jd.jr.stock.core.bean.JumpDataBean

import java.util.ArrayList

data class UserCardsDataBean (var jumpData:JumpDataBean?
                                , var recommendTalentText:String?
                                , var talentCardList:ArrayList<UserItemBean>?
)
