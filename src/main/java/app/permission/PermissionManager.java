/*
 * Entry point for requesting runtime permissions from a FragmentActivity as an RxJava Observable.
 * The constructor installs a LazyFragmentProvider, so the permission fragment is looked up or
 * added only on first use. findOrAddFragment reuses any fragment already registered under logTag.
 * requestPermissions passes a single-item trigger through RequestObservable and returns the
 * resulting source as an Observable.
 */
package app.permission;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import androidx.fragment.app.FragmentManager;

import java.util.Objects;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromUnsafeSource;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;

public class PermissionManager {

    // tag of the permission fragment, also used for logging
    public static final String logTag = "e";
    /**
     * The item emitted by the trigger Observable in requestPermissions.
     */
    public static final Object lock = new Object();

    @VisibleForTesting
    public ValueProvider<PermissionFragment> fragmentProvider;

    public interface ValueProvider<V> {

    }

    public PermissionManager(@NonNull androidx.fragment.app.FragmentActivity activity) {
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentProvider = new LazyFragmentProvider(this, fragmentManager);
    }

    public static PermissionFragment findOrAddFragment(
        PermissionManager permissionManager, FragmentManager fragmentManager) {
        Objects.requireNonNull(permissionManager);
        // The tag serves as the lookup key, so every manager on the same FragmentManager shares
        // one fragment.
        PermissionFragment rxPermissionsFragment = (PermissionFragment) fragmentManager.findFragmentByTag(logTag);
        boolean isNewInstance = (rxPermissionsFragment == null);
        if (isNewInstance) {
            rxPermissionsFragment = new PermissionFragment();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(0, rxPermissionsFragment, logTag);
            // commitNow adds the fragment synchronously, so the next lookup finds it by tag and
            // does not add a duplicate.
            fragmentTransaction.commitNow();
        }
        return rxPermissionsFragment;
    }

    public io.reactivex.rxjava3.core.Observable<Boolean> requestPermissions(String... permissions) {
        final ObservableJust trigger = new ObservableJust<>(lock);

        RequestObservable requestObservable = new RequestObservable(this, permissions);

        ObservableSource onceObservable = requestObservable.apply(trigger);
        Objects.requireNonNull(onceObservable, "source is null");
        // A plain ObservableSource is wrapped, so the caller always receives an Observable.
        if (onceObservable instanceof io.reactivex.rxjava3.core.Observable) {
            return (io.reactivex.rxjava3.core.Observable<Boolean>) onceObservable;
        } else {
            return new ObservableFromUnsafeSource<>(onceObservable);
        }
    }
}
