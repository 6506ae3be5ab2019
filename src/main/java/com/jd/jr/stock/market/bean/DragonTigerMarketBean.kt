/*
 * Holds a title, a type, a string table and a BaseInfoBean list under secStatuses, all nullable.
 */
package com.jd.jr.stock.market.bean

import com.jd.jr.stock.core.bean.stock.BaseInfoBean

/**
 * data is a list of rows, each a list of strings; no rule ties its length to secStatuses.
 */
data class DragonTigerMarketBean(var title: String?,var type: String?, var data: List<List<String>>?,var secStatuses:List<BaseInfoBean>?) {

    override fun toString(): String {
        return "DragonTigerMarketBean(title=$title, type=$type, data=$data, secStatuses=$secStatuses)"
    }
}
