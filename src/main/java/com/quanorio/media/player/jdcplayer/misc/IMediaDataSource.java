package com.quanorio.media.player.jdcplayer.misc;

public interface IMediaDataSource {
}
