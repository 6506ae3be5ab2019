/*
 * Reacts to player info events for one live item, identified by its position in
 * PagerSnapLiveAdapter.dataList. On info code 3 it swaps the holder's status overlays for the
 * bottom bar and refreshes the live status of the fragment's current item. It then branches:
 * appointment items pause and check login, while live items show the player and either start
 * watch-time reporting or run a timed trial for users who are not logged in. Trial state is kept
 * in WatchTimeReporter.pendingParams, which all listeners share, and the end of the trial is
 * signalled through the fragment's messageHandler.
 */
package app.ui.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.config.ApiUrls
import app.live.pagersnap.LiveStatusConsumer
import app.live.pagersnap.PagerSnapLiveFragment
import app.pagersnap.tracking.WatchTimeReporter
import app.util.ApiClient
import app.util.CommonUtils
import app.util.LoginHelper
import com.jd.jt2.app.vu.pagersnap.live.PagerSnapLiveModel
import com.jd.jt2.lib.model.NetModel
import com.quanorio.media.player.jdcplayer.IMediaPlayer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers

class InfoListener constructor(val adapter: PagerSnapLiveAdapter, val holder: PagerSnapLiveAdapter.PagerSnapLiveHolder, val position: Int) : IMediaPlayer.OnInfoListener {

    override fun onInfo(mediaPlayer: IMediaPlayer, what: Int, extra: Int): Boolean {
        // Only code 3 is handled; any other code does nothing, and onInfo returns true in every
        // case.
        when (what) {
            3 -> {
                val infoId = PagerSnapLiveAdapter.dataList[position].infoId
                val isAppoint = PagerSnapLiveAdapter.dataList[position].isAppoint
                val isVertical = PagerSnapLiveAdapter.dataList[position].isVertical
                holder.bottomLayout.visibility = View.VISIBLE
                // The player is made INVISIBLE rather than GONE. Only the live branch below makes
                // it VISIBLE again, so the appointment branch keeps it hidden.
                holder.playerView.visibility = View.INVISIBLE
                holder.playerStatusLayout.visibility = View.GONE
                holder.countdownView.visibility = View.GONE
                holder.liveEndLayout.visibility = View.GONE
                holder.permissionLayout.visibility = View.GONE
                holder.tryLayout.visibility = View.GONE
                PagerSnapLiveAdapter.presenterCallback?.let {
                    // The cast expects presenterCallback to be a PresenterCallbackImpl; any other
                    // implementation throws ClassCastException here.
                    val fragment = (it as PagerSnapLiveFragment.PresenterCallbackImpl).fragment
                    fragment.hideLoading()
                    // Request the live status of the fragment's current item
                    fragment.presenter?.let { presenter ->
                        val currentInfoId = fragment.pagerSnapList[fragment.currentPosition].infoId
                        presenter.model?.let { baseModel ->
                            val model = baseModel as PagerSnapLiveModel
                            val requestModel = NetModel.RequestModel().url(ApiUrls.LIVE_STATUS_URL)
                                .addParam("infoId", currentInfoId)
                            // The request is subscribed on the IO scheduler. LiveStatusConsumer
                            // receives the response together with the model, and failures go to
                            // the model's errorConsumer.
                            ApiClient.INSTANCE.request(requestModel).subscribeOn(Schedulers.io())
                                .subscribe(LiveStatusConsumer(model), model.errorConsumer, Functions.EMPTY_ACTION)
                        }
                    }
                }
                if ("1" == isAppoint) {
                    // Appointment live
                    holder.playerView.pause()
                    if (LoginHelper.isLoggedIn()) {
                        adapter.loadAppointState(infoId, "play")
                    } else {
                        adapter.showPermissionState(holder)
                    }
                } else {
                    // Live streaming
                    holder.playerView.visibility = View.VISIBLE
                    // Config switch for users who are not logged in
                    if (ApiUrls.sysConfig != null && "1" == ApiUrls.sysConfig.liveUnRegisterSwitch) {
                        WatchTimeReporter.startWatch(infoId)
                    } else {
                        if (LoginHelper.isLoggedIn()) {
                            WatchTimeReporter.startWatch(infoId)
                        } else {
                            holder.tryAndSeeLayout.visibility = View.VISIBLE
                            holder.fullImage.visibility = View.GONE
                            val layoutParams = holder.tryAndSeeLayout.layoutParams as ConstraintLayout.LayoutParams
                            // Top margin of the trial layout: 380dp for vertical streams and 325dp
                            // for all others.
                            if ("1" == isVertical) {
                                layoutParams.setMargins(0, CommonUtils.dp2px(adapter.context, 380f), 0, 0)
                            } else {
                                layoutParams.setMargins(0, CommonUtils.dp2px(adapter.context, 325f), 0, 0)
                            }
                            holder.tryAndSeeLayout.layoutParams = layoutParams
                            PagerSnapLiveAdapter.presenterCallback?.let {
                                val fragment = (it as PagerSnapLiveFragment.PresenterCallbackImpl).fragment
                                // If pendingParams already holds this infoId, a trial for it was
                                // started before, so the prompt is shown and no new timer is
                                // posted.
                                if (WatchTimeReporter.pendingParams.containsKey(infoId)) {
                                    // Trial already used: show the non-member prompt right away
                                    fragment.showNotVipPrompt()
                                } else {
                                    // Start timer
                                    WatchTimeReporter.pendingParams?.put(infoId, "1")
                                    // Message 505 reaches the fragment's handler after 300000 ms
                                    // (5 × 60 × 1000), and messageHandler decides what happens on
                                    // it.
                                    val msg = fragment.messageHandler.obtainMessage(505)
                                    // 5-minute trial
                                    fragment.messageHandler.sendMessageDelayed(msg, 300000L)
                                }
                            }
                        }
                    }
                }
            }
        }
        return true
    }

}
