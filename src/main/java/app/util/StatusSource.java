/*
 * Emits one Pair2 of false and the stored message to each subscriber. It never calls onComplete,
 * so the stream stays open.
 */
package app.util;

public final class StatusSource implements io.reactivex.rxjava3.core.ObservableOnSubscribe {
    public final String message;

    public StatusSource(String message) {
        this.message = message;
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        Pair2 pair = new Pair2<>(Boolean.FALSE, this.message);
        emitter.onNext(pair);
    }
}
