// Stands in for RxJava 3's Function under its shrunk name (its implementors define apply).
package m.a.u.f;

public interface d<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
}
