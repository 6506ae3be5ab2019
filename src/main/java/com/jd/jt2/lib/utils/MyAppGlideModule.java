package com.jd.jt2.lib.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 全局的Glide Module
 */
@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
