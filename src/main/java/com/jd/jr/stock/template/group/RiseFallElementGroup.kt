/*
 * Shows counts of rising, flat and falling items. fillElementGroup parses the JSON array into
 * strings only when dataSource is non-empty. initData writes the rise and fall figures into text
 * views and feeds all three as integers to StockRiseFallView, then redraws it. initView inflates
 * the layout and sets the up and down arrow images.
 */
package com.jd.jr.stock.template.group

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import app.market.collapse.ElementGroupView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.jd.jr.stock.template.R
import com.jd.jr.stock.template.bean.ElementGroupBean
import com.jd.jr.stock.template.view.StockRiseFallView

@SuppressLint("ViewConstructor")
open class RiseFallElementGroup(context: Context, elementGroupBean: ElementGroupBean) : ElementGroupView(context, elementGroupBean){
    override fun fillElementGroup(dataItemJO: JsonArray?) {
    if (dataSource != null && dataItemJO != null && dataSource.size != 0){
        val gson = Gson()
        val dataList =
            gson.fromJson<List<String>>(dataItemJO.toString(), object : TypeToken<List<String>>() {}.type)
        initData(dataList)
    }
}
    @SuppressLint("InflateParams")
    override fun initView() {
        addView(LayoutInflater.from(context).inflate(R.layout.element_group_rise_fall, null))
        //设置图片
        findViewById<ImageView>(R.id.iv_arrow_up)!!.setImageResource(R.drawable.shhxj_template_arrow_up)
        findViewById<ImageView>(R.id.iv_arrow_down)!!.setImageResource(R.drawable.shhxj_template_arrow_down)
    }

    /**
     * Expects at least three integer strings in the order rise, flat, fall. Fewer entries or
     * non-numeric text throw here, with nothing in this class catching them.
     */
    private fun initData(list:List<String>?){
        if (list != null){
            val rise = list[0]
            val flat = list[1]
            val fall = list[2]
            findViewById<TextView>(R.id.tv_rise)!!.text = rise
            findViewById<TextView>(R.id.tv_fall)!!.text = fall
            val riseFallView = findViewById<StockRiseFallView>(R.id.rise_fall_view)!!
            riseFallView.redValue = rise.toInt()
            riseFallView.levelValue = fall.toInt()
            riseFallView.greenValue = flat.toInt()
            // The values are set as plain fields, so invalidate is needed to redraw the bar.
            riseFallView.invalidate()
        }
    }
}
