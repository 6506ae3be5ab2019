package com.quanorio.media.player.wrapper;

public class PlayerInfoListener {
}
