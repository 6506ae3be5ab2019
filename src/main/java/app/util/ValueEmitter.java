package app.util;

/**
 * Pairs the value with Boolean.TRUE. The subscriber must be an `io.reactivex.rxjava3.core.ObservableEmitter`, or the cast
 * throws.
 */
public final class ValueEmitter implements io.reactivex.rxjava3.core.ObservableOnSubscribe {
    public final String value;

    public ValueEmitter(String value) {
        this.value = value;
    }

    @Override
    public void subscribe(io.reactivex.rxjava3.core.ObservableEmitter subscriber) {
        String value = this.value;
        Pair2 pair = new Pair2(Boolean.TRUE, value);
        io.reactivex.rxjava3.core.ObservableEmitter emitter = subscriber;
        emitter.onNext(pair);
    }
}
