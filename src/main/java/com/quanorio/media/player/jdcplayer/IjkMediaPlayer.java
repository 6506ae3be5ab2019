package com.quanorio.media.player.jdcplayer;

public class IjkMediaPlayer {
}
