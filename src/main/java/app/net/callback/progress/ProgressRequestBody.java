package app.net.callback.progress;

import net.jalvovia.core.ProgressListener;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import s.c0;
import s.j0;

public class ProgressRequestBody extends j0 {
    public j0 delegate;
    public ProgressListener progressListener;

    public ProgressRequestBody(j0 delegate, ProgressListener progressListener) {
        this.delegate = delegate;
        this.progressListener = progressListener;
    }

    /**
     * An IOException from the delegate becomes -1, so listeners can receive -1 as the total.
     */
    @Override
    public long a() {
        try {
            return this.delegate.a();
        } catch (IOException e) {
            e.printStackTrace();
            return -1L;
        }
    }

    @Override
    public c0 b() {
        return this.delegate.b();
    }

    @Override
    public void f(BufferedSink sink) throws IOException {
        ProgressRequestBody.CountingSink countingSink = new ProgressRequestBody.CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        this.delegate.f(bufferedSink);
        // Without this flush, bytes still held in the buffer never pass through CountingSink and
        // are never counted.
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
            this.bytesWritten += byteCount;
            if (ProgressRequestBody.this.progressListener != null) {
                // a() is called again on every write. Three writes of 8192 bytes report 8192,
                // 16384 and 24576.
                ProgressRequestBody.this.progressListener.onProgress(this.bytesWritten, ProgressRequestBody.this.a());
            }

        }
    }
}
