package app.permission;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import j.j.a.q_2;

import java.util.Objects;

import m.a.u.c.g;
import m.a.u.g.e.a.j_2;
import m.a.u.g.e.a.k_2;

public class PermissionManager {

    // tag of the permission fragment, also used for logging
    public static final String logTag = "e";
    public static final Object lock = new Object();

    @VisibleForTesting
    public ValueProvider<PermissionFragment> fragmentProvider;

    public interface ValueProvider<V> {

    }

    public PermissionManager(@NonNull j.j.a.d activity) {
        final q_2 fragmentManager = activity.d1();
        // Fragment lookup waits until the provider is first resolved.
        fragmentProvider = new LazyFragmentProvider(this, fragmentManager);
    }

    public static PermissionFragment findOrAddFragment(
        PermissionManager permissionManager, q_2 fragmentManager) {
        Objects.requireNonNull(permissionManager);
        // Reuses a fragment already registered under logTag, so managers on the same activity
        // share it and its pending requests.
        PermissionFragment rxPermissionsFragment = (PermissionFragment) fragmentManager.J(logTag);
        boolean isNewInstance = (rxPermissionsFragment == null);
        if (isNewInstance) {
            rxPermissionsFragment = new PermissionFragment();
            j.j.a.a fragmentTransaction = new j.j.a.a(fragmentManager);
            fragmentTransaction.g(0, rxPermissionsFragment, logTag, 1);
            if (fragmentTransaction.g) {
                throw new IllegalStateException(
                    "This transaction is already being added to the back stack");
            }
            fragmentTransaction.h = false;
            fragmentTransaction.q.D(fragmentTransaction, false);
        }
        return rxPermissionsFragment;
    }

    public m.a.u.c.d<Boolean> requestPermissions(String... permissions) {
        final k_2 trigger = new k_2<>(lock);

        RequestObservable requestObservable = new RequestObservable(this, permissions);

        g onceObservable = requestObservable.a(trigger);
        Objects.requireNonNull(onceObservable, "source is null");
        // Returned as is when it already has the return type; otherwise wrapped.
        if (onceObservable instanceof m.a.u.c.d) {
            return (m.a.u.c.d<Boolean>) onceObservable;
        } else {
            return new j_2<>(onceObservable);
        }
    }
}
