/*
 * A RequestBody wrapper that passes length and media type through from a delegate and, while the
 * delegate writes, counts the bytes sent to the real sink and reports progress to a listener.
 * writeTo wraps the sink in a new CountingSink and a buffer each time, so counting starts again at
 * zero every time the body is written.
 */
package app.net.callback.progress;

import net.jalvovia.core.ProgressListener;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProgressRequestBody extends RequestBody {
    public RequestBody delegate;
    public ProgressListener progressListener;

    public ProgressRequestBody(RequestBody delegate, ProgressListener progressListener) {
        this.delegate = delegate;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() {
        try {
            return this.delegate.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
            return -1L;
        }
    }

    @Override
    public MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        ProgressRequestBody.CountingSink countingSink = new ProgressRequestBody.CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        this.delegate.writeTo(bufferedSink);
        // Without this flush, bytes still held in the buffer would never reach the counting sink
        // or the real sink, and the final progress report would be short.
        bufferedSink.flush();
    }

    // Reports the running byte count and the total length to the listener after each write
    public final class CountingSink extends ForwardingSink {
        public long bytesWritten = 0L;

        public CountingSink(Sink sink) {
            super(sink);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // The count is added only after super.write returns, so a write that throws leaves the
            // total unchanged.
            this.bytesWritten += byteCount;
            if (ProgressRequestBody.this.progressListener != null) {
                // contentLength() is called again on every write. Three writes of 8192 bytes report 8192,
                // 16384 and 24576.
                ProgressRequestBody.this.progressListener.onProgress(this.bytesWritten, ProgressRequestBody.this.contentLength());
            }

        }
    }
}
