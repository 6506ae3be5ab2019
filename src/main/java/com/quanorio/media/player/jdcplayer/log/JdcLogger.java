package com.quanorio.media.player.jdcplayer.log;

public class JdcLogger {
}
