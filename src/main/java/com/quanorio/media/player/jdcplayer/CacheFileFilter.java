/*
 * Accepts only regular files whose names carry the cache prefix and the .mp4 suffix.
 */
package com.quanorio.media.player.jdcplayer;

import java.io.File;
import java.io.FileFilter;

/**
 * 只列出播放缓存文件（jdcachefile 开头、.mp4 结尾）
 */
public class CacheFileFilter implements FileFilter {

    private final HttpCacheManager manager;

    public CacheFileFilter(HttpCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        // isFile is checked first, so a directory named like a cache file is rejected.
        return file.isFile() && name.startsWith("jdcachefile") && name.endsWith(".mp4");
    }
}
