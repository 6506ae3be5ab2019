/*
 * Restyles the collapsing header of a MusicListView as the app bar changes state. The toolbar
 * title, back icon, share icon colour and status bar colour are switched together, so the three
 * branches each set all four.
 */
package app.musiclist;

import app.common.event.ThemeColor;
import app.util.AppConfig;

import cn.com.cs.app.R;

import com.google.android.material.appbar.AppBarLayout;

public class MusicListAppBarListener extends app.ui.appbar.AppBarStateListener {

    public final MusicListView musicListView;

    public MusicListAppBarListener(MusicListView musicListView) {
        this.musicListView = musicListView;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, AppBarState appBarState, int verticalOffset) {
        appBarState.name();
        // Expanded: no title, a white back arrow and share icon, and a ThemeColor.WHITE status
        // bar.
        if (appBarState == AppBarState.EXPANDED) {
            this.musicListView.collapsingToolbar.setTitle("");
            this.musicListView.backImage.setImageResource(R.mipmap.back_left_white);
            this.musicListView.shareIcon.setTextColor(this.musicListView.context.getColor(R.color.color_white));
            AppConfig.setStatusBarColor(this.musicListView.activity, ThemeColor.WHITE);
        } else if (appBarState == AppBarState.COLLAPSED) {
            this.musicListView.collapsingToolbar.setTitle("" + this.musicListView.context.getString(R.string.vip_report));
            this.musicListView.backImage.setImageResource(R.drawable.back);
            this.musicListView.shareIcon.setTextColor(this.musicListView.context.getColor(R.color.titleName));
            // If AppConfig reports the status bar as dark for this activity, it is reset instead
            // of being set to ThemeColor.BLACK.
            if (AppConfig.isStatusBarDark(this.musicListView.activity)) {
                AppConfig.resetStatusBar(this.musicListView.activity);
            } else {
                AppConfig.setStatusBarColor(this.musicListView.activity, ThemeColor.BLACK);
            }
        } else {
            this.musicListView.collapsingToolbar.setTitle("");
            this.musicListView.backImage.setImageResource(R.mipmap.back_left_white);
            this.musicListView.shareIcon.setTextColor(this.musicListView.context.getColor(R.color.color_white));
            AppConfig.setStatusBarColor(this.musicListView.activity, ThemeColor.WHITE);
        }
    }
}
