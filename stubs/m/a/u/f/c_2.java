// Stands in for RxJava 3's Consumer under its shrunk name (its implementors define accept).
package m.a.u.f;

public interface c_2<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
