// Stands in for RxJava 3's Consumer under a second shrunk name (its implementors define accept).
package m.a.u.f;

public interface Consumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
