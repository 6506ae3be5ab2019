package mobile.kit.app.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Base of the older personal centre: the app's base activity plus the mContext field and the
 * initView step its screens call.
 */
public abstract class BaseActivity extends app.activity.events.BaseActivity {
    public Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * These screens draw under the status bar (their roots get its height as top padding).
     */
    public void initView() {
        applyStatusBarStyle();
    }
}
