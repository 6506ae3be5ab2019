/*
 * A plain mutable holder of playback metrics. A caller fills it through its setters and reads it
 * back mostly as one log line from toString; only the two buffer byte sizes also have getters. No
 * setter checks or converts its argument, so units are whatever the caller passes. Every field
 * keeps its Java default of 0, 0.0 or null until it is set. The class has no synchronization, so a
 * write on one thread is not guaranteed to be visible to a read on another.
 */
package com.quanorio.media.player.wrapper.model;

/**
 * 播放状态快照：地址、解码器、缓冲、首帧与准备耗时、网速等
 */
public class PlayerMonitor {
    /**
     * Stored as given; toString prints it as is, and prints null as the text "null".
     */
    private String httpUrl;
    /**
     * Printed after "vdec=" in toString; apart from being an int, the class gives it no meaning.
     */
    private int vdec;
    private long audioBufferByteSize;
    private long audioBufferDuration;
    private long videoBufferByteSize;
    private long videoBufferDuration;
    /**
     * Set on its own, apart from the audio and video sizes above; nothing here adds them up, so it
     * need not equal their sum.
     */
    private long totalBufferSize;
    private long filesize;
    private String remoteIp;
    /**
     * Paired with videoDecodeFPS in toString as fps(out/dec), with the refresh rate first.
     */
    private float videoRefreshFPS;
    private float videoDecodeFPS;
    private long firstVideoFrameLatency;
    private long prepareDuration;
    private long tcpSpeed;
    private long dnsParseDuration;
    private long seekLoadDuration;
    private long bitRate;
    private int videoWidth;
    private int videoHeight;
    private String videoDecoder;

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public void setVdec(int vdec) {
        this.vdec = vdec;
    }

    public void setAudioBufferByteSize(long size) {
        this.audioBufferByteSize = size;
    }

    public long getAudioBufferByteSize() {
        return audioBufferByteSize;
    }

    public void setAudioBufferDuration(long duration) {
        this.audioBufferDuration = duration;
    }

    public void setVideoBufferByteSize(long size) {
        this.videoBufferByteSize = size;
    }

    public long getVideoBufferByteSize() {
        return videoBufferByteSize;
    }

    public void setVideoBufferDuration(long duration) {
        this.videoBufferDuration = duration;
    }

    public void setTotalBufferSize(long size) {
        this.totalBufferSize = size;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public void setRemoteIp(String remoteIp) {
        this.remoteIp = remoteIp;
    }

    public void setVideoRefreshFPS(float fps) {
        this.videoRefreshFPS = fps;
    }

    public void setVideoDecodeFPS(float fps) {
        this.videoDecodeFPS = fps;
    }

    public void setFirstVideoFrameLatency(long latency) {
        this.firstVideoFrameLatency = latency;
    }

    public void setPrepareDuration(long duration) {
        this.prepareDuration = duration;
    }

    public void setTcpSpeed(long speed) {
        this.tcpSpeed = speed;
    }

    public void setDnsParseDuration(long duration) {
        this.dnsParseDuration = duration;
    }

    public void setSeekLoadDuration(long duration) {
        this.seekLoadDuration = duration;
    }

    public void setBitRate(long bitRate) {
        this.bitRate = bitRate;
    }

    public void setVideoWidth(int width) {
        this.videoWidth = width;
    }

    public void setVideoHeight(int height) {
        this.videoHeight = height;
    }

    public void setVideoDecoder(String decoder) {
        this.videoDecoder = decoder;
    }

    @Override
    public String toString() {
        // Builds one line by string concatenation, so unset strings appear as "null" and unset
        // numbers as 0. For example, a 1920x1080 stream with nothing else set prints "url=null
        // vdec=0 1920x1080 decoder=null buffer(a/v)=0/0 bytes 0/0 ms ...". Only the buffer
        // durations carry a unit label (ms); the latency, speed and size values print as bare
        // numbers.
        return "url=" + httpUrl + " vdec=" + vdec + " " + videoWidth + "x" + videoHeight + " decoder=" + videoDecoder
                + " buffer(a/v)=" + audioBufferByteSize + "/" + videoBufferByteSize + " bytes " + audioBufferDuration + "/" + videoBufferDuration
                + " ms total=" + totalBufferSize + " file=" + filesize + " ip=" + remoteIp + " fps(out/dec)=" + videoRefreshFPS + "/" + videoDecodeFPS
                + " firstFrame=" + firstVideoFrameLatency + " prepare=" + prepareDuration + " tcp=" + tcpSpeed + " dns=" + dnsParseDuration
                + " seekLoad=" + seekLoadDuration + " bitRate=" + bitRate;
    }
}
