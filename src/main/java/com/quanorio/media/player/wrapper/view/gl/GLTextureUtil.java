/*
 * Sets min and mag filtering on the texture currently bound to the given target, and clamps both
 * axes to the edge.
 */
package com.quanorio.media.player.wrapper.view.gl;

import android.opengl.GLES20;

/**
 * 纹理参数：缩小/放大过滤方式，边缘夹紧
 */
public class GLTextureUtil {

    public static void setTextureParameters(int target, int minFilter, int magFilter) {
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, minFilter);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, magFilter);
        // Clamping stops sampling from wrapping round to the opposite edge. OpenGL ES 2.0 also
        // requires it for textures whose sides are not powers of two.
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }
}
