/*
 * Mutable settings; hardware decoding, auto-play and accurate seek default to on, log level and
 * type to 0.
 */
package com.quanorio.media.player.wrapper;

/**
 * 播放器配置：硬解、准备好后自动播放、内核日志级别、播放类型（0/1 为直播，小探测）、精确拖动
 */
public class PlayerConfig {
    public boolean mHardwareDecoder = true;
    public boolean mAutoPlay = true;
    public int mNativeLogLevel;
    public int mPlayerType;
    public boolean mEnableAccurateSeek = true;
}
