package com.quanorio.media.player.wrapper.view.gl;

public class TextureDrawer {
}
