/*
 * Title-bar button listener that shares the current StockWapActivity page: it picks a link and
 * passes it with the activity's share title, description and image URL to StockUtils.shareStock.
 */
package app.activity.listener;

import android.text.TextUtils;
import android.view.View;

import app.prefs.StockUtils2;
import app.ui.titlebar.TitleBarImageButton;

import com.jd.jr.stock.core.activity.StockWapActivity;

import com.selroza.stock.utils.StockUtils;

/**
 * ================================================
 * <p>
 * description：StockWapActivity 分享功能点击监听
 * <p>
 * ================================================
 */
public class SkipClickListener implements TitleBarImageButton.ButtonClickListener {

    public final StockWapActivity activity;

    public SkipClickListener(StockWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        String shareLink = null;
        // An explicit shareLink is used first and an empty one falls back to wapUrl, so with no
        // shareLink the page URL is shared; if both are empty nothing happens.
        if (TextUtils.isEmpty(activity.shareLink)) {
            shareLink = activity.wapUrl;
        } else {
            shareLink = activity.shareLink;
        }

        if (!StockUtils2.isEmptyString(shareLink)) {
            StockUtils.shareStock(activity, activity.shareTitle, activity.shareDesc, shareLink, activity.shareImageUrl);
        }
    }
}
