// Stands in for RxAndroid 3's AndroidSchedulers under its shrunk name: a() is mainThread().
package m.a.u.a.a;

public final class b {
    public static io.reactivex.rxjava3.core.Scheduler a() {
        return io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
    }
}
