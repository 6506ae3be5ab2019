package app.util;

public final class NoopMapConsumer implements m.a.u.f.c_2 {
    public static final NoopMapConsumer INSTANCE = new NoopMapConsumer();

    public NoopMapConsumer() {
    }

    @Override
    public final void accept(Object objectMap) {
        // 写入成功，无需处理
    }
}
