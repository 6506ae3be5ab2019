/*
 * Renders one card with a title, a description line and a cover image, filled from whichever bean
 * setData receives. initView inflates the layout into this view. setData then finds the title,
 * description and cover views by id with non-null assertions, so it needs that inflation to have
 * happened first.
 */
package com.jd.jr.stock.core.newcommunity.template.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jd.jr.stock.core.newcommunity.bean.FundDataBean
import com.jd.jr.stock.core.newcommunity.bean.LikeItemBean
import com.ralrarix.stock.core.R
import community.template.support.DiscussViewBase
import app.util.CommonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class SkuItemView : DiscussViewBase {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun initView() {
        LayoutInflater.from(context).inflate(R.layout.shhxj_view_sku, this, true)
    }

    /**
     * A FundDataBean fills the title, a styled two-part description and the cover. A LikeItemBean
     * fills the title, period and a rounded cover. Null resets the title and description to "--".
     * A non-null bean of any other type leaves every view unchanged.
     */
    fun setData(bean: Any?) {
        if (bean != null) {
            if (bean is FundDataBean) {
                val currentData: FundDataBean = bean
                findViewById<TextView>(R.id.tv_title)!!.text = currentData.fundName ?: "--"
                findViewById<TextView>(R.id.tv_des)!!.text = if (currentData is FundDataBean) {
                    val sp1 = CommonUtils.getSpannableString(currentData.netWorthPeriod, 11, ContextCompat.getColor(context, R.color.shhxj_color_level_three))
                    val sp2 = CommonUtils.getSpannableString(currentData.netWorth, 14, ContextCompat.getColor(context, R.color.shhxj_color_level_one))
                    val sp3 = CommonUtils.getSpannableString(currentData.profitPeriod, 11, ContextCompat.getColor(context, R.color.shhxj_color_level_three))
                    val sp4 = CommonUtils.getSpannableString(currentData.profitRate, 14, ContextCompat.getColor(context, R.color.shhxj_color_red))
                    // Joins period label with net worth, then a space, then profit period with
                    // profit rate. The text reads as two label-value pairs, with labels at size 11
                    // and values at size 14.
                    SpannableStringBuilder().append(sp1).append(sp2).append(" ").append(sp3).append(sp4)
                } else {
                    ""
                }
                // The fund cover goes through CommonUtils.loadImage, not the rounded-corner Glide
                // path used for LikeItemBean below.
                CommonUtils.loadImage(currentData.imageUrl, findViewById<ImageView>(R.id.iv_cover)!!)
            }
            if (bean is LikeItemBean) {
                val pdTemp = bean.liveTitle
                findViewById<TextView>(R.id.tv_title)!!.text = pdTemp ?: "--"
                findViewById<TextView>(R.id.tv_des)!!.text = bean.livePeriod ?: "--"
                // Centre-crops first, then rounds corners by 4dp converted to pixels, so the
                // rounding applies to the cropped image.
                val options = RequestOptions().transform(CenterCrop(), RoundedCorners(CommonUtils.dp2px(context, 4f)))
                Glide.with(context).load(bean.liveImageUrl).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).into(findViewById<ImageView>(R.id.iv_cover)!!)
            }
        } else {
            // Null input resets only the texts; the cover keeps whatever image it last showed.
            findViewById<TextView>(R.id.tv_title)!!.text = "--"
            findViewById<TextView>(R.id.tv_des)!!.text = "--"
        }
    }
}
