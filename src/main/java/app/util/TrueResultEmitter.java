/*
 * On subscribe, emits one Pair2 of TRUE and the stored value and does not complete the stream.
 */
package app.util;

public final class TrueResultEmitter implements io.reactivex.rxjava3.core.ObservableOnSubscribe {
    public final String value;

    public TrueResultEmitter(String value) {
        this.value = value;
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        Pair2 pair = new Pair2<>(Boolean.TRUE, this.value);
        emitter.onNext(pair);
    }
}
