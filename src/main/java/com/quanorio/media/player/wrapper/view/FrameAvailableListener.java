package com.quanorio.media.player.wrapper.view;

public class FrameAvailableListener {
}
