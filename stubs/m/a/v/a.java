// Stands in for RxJava 2's Schedulers under its shrunk name: a_4 is Schedulers.io().
package m.a.v;

public final class a {
    public static final io.reactivex.Scheduler a_4 = io.reactivex.schedulers.Schedulers.io();
}
