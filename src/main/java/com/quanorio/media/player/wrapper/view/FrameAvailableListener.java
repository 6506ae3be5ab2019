/*
 * Connects the SurfaceTexture frame callback to the GL view. It raises the renderer's
 * frameAvailable flag under the renderer's lock, then asks the view, if it still exists, for a
 * render pass.
 */
package com.quanorio.media.player.wrapper.view;

import android.graphics.SurfaceTexture;

/**
 * 播放器送来新一帧：标记待取帧并请求重绘
 */
public class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {

    private final GLSurfaceRenderView.SurfaceRenderer renderer;

    public FrameAvailableListener(GLSurfaceRenderView.SurfaceRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // The flag is set while holding the renderer's monitor, so code that reads the flag under
        // the same monitor sees the update.
        synchronized (renderer) {
            renderer.frameAvailable = true;
        }
        GLSurfaceRenderView view = renderer.viewRef.get();
        if (view != null) {
            view.requestRender();
        }
    }
}
