/*
 * Turns a request for several permissions into one stream of Permission results, one per name and
 * in the given order. A name that is already granted, or revoked by policy, gets an immediate
 * result. Any other name reuses or creates a pending subject in the permission fragment, and names
 * without a subject are collected. Those names go out in a single requestPermissions call with
 * code 42, which PermissionFragment answers by feeding the subjects. The per-name sources are then
 * concatenated.
 */
package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentHostCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;

public class PermissionRequestMapper implements Function {

    public final PermissionManager manager;
    public final String[]          permissions;

    public PermissionRequestMapper(PermissionManager manager, String[] permissions) {

        this.manager = manager;
        this.permissions = permissions;
    }

    /**
     * The trigger value is ignored; only the manager and the permission names decide the result.
     */
    @Override
    public Object apply(Object ignored) throws Throwable {
        Objects.requireNonNull(manager);

        // These are the permissions that have not been requested before. Send a request for them.
        final List                          list = new ArrayList<>(permissions.length);
        // Names with no subject in flight; a name that is already pending joins the existing
        // subject and is not requested again.
        final List<String>                  unrequestedPermissions = new ArrayList<>();

        // In case of multiple permissions, we create an Observable for each of them.
        // At the end, the observables are combined to have a unique response.
        for (final String permission : permissions) {
            // fragment resolve
            Objects.requireNonNull((PermissionFragment) ((LazyFragmentProvider) manager.fragmentProvider).resolve());
            // Every resolve returns the same cached fragment, so these repeated lookups all reach
            // one instance.
            PermissionFragment permissionFragment =
                (PermissionFragment) ((LazyFragmentProvider) manager.fragmentProvider).resolve();
            Activity activity = permissionFragment.getActivity();
            // Throws before any request is sent if the fragment is not attached to an activity.
            if (activity == null) {
                throw new IllegalStateException("This fragment must be attached to an activity.");
            }
            else {
                // An already granted permission yields an immediate result with no rationale, and
                // no request is made for it.
                if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                    Permission p = new Permission(permission, true, false);
                    list.add(new ObservableJust<>(p));
                }
                else {
                    Fragment permissionFragment2 =
                        (PermissionFragment) ((LazyFragmentProvider) manager.fragmentProvider).resolve();
                    Activity activity2 = permissionFragment2.getActivity();
                    if (activity2 == null) {
                        throw new IllegalStateException("This fragment must be attached to an activity.");
                    }
                    // A permission revoked by policy is reported as denied without prompting.
                    if (activity2.getPackageManager().isPermissionRevokedByPolicy(permission,
                        permissionFragment2.getActivity().getPackageName())) {
                        Permission p = new Permission(permission, false, false);
                        list.add(new ObservableJust<>(p));
                    }
                    else {
                        // Create a new subject if not exists
                        io.reactivex.rxjava3.subjects.PublishSubject<Permission> subject = ((PermissionFragment) ((LazyFragmentProvider) manager.fragmentProvider)
                            .resolve()).pendingRequests.get(permission);

                        // not requested yet
                        if (subject == null) {
                            // The subject is registered before requestPermissions runs, so the
                            // result callback can find it.
                            unrequestedPermissions.add(permission);
                            subject = io.reactivex.rxjava3.subjects.PublishSubject.create();
                            ((PermissionFragment) ((LazyFragmentProvider) manager.fragmentProvider)
                                .resolve()).pendingRequests.put(permission, subject);
                        }

                        // The subject is added whether it is new or shared, so the result list
                        // keeps the input order.
                        list.add(subject);
                    }
                }
            }
        }

        // request permissions
        if (!unrequestedPermissions.isEmpty()) {
            // Example: for A already granted, B already pending and C new, only C is sent; the
            // list holds a single-item source for A and subjects for B and C.
            String[] unrequested = unrequestedPermissions.toArray(new String[unrequestedPermissions.size()]);
            PermissionFragment permissionFragment =
                (PermissionFragment) ((LazyFragmentProvider) manager.fragmentProvider).resolve();
            TextUtils.join(", ", unrequested);
            Objects.requireNonNull(permissionFragment);
            Fragment fragment = (PermissionFragment) ((LazyFragmentProvider) manager.fragmentProvider).resolve();
            Object host = fragment.getHost();
            // getHost is null when the fragment is detached, and then this throws instead of
            // requesting.
            if (host == null) {
                throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
            }
            // 42 must match the case handled in PermissionFragment.onRequestPermissionsResult.
            fragment.requestPermissions(unrequested, 42);
        }

        // emit the per-permission observables one after another
        ObservableFromIterable source = new ObservableFromIterable<>(list);
        int bufferSize = io.reactivex.rxjava3.core.Flowable.bufferSize();
        io.reactivex.rxjava3.internal.functions.ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // concatMap with identity subscribes to each source only after the previous one completes,
        // so results arrive in input order and a pending subject holds back every result after it;
        // IMMEDIATE ends the whole stream on the first error.
        return new io.reactivex.rxjava3.internal.operators.observable.ObservableConcatMap(source, Functions.identity(), bufferSize, io.reactivex.rxjava3.internal.util.ErrorMode.IMMEDIATE);
    }
}
