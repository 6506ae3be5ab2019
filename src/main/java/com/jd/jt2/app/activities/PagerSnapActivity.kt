/*
 * Hosts, full screen, either the live pager or the other short-video pager, chosen by the
 * liveOrVod extra, where "1" means live. For live pages onCreate also connects a chat socket on a
 * background thread. The companion's chatHandler turns banned-user messages into
 * WatchTimeReporter.cache entries and passes the current user's state to the live adapter.
 * currentFragment, socketClient and chatHandler sit in the companion, so they outlive any one
 * activity instance. Back handling, onRestart and onDestroy branch on the fragment type to report
 * watch time, stop the visible player and close sockets.
 */
package com.jd.jt2.app.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import cn.com.cs.app.R
import com.jd.jt2.AppApplication
import app.ui.adapter.PagerSnapLiveAdapter
import app.activity.events.BaseActivity
import app.activity.events.ChatSocketClient
import com.jd.jt2.app.bean.LiveChatDataBean
import app.live.pagersnap.PagerSnapLiveFragment
import app.pagersnap.tracking.WatchTimeReporter
import app.pagersnap.comment.PagerSnapFragment
import com.jd.jt2.common.config.Global
import app.common.event.ActionType
import app.socket.SocketClient
import app.util.CommonUtils
import app.util.JsonUtils
import com.quanorio.media.player.wrapper.QuanoRioVideoView
import java.net.URI
import kotlin.concurrent.thread

/**
 * 短视频页
 */
@SuppressLint("HandlerLeak")
class PagerSnapActivity : BaseActivity() {

    companion object {
        val tag = "${PagerSnapActivity::class.simpleName}_JD"
        /**
         * Set in onCreate and read by back handling, onDestroy, onRestart and chatHandler; it
         * holds the fragment of the most recently created instance.
         */
        var currentFragment: Fragment? = null
        private var liveOrVodType = ""
        var socketClient: SocketClient? = null

        private val chatMessageWhat = 108
        val chatHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Messages with any other what value are ignored.
                if (msg.what == chatMessageWhat) {
                    // 接收服务器发来的消息
                    val jsonStr = msg.obj as String

                    val bean: LiveChatDataBean = JsonUtils.fromJson(jsonStr, LiveChatDataBean::class.java)
                    val type = ActionType.BANNED.type
                    if (type == bean.type) {
                        // Only the first data entry is read. For "[12, 34]" the outer characters
                        // are dropped, the split gives "12" and " 34", and trimming stores the
                        // keys "12" and "34". A userId shorter than two characters makes substring
                        // throw.
                        val liveData = bean.data[0]
                        val userId = liveData.userId
                        val substring = userId.substring(1, userId.length - 1)
                        val split = substring.split(",")
                        //将封禁的Map更新
                        WatchTimeReporter.cache.clear()
                        if (!CommonUtils.isEmptyList(split)) {
                            for (id in split) {
                                WatchTimeReporter.cache[id.trim()] = "1"
                            }
                        }
                        if (currentFragment is PagerSnapLiveFragment) {
                            val pagerSnapLiveFragment = currentFragment as PagerSnapLiveFragment
                            val cache = WatchTimeReporter.cache
                            val liveAdapter = pagerSnapLiveFragment.adapter
                            if (cache.size > 0 && liveAdapter != null) {
                                // Only the item at currentPosition is refreshed: "1" when the
                                // signed-in user's id is among the keys, "0" otherwise.
                                if (cache.containsKey(AppApplication.instance.userBean.userId)) {
                                    //如果禁言中有 用户ID，只更新当前的item
                                    //去刷新View了
                                    liveAdapter.onBannedChange(
                                        pagerSnapLiveFragment.currentHolder(),
                                        pagerSnapLiveFragment.currentPosition,
                                        "1"
                                    )
                                } else {
                                    liveAdapter.onBannedChange(
                                        pagerSnapLiveFragment.currentHolder(),
                                        pagerSnapLiveFragment.currentPosition,
                                        "0"
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * onCreate reads liveOrVod, and "1" there selects the live pager.
         */
        fun launch(context: Context, liveOrVod: String, infoId: String) {
            Intent(context, PagerSnapActivity::class.java).run {
                putExtra("liveOrVod", liveOrVod)
                putExtra("infoId", infoId)
                context.startActivity(this)
            }
        }
    }

    override fun onBackPressed() {
        when (val fragment = currentFragment) {
            is PagerSnapFragment -> {
                super.onBackPressed()
            }

            is PagerSnapLiveFragment -> {
                // A locked back key leaves at once. Otherwise, when hasNotch is set, the key only
                // restores orientation and the page stays; in all other cases a view is counted
                // for the current item and watch time is reported before leaving.
                var isNotchBack = false
                if (fragment.backLocked) {
                    super.onBackPressed()
                    return
                }
                // Assumes the adapter exists whenever back is not locked; a null adapter throws
                // here.
                val adapter = fragment.adapter!!
                if (PagerSnapLiveAdapter.hasNotch) {
                    adapter.restoreOrientation()
                    isNotchBack = true
                } else {
                    if (fragment.pagerSnapList != null && fragment.pagerSnapList!!.size > 0) {
                        val pagerSnap = fragment.pagerSnapList!![fragment.currentPosition]
                        val vodId = pagerSnap.infoId
                        fragment.presenter.addViewCount(vodId)
                    }
                    WatchTimeReporter.reportWatchTime()
                }
                if (isNotchBack) return
                super.onBackPressed()
            }
            else -> {
                super.onBackPressed()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
        applyStatusBarStyle()
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setKeepScreenOn(true)
        liveOrVodType = intent.getStringExtra("liveOrVod").toString()
        currentFragment = if ("1" == liveOrVodType) {
            PagerSnapLiveFragment()
        } else {
            PagerSnapFragment()
        }

        // 用当前 Fragment 替换容器内容并提交
        val transaction = supportFragmentManager.beginTransaction()
        // commitAllowingStateLoss lets the replace go through even after state is saved, though
        // the transaction can then be lost on restore.
        transaction.replace(R.id.manager_root, currentFragment!!, tag)
        transaction.commitAllowingStateLoss()

        if ("1" == liveOrVodType) {
            try {
                val webSocketUrl: String = Global.WEB_SOCKET_URL
                // URI.create throws on a malformed address, which the catch logs; connect runs on
                // a new thread, so errors raised inside it never reach this catch.
                val uri = URI.create(webSocketUrl + "111")
                socketClient = ChatSocketClient(uri, uri)
                thread { socketClient?.connect() }
            } catch (e: Exception) {
                Log.e(tag, "e = $e.message")
            }
        }
    }

    override fun onDestroy() {
        // The visible item's player is paused, released and stopped before the fragment-specific
        // cleanup; the player lookup is forced non-null, so an item without that view throws.
        currentFragment?.let {
            when (it) {
                is PagerSnapFragment -> {
                    val item = it.currentItemView()
                    item?.let { itemView ->
                        val player = itemView.findViewById<QuanoRioVideoView>(R.id.jdPlayerView)!!
                        player.pause()
                        player.release(false)
                        player.stopPlayback()
                    }
                    it.resetState()
                }

                is PagerSnapLiveFragment -> {
                    val item = it.currentItemView()
                    item?.let { itemView ->
                        val player = itemView.findViewById<QuanoRioVideoView>(R.id.jdPlayerView)!!
                        player.pause()
                        player.release(false)
                        player.stopPlayback()
                    }
                    it.closeSocket()
                    it.messageHandler?.removeCallbacksAndMessages(null)
                }
            }
        }
        super.onDestroy()
        setKeepScreenOn(false)
        // socketClient is cleared in finally, so even a failing close leaves no stale client for
        // the next launch.
        try {
            if (socketClient != null) socketClient!!.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            socketClient = null
        }
        // Pending chat messages are dropped so none is handled after the activity is destroyed.
        if (null != chatHandler) chatHandler.removeCallbacksAndMessages(null)
    }

    override fun onRestart() {
        super.onRestart()
        // On return to a live page with a non-empty videoId, the watch-time start is reset to the
        // current epoch seconds.
        if (currentFragment is PagerSnapLiveFragment && !CommonUtils.isEmptyStr(WatchTimeReporter.videoId)) {
            WatchTimeReporter.startTimeSec = System.currentTimeMillis() / 1000
        }
    }
}
