/*
 * Shared RxJava error consumer; it casts the value to Throwable, so any other type throws
 * ClassCastException, and reads MainActivity.TAG.
 */
package app.activity.events;

import com.jd.jt2.app.activities.MainActivity;
import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogger implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        String tag = MainActivity.TAG;
    }
}
