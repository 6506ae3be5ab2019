package app.util;

public final class StatusSource implements m.a.u.c.f {
    public final String $message;

    public StatusSource(String message) {
        this.$message = message;
    }

    @Override
    public final void a(m.a.u.c.e emitter) {
        Pair pair = new Pair<>(Boolean.FALSE, this.$message);
        ((m.a.u.g.e.a.d.a) emitter).b(pair);
    }
}
