/*
 * Keeps a weak reference to a view, together with the video's sample aspect ratio and an
 * aspect-ratio mode. These are public fields, read by whatever code sizes the render view.
 */
package com.quanorio.media.player.wrapper.util;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 记录视频的像素宽高比与缩放方式，供渲染视图计算尺寸
 */
public class MeasureHelper {

    /**
     * The reference is weak so this helper does not keep the view alive; getView returns null once
     * the view has been collected.
     */
    private final WeakReference<View> viewRef;
    public int videoSarNum;
    public int videoSarDen;
    public int aspectRatio;

    public MeasureHelper(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public View getView() {
        return viewRef.get();
    }

    public void setVideoSampleAspectRatio(int sarNum, int sarDen) {
        this.videoSarNum = sarNum;
        this.videoSarDen = sarDen;
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }
}
