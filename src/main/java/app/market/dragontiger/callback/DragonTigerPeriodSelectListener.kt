/*
 * Turns a period pick into a reload: the first event value is an Int index into the activity's
 * dates, that entry becomes the activity's date, and loadDetail runs; if dates is null, the event
 * is ignored.
 */
package app.market.dragontiger.callback

import app.market.fund.chart.event.EventListener
import com.jd.jr.stock.market.ui.activity.DragonTigerDetailActivity

/**
 * 龙虎榜明细 周期选择
 */
class DragonTigerPeriodSelectListener(private val activity: DragonTigerDetailActivity) : EventListener {
    override fun handle(vararg value: Any) {
        val index = value[0] as Int
        activity.dates?.let {
            activity.date = it[index]
            activity.loadDetail()
        }
    }
}
