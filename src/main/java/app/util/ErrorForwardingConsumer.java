package app.util;

import m.a.u.f.c_2;

public final class ErrorForwardingConsumer implements c_2<Throwable> {
    public final c_2 delegate;

    @Override
    public final void accept(Throwable error) throws Throwable {
        // The delegate gets a new Exception, not the received error, so its message and cause are
        // not passed on.
        this.delegate.accept(new Exception());
    }

    public ErrorForwardingConsumer(c_2 delegate) {
        this.delegate = delegate;
    }
}
