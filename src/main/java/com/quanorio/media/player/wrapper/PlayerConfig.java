package com.quanorio.media.player.wrapper;

public class PlayerConfig {
    public String mHardwareDecoder;
    public boolean mAutoPlay;
    public String mNativeLogLevel;
    public int mPlayerType;
    public boolean mEnableAccurateSeek;
}
