/*
 * Adapts GLSurfaceView.Renderer so subclasses never handle GL10. One screen-backed OffscreenBuffer
 * is resized on each surface change and bound before every frame. It is then passed to the
 * abstract onDrawFrame as the output target.
 */
package com.quanorio.media.player.wrapper.view.gl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GLSurfaceView 的渲染器：把屏幕当作一个 OffscreenBuffer 交给子类绘制
 */
public abstract class GLRenderer implements GLSurfaceView.Renderer {

    private final OffscreenBuffer screenBuffer = OffscreenBuffer.screen();

    public abstract void onSurfaceCreated(EGLConfig config);

    public abstract void onSurfaceChanged(int width, int height);

    public abstract void onDrawFrame(OffscreenBuffer outputFrameBuffer);

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        onSurfaceCreated(config);
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        // The size is stored before bind runs, so bind sets the viewport to the new surface size.
        screenBuffer.setSize(width, height);
        screenBuffer.bind();
        onSurfaceChanged(width, height);
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        // Rebinding every frame restores framebuffer 0 and the full-surface viewport, even if the
        // previous draw left an offscreen buffer bound.
        screenBuffer.bind();
        onDrawFrame(screenBuffer);
    }
}
