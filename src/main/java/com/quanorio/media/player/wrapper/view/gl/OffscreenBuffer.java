/*
 * Wraps either the default framebuffer or a framebuffer object with one RGBA color texture of the
 * same size. setSize must run on a thread with a current GL context, and before bind; for an
 * offscreen buffer it creates the texture and framebuffer. bind makes the buffer the draw target
 * and sets the viewport to the stored size. release deletes both GL objects, and a later setSize
 * rebuilds them.
 */
package com.quanorio.media.player.wrapper.view.gl;

import android.opengl.GLES20;

/**
 * 帧缓冲：离屏时带一张同尺寸的颜色纹理；screen() 表示屏幕（0 号帧缓冲）
 */
public class OffscreenBuffer {

    private final boolean onScreen;
    private int framebuffer;
    private int texture;
    private int width;
    private int height;

    public OffscreenBuffer() {
        this(false);
    }

    private OffscreenBuffer(boolean onScreen) {
        this.onScreen = onScreen;
    }

    public static OffscreenBuffer screen() {
        return new OffscreenBuffer(true);
    }

    /** 尺寸变化时重建纹理与帧缓冲 */
    public void setSize(int width, int height) {
        // Returns early only when the size is unchanged and, for an offscreen buffer, its
        // framebuffer already exists. After release, even the same size rebuilds, because
        // framebuffer is then 0.
        if (width == this.width && height == this.height && (onScreen || framebuffer != 0)) {
            return;
        }
        this.width = width;
        this.height = height;
        // The screen buffer only records its size for bind's viewport; it owns no GL objects.
        if (onScreen) {
            return;
        }
        release();
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        texture = ids[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        // The null pixel pointer allocates storage without uploading any data; for example, 1280 x
        // 720 x 4 bytes is 3,686,400 bytes.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLTextureUtil.setTextureParameters(GLES20.GL_TEXTURE_2D, GLES20.GL_LINEAR, GLES20.GL_LINEAR);
        GLES20.glGenFramebuffers(1, ids, 0);
        framebuffer = ids[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture, 0);
        // Unbinding afterwards means setSize leaves no framebuffer or 2D texture bound, so the
        // current draw target is not changed as a side effect.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public void bind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, onScreen ? 0 : framebuffer);
        GLES20.glViewport(0, 0, width, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getTexture() {
        // Returns 0 for the screen buffer, and for an offscreen buffer before setSize or after
        // release.
        return texture;
    }

    public void release() {
        // The check uses framebuffer alone because setSize creates the texture and framebuffer
        // together. On the screen buffer this is a no-op.
        if (framebuffer != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{framebuffer}, 0);
            GLES20.glDeleteTextures(1, new int[]{texture}, 0);
            framebuffer = 0;
            texture = 0;
        }
    }
}
