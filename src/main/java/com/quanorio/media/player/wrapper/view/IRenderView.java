/*
 * Defines the contract shared by video render views: the view takes scaling, size, aspect and
 * transform settings, and hands RenderTargets to registered RenderCallbacks as its surface appears
 * and changes, so a player can be bound through bindToPlayer.
 */
package com.quanorio.media.player.wrapper.view;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorio.media.player.jdcplayer.IMediaPlayer;

public interface IRenderView {
    /**
     * Render view kinds; GLSurfaceRenderView corresponds to RENDER_GLSURFACE_VIEW.
     */
    int RENDER_SURFACE_VIEW = 1;
    int RENDER_TEXTURE_VIEW = 2;
    int RENDER_GLSURFACE_VIEW = 3;

    /**
     * Values for setScalingMode; GLSurfaceRenderView passes them to MeasureHelper.
     */
    int SCALING_MODE_ASPECT_FIT = 0;
    int SCALING_MODE_ASPECT_FILL = 1;
    int SCALING_MODE_WRAP_CONTENT = 2;
    int SCALING_MODE_MATCH_PARENT = 3;


    /**
     * Video transform kinds, alongside setMirror and setVideoRotation.
     */
    int VIDEO_NORMAL = 0;
    int VIDEO_MIRROR = 1;
    int VIDEO_FLIP = 2;
    int VIDEO_ROTATE = 3;

    void addRenderCallback(@NonNull IRenderView.RenderCallback callback);

    void removeRenderCallback(@NonNull IRenderView.RenderCallback callback);

    void setScalingMode(int mode);

    View getView();

    /**
     * @return true if set mirror successfully; false if the View does not support mirror
     */
    boolean setMirror(boolean mirror);

    void setVideoSize(int videoWidth, int videoHeight);

    /**
     * Sample aspect ratio as numerator and denominator; GLSurfaceRenderView ignores non-positive
     * values.
     */
    void setVideoSampleAspectRatio(int num, int den);

    boolean shouldWaitForResize();

    void setVideoRotation(int degree);

    /**
     * GLSurfaceRenderView may report a surface through onSurfaceChanged with width and height 0
     * before its real size is known.
     */
    interface RenderCallback {
        void onSurfaceCreated(@NonNull RenderTarget renderTarget);

        void onSurfaceChanged(@NonNull RenderTarget renderTarget, int width, int height);

        /**
         * GLSurfaceRenderView always passes 0 as the format.
         */
        void onSurfaceChangedWithFormat(@NonNull RenderTarget renderTarget, int format, int width, int height);
    }

    interface RenderTarget {

        /**
         * 给MediaPlayer配置渲染界面。
         */
        void bindToPlayer(IMediaPlayer player);

        /**
         * 所属的渲染 View。
         *
         * @return view
         */
        @NonNull
        IRenderView getRenderView();

        /**
         * Null for targets backed only by a SurfaceTexture, such as the GL view's.
         */
        @Nullable
        SurfaceHolder getSurfaceHolder();

        @Nullable
        SurfaceTexture getSurfaceTexture();

        @Nullable
        Surface getSurface();
    }

    Bitmap takeSnapShot();
}
