/*
 * Downloads the PDF at the activity's pdfUrl with its OkHttp client and writes it to pdfPath. The
 * written File goes to the RxJava emitter, and an IOException is reported through onError.
 */
package app.activity.events;

import com.jd.jt2.app.activities.PdfViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class PdfDownloadTask implements io.reactivex.rxjava3.core.ObservableOnSubscribe {
    public final PdfViewActivity activity;

    public PdfDownloadTask(final PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        final PdfViewActivity self = activity;
        final var builder = new okhttp3.Request.Builder();
        builder.url(self.pdfUrl);
        final var call = self.client.newCall(builder.build());
        final var target = new File(self.pdfPath);
        // execute() runs the request synchronously on the subscribing thread. A null body throws
        // NullPointerException, which this catch does not handle.
        try (final var is = Objects.requireNonNull(call.execute().body()).source().inputStream();
                final var os = new FileOutputStream(target, false)) {
            final var buf = new byte[1024 * 20];
            for (int len; (len = is.read(buf)) != -1; ) os.write(buf, 0, len);
            os.flush();
            // The file is emitted only after the whole body has been copied and flushed.
            emitter.onNext(target);
        } catch (final IOException e) {
            emitter.onError(e);
        }
    }
}
