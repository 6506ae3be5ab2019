/*
 * Pull-to-refresh header for SmartRefreshLayout that shows one image. The image grows with the
 * pull and switches to a finished picture once fully pulled. In one refresh state it loads a
 * loading drawable through Glide, and it is reset when refreshing ends. loadEndShown keeps the
 * switch at full pull from repeating on every move event.
 */
package com.jd.jt2.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import cn.com.cs.app.R;

public class Jt2RefreshHeader extends LinearLayout implements RefreshHeader {

    public static final String TAG = Jt2RefreshHeader.class.getSimpleName();
    public ImageView headerImage;
    public Context context;
    public boolean loadEndShown = false;

    public Jt2RefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View layout = inflate(context, R.layout.jt2_refresh_header, this);
        headerImage = layout.findViewById(R.id.iv_head);
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int headerHeight, int extendHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int headerHeight, int extendHeight) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int headerHeight, int extendHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        headerImage.setImageResource(R.drawable.loading_end);
        // Cleared so the next pull to full height sets the image again.
        loadEndShown = false;
        headerImage.setScaleX(1f);
        headerImage.setScaleY(1f);
        // Scale is restored here because the last move event may have left it below 1.
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        // Below full pull the image scales with the pull fraction, so 0.5 draws it at half size.
        if(percent<1){
            headerImage.setScaleX(percent);
            headerImage.setScaleY(percent);
            if(loadEndShown){
                loadEndShown = false;
            }
        }
        // At or past full pull the image stays at full size. The flag limits setImageResource to
        // the first such event until the pull drops below 1 again.
        if(percent>=1.0){
            headerImage.setScaleX(1f);
            headerImage.setScaleY(1f);
            if(!loadEndShown){
                headerImage.setImageResource(R.drawable.loading_end);
                loadEndShown = true;
            }
        }
    }

    @Override
    public void onHorizontalDrag(float percent, int offsetX, int extendWidth) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // 按新状态的序号切换头部图片
        switch (newState.ordinal()) {
            // Cases match enum positions, not named constants, so they depend on RefreshState's
            // declaration order.
            case 1:
                headerImage.setImageResource(R.drawable.loading_end);
                break;
            case 11:
                // Glide loads the drawable into the image, replacing the finished picture until
                // onFinish or state 1 sets it back.
                Glide.with(context).load(R.drawable.loading)
                        .into(headerImage);
                break;
        }
    }
}
