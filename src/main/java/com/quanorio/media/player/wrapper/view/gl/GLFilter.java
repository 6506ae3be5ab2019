/*
 * Contract for a filter: set it up, give it a size, draw an input texture id into an
 * OffscreenBuffer, and release its GL resources.
 */
package com.quanorio.media.player.wrapper.view.gl;

/**
 * 画面滤镜：把输入纹理处理后画进输出帧缓冲
 */
public interface GLFilter {

    void init();

    void setSize(int width, int height);

    void apply(int inputTexture, OffscreenBuffer output);

    void release();
}
