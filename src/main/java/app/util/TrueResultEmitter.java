package app.util;

public final class TrueResultEmitter implements m.a.u.c.f {
    public final String value;

    public TrueResultEmitter(String str) {
        this.value = str;
    }

    @Override
    public final void a(m.a.u.c.e emitter) {
        String str = this.value;
        Pair2 pair = new Pair2<>(Boolean.TRUE, str);
        ((m.a.u.g.e.a.d.a) emitter).b(pair);
    }
}
