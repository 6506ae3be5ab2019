/*
 * Builds a market list header holding a head title, three column titles, a title list and
 * StockBean rows. Values are set on the mutable Builder, and create() copies them once into
 * private read-only fields.
 */
package com.jd.jr.stock.market.bean

import com.jd.jr.stock.core.bean.StockBean

/**
 * The private constructor means instances come only from Builder.create().
 */
class MarketListHeadData private constructor(builder: Builder) {
    private val headTitle: String?
    private val listTitle1: String?
    private val listTitle2: String?
    private val listTitle3: String?
    private val titlesList: List<String>?
    private val listData: List<StockBean>?

    init {
        // Builder values are read only here, so reassigning builder fields afterwards leaves
        // existing instances unchanged.
        headTitle = builder.headTitle
        listTitle1 = builder.listTitle1
        listTitle2 = builder.listTitle2
        listTitle3 = builder.listTitle3
        titlesList = builder.titlesList
        listData = builder.listData
    }

    class Builder {
        internal var headTitle: String? = null
        internal var listTitle1: String? = null
        internal var listTitle2: String? = null
        internal var listTitle3: String? = null
        internal var titlesList: List<String>? = null
        internal var listData: List<StockBean>? = null

        fun setHeadTitle(headTitle: String): Builder {
            this.headTitle = headTitle
            return this
        }


        fun create(): MarketListHeadData {
            return MarketListHeadData(this)
        }
    }

}
