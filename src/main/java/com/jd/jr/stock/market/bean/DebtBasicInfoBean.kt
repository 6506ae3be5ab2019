/*
 * Groups five nullable LabelList sections; any of them may be null, so readers check each one.
 */
package com.jd.jr.stock.market.bean

data class DebtBasicInfoBean(var jbxx: LabelList?, var zgxx: LabelList?, var fxxx: LabelList?,
                             var fxsm: LabelList?, var zqpj: LabelList?) {
    /**
     * Prints null for absent sections.
     */
    override fun toString(): String {
        return "DebtBasicInfoBean(jbxx=$jbxx, zgxx=$zgxx, fxxx=$fxxx, fxsm=$fxsm, zqpj=$zqpj)"
    }
}
