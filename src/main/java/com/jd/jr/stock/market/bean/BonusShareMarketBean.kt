/*
 * Holds a table of string rows together with a list of BaseInfoBean entries.
 */
package com.jd.jr.stock.market.bean

import com.jd.jr.stock.core.bean.stock.BaseInfoBean

data class BonusShareMarketBean(
     var data: List<List<String>>?,
     var secStatuses: ArrayList<BaseInfoBean>?
)
