package app.permission;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

import java.util.List;

/**
 * Turns the request trigger into one answer: true only when every permission is granted.
 */
public class RequestObservable implements ObservableTransformer<Object, Boolean> {
    public final PermissionManager manager;
    public final String[] permissions;

    public RequestObservable(PermissionManager manager, String[] permissions) {
        this.manager = manager;
        this.permissions = permissions;
    }

    /**
     * Asks for the permissions when the trigger emits, waits for every answer, then emits whether
     * all were granted. An empty permission list emits nothing.
     */
    @Override
    @SuppressWarnings("unchecked")
    public ObservableSource<Boolean> apply(Observable<Object> trigger) {
        return trigger
                .flatMap(o -> (ObservableSource<Permission>) new PermissionRequestMapper(manager, permissions).apply(o))
                .buffer(Math.max(permissions.length, 1))
                .flatMap((List<Permission> answers) -> {
                    if (answers.isEmpty()) return Observable.<Boolean>empty();
                    for (Permission p : answers) {
                        if (!p.granted) return Observable.just(false);
                    }
                    return Observable.just(true);
                });
    }
}
