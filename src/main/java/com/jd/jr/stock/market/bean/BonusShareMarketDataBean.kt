/*
 * Wraps one non-null BonusShareMarketBean under the field fhsp.
 */
package com.jd.jr.stock.market.bean

data class BonusShareMarketDataBean(var fhsp: BonusShareMarketBean)
