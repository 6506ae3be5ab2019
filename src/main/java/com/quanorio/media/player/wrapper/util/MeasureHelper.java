package com.quanorio.media.player.wrapper.util;

public class MeasureHelper {
}
