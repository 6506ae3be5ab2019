/*
 * Wraps an OkHttp request body so that its upload reports progress. writeTo sends the delegate's
 * bytes through a counting sink, which turns the running byte count into a percentage. The sink
 * hands each new percentage to a task that runs at once on the main thread or is posted to
 * MainHandler. Reports below 100 % are limited to one per 50 ms. Length and media type come from
 * the wrapped body.
 */
package app.upload.progress;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import net.jalvovia.core.sync.MainHandler;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 文件上传进度监听类
 */

public class ProgressRequestBody extends RequestBody {
    public RequestBody delegate;
    public UploadProgressListener listener;

    public ProgressRequestBody(RequestBody body, UploadProgressListener listener) {
        delegate = body;
        this.listener = listener;
    }

    /**
     * Returns -1 instead of throwing when the delegate's contentLength() raises IOException.
     */
    @Override
    public long contentLength() {
        try {
            return delegate.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    @Nullable
    public MediaType contentType() {
        return delegate.contentType();
    }

    /**
     * 包装完成的BufferedSink
     */
    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        // A new sink is made for each writeTo call, so the counts restart whenever the body is
        // written again.
        ProgressSink progressSink = new ProgressSink(sink);
        // 写入
        BufferedSink bufferedSink = Okio.buffer(progressSink);
        // The delegate writes into the buffer, and bytes are counted only when the buffer passes
        // them on to ProgressSink.
        delegate.writeTo(bufferedSink);

        // 必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }

    /**
     * 向外写入时统计已写入的字节数并回调上传进度
     */
    public final class ProgressSink extends ForwardingSink {
        public long bytesWritten = 0;
        public long totalBytes = 0;
        public long lastNotifyTime;
        public int lastPercent;

        public ProgressSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(@NonNull Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);

            // The length is fetched on the first write. If it is -1 (unknown), the percentage
            // comes out negative and no progress is ever reported.
            if (totalBytes == 0) {
                // 获取contentLength()
                totalBytes = contentLength();
            }

            bytesWritten += byteCount;
            // 计算进度
            int currentPercent = (int) (bytesWritten * 100 / totalBytes);
            // Only a rise in whole percent is reported; a repeated or lower value is dropped.
            if (currentPercent <= lastPercent) {
                return;
            }
            // Below 100 %, a report within 50 ms of the previous one is skipped without saving its
            // percent, so a later write can still report it. 100 % skips the time check.
            if (currentPercent < 100) {
                long now = System.currentTimeMillis();
                if (now - lastNotifyTime < 50) {
                    return;
                }
                lastNotifyTime = now;
            }
            lastPercent = currentPercent;
            //回调上传接口
            if (ProgressRequestBody.this.listener != null) {
                //更新上传百分比
                UploadProgressTask task = new UploadProgressTask(ProgressRequestBody.this, bytesWritten, totalBytes);
                // The task carries the raw byte counts rather than the percent, and run() casts
                // the listener to FileUploadTask.
                Handler handler = MainHandler.handler;
                // 已在主线程时直接回调，否则切换到主线程
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    task.run();
                } else {
                    MainHandler.handler.post(task);
                }
            }
        }
    }
}
