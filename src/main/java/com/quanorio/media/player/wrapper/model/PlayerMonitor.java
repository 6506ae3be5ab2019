package com.quanorio.media.player.wrapper.model;

public class PlayerMonitor {
    public String videoBufferByteSize;
    public String audioBufferByteSize;
    public String totalBufferSize;

    public String getVideoBufferByteSize() {
        return videoBufferByteSize;
    }

    public String getAudioBufferByteSize() {
        return audioBufferByteSize;
    }

    public void setTotalBufferSize(String totalBufferSize) {
        this.totalBufferSize = totalBufferSize;
    }
}
