/*
 * Groups several company-detail sections under one object; finIndex, finProfit, finBalance,
 * finCashFlow and jjgk are lists of DetailsModelBean rows, while fhsp and xsjj share the
 * MultiListBean shape.
 */
package com.jd.jr.stock.market.bean

import com.jd.jr.stock.market.detail.brief.bean.CompanyDataBean
import com.jd.jr.stock.market.detail.brief.bean.CompanyManagerBean
import com.jd.jr.stock.market.detail.brief.bean.DetailsModelBean
import com.jd.jr.stock.market.detail.brief.bean.EquityShareholdersBean

/**
 * Every property is a nullable var, so a section that is not set stays null and callers must check
 * each one before reading it.
 */
data class QuotationsBaseBean(var gszl: CompanyDataBean?, var gsgg: CompanyManagerBean?,
                              var gbgd: EquityShareholdersBean?, var zygd: DetailsModelBean?,
                              var finIndex: ArrayList<DetailsModelBean>?, var finProfit: ArrayList<DetailsModelBean>?,
                              var finBalance: ArrayList<DetailsModelBean>?, var finCashFlow: ArrayList<DetailsModelBean>?,
                              var zygc: CompanyBusinessFormBean?, var fhsp: MultiListBean?, var xsjj: MultiListBean?,
                              var jjgk: ArrayList<DetailsModelBean>?)
