/*
 * Builds a one-line notice strip whose TextSwitcher starts with a fixed message and, on each tap
 * of the container, animates to the next string from a built-in array of five. initView inflates
 * the layout and calls initSwitchView, which gives the switcher its width, view factory and
 * animations, before it registers the click listener that changes the text. fillElementGroup does
 * not touch the view, so the shown text never comes from the JSON data.
 */
package com.jd.jr.stock.template.group

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView
import app.util2.AppUtils
import app.util2.ConvertUtils
import app.util2.DeviceInfo2
import app.market.collapse.ElementGroupView
import com.google.gson.JsonArray
import com.jd.jr.stock.template.R
import com.jd.jr.stock.template.bean.ElementGroupBean

@SuppressLint("ViewConstructor")
class StockRemindElementGroup(context: Context, elementGroupBean: ElementGroupBean) : ElementGroupView(context, elementGroupBean) {
    private var mTabsList: ArrayList<String>? = null
    /**
     * Messages cycled by taps; the index is the tap count modulo 5, so only the first five entries
     * can ever be shown.
     */
    private val news = arrayOf("双11回馈活动产品利率增长0.05%", "国家大数据发展纲要", "郑重公告", "某某网站会员须知", "网站维护公告")
    private lateinit var mTextMsg: String

    override fun initView() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.shhxj_element_group_stock_remind, null)
        addView(contentView)
        initSwitchView()
        // Captured by the click lambda, so the count keeps growing across taps for the life of the
        // view.
        var count = 0
        findViewById<LinearLayout>(R.id.cons_container)!!.setOnClickListener {
            // Incrementing before indexing means the first tap shows news[1] rather than news[0],
            // and the fifth tap wraps back to news[0].
            count++
            val textMsg = news[count % 5]
            findViewById<TextSwitcher>(R.id.text_switch)!!.setText(textMsg)
        }
    }

    override fun fillElementGroup(dataItemJO: JsonArray?) {
    }

    private fun initSwitchView() {
        val screenWidth = DeviceInfo2.getInstance(context).screenWidth
        val content = screenWidth - ConvertUtils.dpToPx(context, 22f)
        val titleWidth = findViewById<TextView>(R.id.tv_title)!!.width
        // The switcher gets what is left of the screen width after a 22dp allowance and the title
        // width; for example, a 1080px screen with 22dp as 66px and a 200px title leaves 814px.
        val contentWidth = content - titleWidth
        val params = findViewById<TextSwitcher>(R.id.text_switch)!!.layoutParams
        params.width = contentWidth
        findViewById<TextSwitcher>(R.id.text_switch)!!.layoutParams = params
        //设置生成切换文本的 TextView
        findViewById<TextSwitcher>(R.id.text_switch)!!.setFactory {
            //创建一个 TextView
            val textView = TextView(context)
            //设置文本的位置
            textView.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            //设置字体颜色
            textView.setTextColor(AppUtils.getColorCompat(context, R.color.shhxj_color_level_three))
            //设置单行显示
            textView.setSingleLine()
            // Together with setSingleLine, long messages are cut with an ellipsis at the end
            // instead of wrapping.
            textView.ellipsize = TextUtils.TruncateAt.END
            //设置字体大小
            textView.textSize = 12f
            // 在 makeView方法中一定要返回一个View 的对象，否则会报错
            textView
        }

        //定义动画效果的Text
        mTextMsg = "我是股票异动消息"
        //显示要显示的文本
        findViewById<TextSwitcher>(R.id.text_switch)!!.setCurrentText(mTextMsg)
        //设置入场动画
        val animIn: Animation = AnimationUtils.loadAnimation(context, R.anim.anim_in)
        // Animations are attached after setCurrentText, so the first message appears directly and
        // only later setText calls from taps slide in and out.
        findViewById<TextSwitcher>(R.id.text_switch)!!.inAnimation = animIn
        //设置出场动画
        val animOut: Animation = AnimationUtils.loadAnimation(context, R.anim.anim_out)
        findViewById<TextSwitcher>(R.id.text_switch)!!.outAnimation = animOut
    }
}
