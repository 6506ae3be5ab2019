/*
 * Shows a video cover with its duration and copies the video's jump URL and product id into two
 * public fields. initView inflates the layout; setData fills the views and the fields.
 */
package com.jd.jr.stock.core.newcommunity.template.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.jd.jr.stock.core.newcommunity.bean.VideoItemBean
import com.ralrarix.stock.core.R
import community.template.support.DiscussViewBase
import app.util.CommonUtils

class VideoPlayMapView : DiscussViewBase {
    /**
     * Both stay empty until setData sees non-null jumpData. Later beans without jumpData keep the
     * earlier values.
     */
    var productId: String = ""
    var jumpUrl: String = ""

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun initView() {
        LayoutInflater.from(context).inflate(R.layout.shhxj_community_item_video_play_map, this, true)
    }

    fun setData(videoVO: VideoItemBean?) {
        videoVO?.let {
            // An empty image URL skips loading, so the old image stays.
            if (CommonUtils.isEmptyStr(it.videoImageUrl)) {
            } else {
                CommonUtils.loadImage(it.videoImageUrl, findViewById(R.id.iv_video))
            }
            findViewById<TextView>(R.id.tv_length)!!.apply {
                text = it.videoDuration
            }

            val jumpDataBean =  it.jumpData

            jumpDataBean?.let {
                jumpUrl = it.jumpUrl ?: ""
                productId = it.productId ?: ""
            }
        }
    }
}
