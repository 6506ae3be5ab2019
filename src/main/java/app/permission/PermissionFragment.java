/*
 * Headless fragment that receives runtime permission results and passes each one to the subject
 * waiting for it. PermissionRequestMapper fills pendingRequests and then calls requestPermissions
 * with code 42. onRequestPermissionsResult removes each matching entry, emits one Permission on
 * its subject and completes it. setRetainInstance keeps the fragment, and with it the pending map,
 * across configuration changes.
 */
package app.permission;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class PermissionFragment extends Fragment {

    /**
     * Keyed by permission name, with one subject per request in flight, so a second request for a
     * name that is already pending shares the first subject.
     */
    public Map<String, io.reactivex.rxjava3.subjects.PublishSubject<Permission>> pendingRequests = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        switch (requestCode) {
            case 42: {
                // Rationale flags are read for every permission before any subject is notified.
                boolean[] shouldShowRationale = new boolean[permissions.length];

                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    shouldShowRationale[i] = shouldShowRequestPermissionRationale(permission);
                }

                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    io.reactivex.rxjava3.subjects.PublishSubject<Permission> subject = this.pendingRequests.get(
                        permissions[i]);
                    if (subject == null) {
                        Log.e(PermissionManager.logTag, "RxPermissions.onRequestPermissionsResult invoked but didn't find the corresponding permission request.");
                        // Returns at the first name that has no pending subject, so the remaining
                        // entries of this result are not delivered.
                        return;
                    }
                    // Removing the entry before emitting lets a later request for the same
                    // permission create a fresh subject.
                    this.pendingRequests.remove(permissions[i]);

                    // 0 is PackageManager.PERMISSION_GRANTED; any other result counts as denied.
                    boolean granted = (grantResults[i] == 0) ? true : false;
                    subject.onNext(new Permission(permissions[i], granted, shouldShowRationale[i]));
                    // Completing the subject lets the concatenation built in
                    // PermissionRequestMapper move on to the next permission.
                    subject.onComplete();
                }
                break;
            }
        }

    }
}
