/*
 * Decides whether a video fetched over HTTP may be served from, or saved to, a local cache
 * directory. Each URL maps to a file named from its MD5 hash, and a finished download is
 * recognized only by a non-empty file with the _completed suffix. Before caching, isAllowCache
 * checks the duration limit and then the size cap in megabytes, deleting the least recently
 * modified cache files when room is short. The byte count in freeSpace comes only through
 * setFreeSpace; nothing here computes it.
 */
package com.quanorio.media.player.jdcplayer;

import android.os.Environment;

import com.quanorio.media.player.jdcplayer.log.JdcLogger;

import java.io.File;
import java.security.MessageDigest;

public class HttpCacheManager {
    private String cacheDir;
    private String cacheFileName;
    private boolean cacheEnabled;
    private double maxDuration = -1.0d;
    private long maxCacheSize = 1024;
    private final int blockSize = 1024;
    private final int defaultMaxDuration = 300000;
    private String tag = "HttpCacheManager";
    /**
     * Bytes counted against the cap: hasEnoughSpace subtracts it from the cap in bytes to get the
     * room left, so a larger value means less room.
     */
    private double freeSpace = 0d;
    private boolean localCacheInUse = false;

    public HttpCacheManager(boolean cacheEnable, String cacheDir, long maxCacheSize, long maxDuration) {
        this.cacheEnabled = cacheEnable;
        this.cacheDir = cacheDir;
        if (this.cacheDir == null || this.cacheDir.isEmpty()) {
            this.cacheDir = Environment.getExternalStorageDirectory().getPath();
        }
        // Non-positive arguments fall back to 1024 for the size cap, read as megabytes, and 300000
        // for the duration limit.
        this.maxCacheSize = maxCacheSize <= 0 ? 1024 : maxCacheSize;
        this.maxDuration = (double) (maxDuration <= 0 ? 300000 : maxDuration);
    }

    public static double setFreeSpace(HttpCacheManager manager, double freeSpace) {
        manager.freeSpace = freeSpace;
        return freeSpace;
    }

    public static String getTag(HttpCacheManager manager) {
        return manager.tag;
    }

    public static double getFreeSpace(HttpCacheManager manager) {
        return manager.freeSpace;
    }

    public static String getCacheFileName(HttpCacheManager manager) {
        return manager.cacheFileName;
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public void setMaxCacheSize(int maxSize) {
        // Unlike the constructor, there is no fallback here: zero or negative values are stored as
        // given.
        this.maxCacheSize = (long) maxSize;
    }

    public String getCachePath(String url) {
        String cachePath = this.cacheDir + "/jdcachefile";
        String url_md5 = Md5Hasher.md5Hex(url, "utf-8", false);
        // Side effect: for a hash h, the bare name jdcachefileh.mp4 is kept for getCacheFileName,
        // and the path <cacheDir>/jdcachefileh.mp4 is returned.
        this.cacheFileName = "jdcachefile" + url_md5;
        this.cacheFileName += ".mp4";
        return cachePath + url_md5 + ".mp4";
    }

    public String getDataSourceUrl(String url) {
        String dataSourceUrl;
        String cachedPath = isCachedAlready(url);
        if (cachedPath != null) {
            usingLocalCache(true);
            dataSourceUrl = cachedPath;
            JdcLogger.d(this.tag, "Already cached:" + cachedPath);
        } else {
            usingLocalCache(false);
            dataSourceUrl = "" + url;
        }
        JdcLogger.d(this.tag, "Using Data source url:" + dataSourceUrl);
        return dataSourceUrl;
    }

    /**
     * Example with a 1 MB cap (1048576 bytes), freeSpace 900000 and a 300000-byte request: the
     * 148576 bytes left are too few, so the oldest file, say 200000 bytes, is deleted, and 348576
     * is enough. Only the local freeSpace drops; the field keeps its value.
     */
    public void freeSpaceForCache(double requestSize, File[] files, double freeSpace) {
        sortByLastModified(files);
        double canSpace = (double) (this.maxCacheSize * 1024 * 1024);
        // Delete the oldest files until the request fits
        while (canSpace - freeSpace < requestSize && files.length > 0) {
            File[] newFiles = new File[(files.length - 1)];
            // shiftArray returns the oldest file and fills newFiles, one slot shorter, with the
            // rest, so the array shrinks by one each pass.
            File deleteFile = (File) shiftArray(files, newFiles);
            freeSpace -= (double) deleteFile.length();
            JdcLogger.d(this.tag, "=====Free Space=====, Delete file " + deleteFile.getName());
            deleteFile.delete();
            files = newFiles;
        }
    }

    private Object shiftArray(Object[] source, Object[] newFiles) {
        for (int i = 1; i < source.length; i++) {
            newFiles[i - 1] = source[i];
        }
        return source[0];
    }

    /**
     * Bubble sort in place, ascending by lastModified, so index 0 ends up holding the oldest file.
     */
    private void sortByLastModified(File[] files) {
        for (int i = 0; i < files.length - 1; i++) {
            for (int j = 0; j < (files.length - 1) - i; j++) {
                if (files[j].lastModified() > files[j + 1].lastModified()) {
                    File temp = files[j];
                    files[j] = files[j + 1];
                    files[j + 1] = temp;
                }
            }
        }
    }

    public boolean hasEnoughSpace(long requestSize) {
        // A request above the whole cap is refused outright. Any other request evicts old files if
        // needed and returns true, or false when evicting them all would not make room.
        if (requestSize > this.maxCacheSize * 1024 * 1024) {
            JdcLogger.d(this.tag, "Space not enough, RequestSize:" + requestSize + ", MaxSpace:" + this.maxCacheSize * 1024 * 1024);
            return false;
        }
        // listFiles returns null when the directory cannot be listed; the sum below treats that as
        // nothing to reclaim.
        File[] files = new File(this.cacheDir).listFiles(new CacheFileFilter(this));
        if (((double) requestSize) > ((double) (this.maxCacheSize * 1024 * 1024)) - this.freeSpace) {
            JdcLogger.d(this.tag, "Space not enough, RequestSize:" + requestSize + ", FreeSpace:" + (((double) (this.maxCacheSize * 1024 * 1024)) - this.freeSpace));
            long reclaimable = 0;
            if (files != null) {
                for (File f : files) {
                    reclaimable += f.length();
                }
            }
            // Tests the request against the room left once every listed file is gone; files are
            // deleted only if that would be enough.
            if (((double) requestSize) > ((double) (this.maxCacheSize * 1024 * 1024)) - (this.freeSpace - (double) reclaimable)) {
                return false;
            }
            freeSpaceForCache((double) requestSize, files, this.freeSpace);
        }
        return true;
    }

    public String isCachedAlready(String videoUrl) {
        String cachePath = getCachePath(videoUrl);
        String completeCachedPath = cachePath + "_completed";
        File cachedFile = new File(cachePath);
        File completedFile = new File(completeCachedPath);
        // A file without the suffix is a download that never finished, so it is deleted and the
        // URL counts as not cached.
        if (cachedFile.exists()) {
            cachedFile.delete();
            return null;
        } else if (completedFile.exists() && completedFile.length() > 0) {
            return completeCachedPath;
        } else {
            return null;
        }
    }

    public boolean isAllowCache(long videoDuration, long fileSize) {
        JdcLogger.d(this.tag, "=====isAllowCache=====, duration:" + videoDuration + ", fileSize:" + fileSize);
        // The && short-circuits, so hasEnoughSpace, which may delete files, runs only when the
        // duration check passes.
        boolean cacheAllow = isDurationOK(videoDuration) && hasEnoughSpace(fileSize);
        JdcLogger.d(this.tag, "=====isAllowCache=====, cacheAllow:" + cacheAllow);
        return cacheAllow;
    }

    public boolean isDurationOK(long fileDuration) {
        JdcLogger.d(this.tag, "Check Duration, FileDuration:" + fileDuration + ", MaxDuration:" + this.maxDuration);
        // Inclusive: a duration equal to maxDuration is allowed.
        return ((double) fileDuration) <= this.maxDuration;
    }

    public boolean isCacheEnable() {
        return this.cacheEnabled;
    }

    public long getMaxCacheSize() {
        return this.maxCacheSize;
    }

    public String getCacheDir() {
        return this.cacheDir;
    }

    public void usingLocalCache(boolean usingCache) {
        this.localCacheInUse = usingCache;
    }

    public boolean isUsingLocalCache() {
        return this.localCacheInUse;
    }

    public static class Md5Hasher {
        private static final String[] hexDigits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

        public static String md5Hex(String src, String encode, boolean needUpper) {
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.update(src.getBytes(encode));
                src = byteArrayToHexString(md5.digest());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (needUpper) {
                return src.toUpperCase();
            }
            return src;
        }

        private static String byteArrayToHexString(byte[] b) {
            StringBuilder resultSb = new StringBuilder();
            for (byte byteToHexString : b) {
                resultSb.append(byteToHexString(byteToHexString));
            }
            return resultSb.toString();
        }

        private static String byteToHexString(byte b) {
            int n = b;
            // Java bytes are signed; adding 256 maps -128..-1 to 128..255, so -1 becomes 255,
            // written ff, while 10 is written 0a.
            if (n < 0) {
                n += 256;
            }
            return hexDigits[n / 16] + hexDigits[n % 16];
        }
    }
}
