/*
 * Handles broadcasts from the playback notification's buttons. It drives the player in
 * PlayerProvider.controller, works out which track is current, then rebuilds and reposts the
 * custom notification. The NotificationHolder.INSTANCE singleton holds the state shared between
 * calls: the context used for system services, the current track bean, the RemoteViews and the
 * Notification. Next, previous, play and any other action reach the rebuild. Cancel always returns
 * before it, and next and previous return before it when there is a voice URL.
 */
package com.jd.jt2.lib.receiver;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;

import app.music.service.MusicPlayerController;
import app.music.service.PlayerProvider;
import app.toast.bean.TrackInfo;
import app.util.MusicFloatWindow;
import app.util.NotificationHolder;
import app.music.detail.MusicDetailView;
import app.music.detail.ui.MusicDetailFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.NotificationTarget;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.MusicDetailActivity;
import com.jd.jt2.app.bean.MusicDetailDataBean;

public class MusicPlayReceiver extends BroadcastReceiver {

    public static final String TAG = MusicPlayReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A single voice URL has no next or previous, so they return. Otherwise they move the list
        // on and fall through to the notification rebuild below, which shows the new track.
        if ("zzb_next".equals(action)) {
            Log.e(TAG, "通知栏点击了下一首");
            if (((MusicPlayerController) PlayerProvider.controller).hasVoiceUrl()) {
                return;
            }
            ((MusicPlayerController) PlayerProvider.controller).playAdjacent(1);
        }
        if ("zzb_last".equals(action)) {
            Log.e(TAG, "通知栏点击了上一首");
            if (((MusicPlayerController) PlayerProvider.controller).hasVoiceUrl()) {
                return;
            }
            ((MusicPlayerController) PlayerProvider.controller).playAdjacent(-1);
        }
        // Play toggles and, unlike cancel, falls through, so the rebuilt notification shows the
        // new play or pause icon.
        if ("zzb_play".equals(action)) {
            Log.e(TAG, "通知栏点击了开始或暂停");
            ((MusicPlayerController) PlayerProvider.controller).togglePlayPause();
        }
        // Cancel pauses playback and hides the floating window only while something is playing. It
        // then removes the notification under the id the rebuild posts with, R.string.app_name,
        // and returns so it is not reposted.
        if ("zzb_cancel".equals(action)) {
            Log.e(TAG, "通知栏点击了取消");
            NotificationHolder holder = NotificationHolder.INSTANCE;
            MusicPlayerController controller = (MusicPlayerController) PlayerProvider.controller;
            if (controller.isPlaying()) {
                controller.togglePlayPause();
                MusicFloatWindow.INSTANCE.hide();
            }
            ((NotificationManager) holder.context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(R.string.app_name);
            return;
        }
        NotificationHolder holder = NotificationHolder.INSTANCE;
        MusicPlayerController controller = (MusicPlayerController) PlayerProvider.controller;
        // 取当前播放的音频信息
        if (controller.isPlaying() && controller.hasVoiceUrl()) {
            // A playing voice URL has no music bean, so one is built from the service's current
            // voice fields, with the cover URL taken from currentVoiceTag.
            app.music.service.MusicPlayService track = controller.service;
            MusicDetailDataBean bean = new MusicDetailDataBean();
            bean.setCoverImgUrl(track.currentVoiceTag);
            bean.setTitle(track.currentVoiceName);
            bean.setVoiceId(track.currentVoiceId);
            holder.musicDetail = bean;
        } else if ((holder.musicDetail = controller.getCurrentMusic()) == null) {
            Activity activity = AppApplication.getTopActivity();
            // If the top activity is not the detail screen, musicDetail stays null and no
            // notification is rebuilt.
            if (activity instanceof MusicDetailActivity) {
                Fragment fragment = ((MusicDetailActivity) activity).fragment;
                MusicDetailView detailView;
                MusicDetailDataBean beanData;
                // A missing fragment or list view gives a null bean, which also skips the rebuild.
                if (fragment != null && (detailView = ((MusicDetailFragment) fragment).listView) != null) {
                    beanData = detailView.getBeanData();
                } else {
                    beanData = null;
                }
                holder.musicDetail = beanData;
            }
        }
        MusicDetailDataBean currentBean = holder.musicDetail;
        if (currentBean != null) {
            // 重新构建通知栏
            Context appContext = holder.context;
            // A fresh RemoteViews drops the click bindings and image from the last build, so all
            // of them are set again below.
            holder.remoteViews = new RemoteViews(appContext.getPackageName(), R.layout.music_notifi);
            holder.remoteViews.setTextViewText(R.id.tvName, currentBean.getTitle());
            // The button shows what a tap will do: the pause icon while playing, the play icon
            // otherwise.
            if (controller.isPlaying()) {
                holder.remoteViews.setImageViewResource(R.id.iconPlay, R.mipmap.music_pause);
            } else {
                holder.remoteViews.setImageViewResource(R.id.iconPlay, R.mipmap.music_play);
            }
            // All four broadcasts share request code 0 but stay distinct PendingIntents because
            // their actions differ, and each action comes back to this receiver.
            PendingIntent playIntent = PendingIntent.getBroadcast(appContext, 0, new Intent("zzb_play"), 0);
            holder.remoteViews.setOnClickPendingIntent(R.id.iconPlay, playIntent);
            PendingIntent nextIntent = PendingIntent.getBroadcast(appContext, 0, new Intent("zzb_next"), 0);
            holder.remoteViews.setOnClickPendingIntent(R.id.iconNext, nextIntent);
            PendingIntent lastIntent = PendingIntent.getBroadcast(appContext, 0, new Intent("zzb_last"), 0);
            holder.remoteViews.setOnClickPendingIntent(R.id.iconLast, lastIntent);
            PendingIntent cancelIntent = PendingIntent.getBroadcast(appContext, 0, new Intent("zzb_cancel"), 0);
            holder.remoteViews.setOnClickPendingIntent(R.id.iconClose, cancelIntent);
            NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            holder.notification = new Notification();
            // Tapping the body opens the detail activity; FLAG_CANCEL_CURRENT replaces any earlier
            // PendingIntent with this request code.
            PendingIntent contentIntent = PendingIntent.getActivity(appContext, R.string.app_name,
                    new Intent(appContext, MusicDetailActivity.class), PendingIntent.FLAG_CANCEL_CURRENT);
            // From Android O a notification needs a channel, and creating it again with the same
            // id on each rebuild is allowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("zzbChannelId", "音频", NotificationManager.IMPORTANCE_LOW);
                channel.setDescription("示例应用");
                manager.createNotificationChannel(channel);
                channel.setSound(null, null);
                Notification.Builder builder = new Notification.Builder(appContext, "zzbChannelId");
                builder.setContentIntent(contentIntent).setCustomContentView(holder.remoteViews)
                        .setCustomBigContentView(holder.remoteViews).setShowWhen(false)
                        .setSmallIcon(R.mipmap.logojingniu).build();
                holder.notification = builder.build();
            } else {
                // Below O, NotificationCompat accepts the channel id but the system does not use
                // it.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, "zzbChannelId");
                builder.setCustomBigContentView(holder.remoteViews)
                        .setCustomContentView(holder.remoteViews)
                        .setContentIntent(contentIntent)
                        .setSmallIcon(R.mipmap.logojingniu);
                builder.build();
                holder.notification = builder.build();
            }
            Notification notification = holder.notification;
            // Plain assignment replaces the flags the builder set, leaving only FLAG_NO_CLEAR, so
            // clear-all does not remove it.
            notification.flags = Notification.FLAG_NO_CLEAR;
            // Posting before the cover loads shows the title and buttons at once.
            manager.notify(R.string.app_name, notification);
            // 封面图加载完成后更新到通知栏
            NotificationTarget target = new NotificationTarget(holder.context, R.id.ivImg,
                    holder.remoteViews, holder.notification, R.string.app_name);
            // When the bitmap arrives, NotificationTarget puts it in ivImg and posts again under
            // the same id, replacing the notification above.
            Glide.with(holder.context).asBitmap().load(holder.musicDetail.getCoverImgUrl()).into(target);
        }
    }

}
