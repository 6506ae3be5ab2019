/*
 * Receives upload progress for a multipart POST as a total and a running count.
 */
package net.jalvovia.core;

/**
 * 表示多文件上传的进度
 */
public interface ProgressListener {
    void onProgress(long total, long progress);
}
