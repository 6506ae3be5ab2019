package app.util;

/**
 * Pairs the value with Boolean.TRUE. The subscriber must be an `m.a.u.g.e.a.d.a`, or the cast
 * throws.
 */
public final class ValueEmitter implements m.a.u.c.f {
    public final String value;

    public ValueEmitter(String value) {
        this.value = value;
    }

    @Override
    public void a(m.a.u.c.e subscriber) {
        String value = this.value;
        Pair2 pair = new Pair2(Boolean.TRUE, value);
        m.a.u.g.e.a.d.a emitter = (m.a.u.g.e.a.d.a) subscriber;
        emitter.b(pair);
    }
}
