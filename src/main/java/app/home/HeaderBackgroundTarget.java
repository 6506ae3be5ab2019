/*
 * Applies a loaded bitmap as the home header's background and restyles the header for the current
 * skin. Glide calls onResourceReady with the bitmap, and the header gets a fixed 128 dp height.
 * The status bar, search box, message icon, search icon and tab colors are then set for the light
 * or dark skin read from the cache.
 */
package app.home;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.activity.events.BaseActivity;
import app.common.event.ThemeColor;
import app.util.AppConfig;

import cn.com.cs.app.R;

/**
 * Holds the fragment and its inflated header view so the callback can reach the fragment's tab
 * layout, activity and resources.
 */
public class HeaderBackgroundTarget extends com.bumptech.glide.request.target.SimpleTarget {
    public final HomeFragment fragment;
    public final View headView;

    public HeaderBackgroundTarget(HomeFragment fragment, View headView) {
        this.fragment = fragment;
        this.headView = headView;
    }

    @Override
    public void onResourceReady(@NonNull Object resourceObject, @Nullable com.bumptech.glide.request.transition.Transition transition) {
        // The target is raw-typed, so the cast assumes the request decodes to a Bitmap; any other
        // resource type throws ClassCastException here.
        Bitmap resource = (Bitmap) resourceObject;
        HomeFragment fragment = this.fragment;
        View headView = this.headView;
        ((BaseActivity)fragment.requireActivity()).changeActionBarHeight(headView.findViewById(R.id.layout_home_head));
        LinearLayout head = headView.findViewById(R.id.layout_home_head);
        ViewGroup.LayoutParams headLp = head.getLayoutParams();
        // Converts 128 dp to pixels with the screen density (384 px at density 3.0) and writes the
        // result straight into the existing layout params.
        headLp.height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 128.0F, fragment.getResources().getDisplayMetrics());
        BitmapDrawable background = new BitmapDrawable(fragment.getResources(), resource);
        head.setBackground(background);
        // With no stored value the light skin is assumed, so this first branch is the default.
        if (AppConfig.cache.decodeBool("skin_is_light", true)) {
            AppConfig.setStatusBarColor(fragment.requireActivity(), ThemeColor.BLACK);
            ((TextView)headView.findViewById(R.id.tv_search_hint)).setTextColor(Color.parseColor("#80FFFFFF"));
            headView.findViewById(R.id.searchll).setBackgroundResource(R.drawable.search_bg2);
            ((ImageView)headView.findViewById(R.id.ivNews)).setImageResource(R.mipmap.message_center);
            // Unselected tabs use color_tabtv and the selected tab uses color_C7000B, which also
            // colors the indicator below.
            fragment.tabLayout.setTabTextColors(fragment.activity.getColor(R.color.color_tabtv), fragment.activity.getColor(R.color.color_C7000B));
            fragment.tabLayout.setSelectedTabIndicatorColor(fragment.activity.getColor(R.color.color_C7000B));
            ((ImageView) headView.findViewById(R.id.search_img)).setImageResource(R.mipmap.home_search);
        } else {
            AppConfig.setStatusBarColor(fragment.requireActivity(), ThemeColor.WHITE);
            ((TextView)headView.findViewById(R.id.tv_search_hint)).setTextColor(Color.parseColor("#80FFFFFF"));
            headView.findViewById(R.id.searchll).setBackgroundResource(R.drawable.search_bg2_white);
            ImageView ivnews = (ImageView)headView.findViewById(R.id.ivNews);
            // -1 is the int form of opaque white, so normal tab text, selected tab text and the
            // indicator all turn white.
            fragment.tabLayout.setTabTextColors(-1, -1);
            fragment.tabLayout.setSelectedTabIndicatorColor(-1);
            ivnews.setImageResource(R.mipmap.message_center_white);
            ((ImageView) headView.findViewById(R.id.search_img)).setImageResource(R.mipmap.home_search_white);
        }
    }

}
