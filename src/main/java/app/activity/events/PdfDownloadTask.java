package app.activity.events;

import com.jd.jt2.app.activities.PdfViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class PdfDownloadTask implements m.a.u.c.f {
    public final PdfViewActivity activity;

    public PdfDownloadTask(final PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(m.a.u.c.e emitter) {
        final PdfViewActivity self = activity;
        final var builder = new s.g0.a();
        builder.h(self.pdfUrl);
        final var call = self.client.b(builder.a());
        final var target = new File(self.pdfPath);
        try (final var is = Objects.requireNonNull(((s.r0.f.e) call).T().h).f().inputStream();
                final var os = new FileOutputStream(target, false)) {
            final var buf = new byte[1024 * 20];
            for (int len; (len = is.read(buf)) != -1; ) os.write(buf, 0, len);
            os.flush();
            ((m.a.u.g.e.a.d.a) emitter).b(target);
        } catch (final IOException e) {
            ((m.a.u.g.e.a.d.a) emitter).a(e);
        }
    }
}
