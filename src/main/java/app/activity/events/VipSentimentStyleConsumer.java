/*
 * Restyles the web container when the extras' "type" is "vip_sentiment": status bar and title bar
 * in color_C7000B, white title text and back icon, and the titleLine view hidden; any other type
 * leaves the default look.
 */
package app.activity.events;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.common.event.ThemeColor;
import app.util.AppConfig;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.WebContainer;

import java.util.function.Consumer;

public final class VipSentimentStyleConsumer implements Consumer {
    public final WebContainer activity;

    public VipSentimentStyleConsumer(WebContainer activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        Bundle extras = (Bundle) obj;
        if ("vip_sentiment".equals(extras.getString("type"))) {
            AppConfig.setStatusBarColor(activity, ThemeColor.WHITE);
            // Set after the AppConfig helper call, so this window colour is the last status-bar
            // colour applied here.
            activity.getWindow().setStatusBarColor(activity.getColor(R.color.color_C7000B));
            activity.titleLine.setVisibility(View.GONE);
            activity.titleText.setTextColor(Color.WHITE);
            activity.backIcon.setBackgroundResource(R.mipmap.back_left_white);
            activity.titleBar.setBackgroundColor(activity.getColor(R.color.color_C7000B));
        }
    }
}
