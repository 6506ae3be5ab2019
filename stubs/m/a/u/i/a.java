// Stands in for RxJava 3's Schedulers under its shrunk name: a_4 is Schedulers.io().
package m.a.u.i;

public final class a {
    public static final io.reactivex.rxjava3.core.Scheduler a_4 = io.reactivex.rxjava3.schedulers.Schedulers.io();
}
