/*
 * Applies the reminder status returned by the server to RemindFragment. It stores the status
 * string and checks the switch only for "2".
 */
package app.feedback;

import com.alibaba.fastjson.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;

public final class RemindStatusCallback implements Consumer {
    public final RemindFragment fragment;

    public RemindStatusCallback(RemindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object result) {
        RemindFragment fragment = this.fragment;
        // The result must be a Map, or the cast throws.
        JSONObject object = new JSONObject((java.util.Map<String, Object>) result);
        String status;
        fragment.status = status = object.getString("status");
        // A missing status gives null, which, like any value other than "2", leaves the switch
        // unchecked.
        if ("2".equals(status)) {
            fragment.switchButton.setChecked(true);
        } else {
            fragment.switchButton.setChecked(false);
        }

    }
}
