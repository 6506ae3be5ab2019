/*
 * Wraps a nullable list of LabelList rows under the dzjy property.
 */
package com.jd.jr.stock.market.bean

data class SelfStockDzjyBean(var dzjy:ArrayList<LabelList>?)
