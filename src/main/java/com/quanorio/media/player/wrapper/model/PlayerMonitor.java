package com.quanorio.media.player.wrapper.model;

public class PlayerMonitor {
}
