package com.jd.jr.stock.market.bean

/**
 * 财务数据
 */
data class FinanceBean(
    /**
     * 报告期
     */
    var info: FinanceReportBean?,

    /**
     * 每股收益
     */
    var basicEPS: EpsBean?,

    /**
     * 利润
     */
    var profits: ProfitsBean?,

    /**
     * 营业收入
     */
    var operatingReenue: OperatingIncomeBean?
)
