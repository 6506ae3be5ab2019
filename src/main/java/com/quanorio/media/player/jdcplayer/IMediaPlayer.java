package com.quanorio.media.player.jdcplayer;

public interface IMediaPlayer {
}
