/*
 * Base activity that, after BaseActivity's setup, colours the status bar through KeyValueStore in
 * day mode, and in night mode only sets LAYOUT_FULLSCREEN so content draws behind the status bar.
 */
package app.activity.events;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.common.event.ThemeColor;
import app.util.KeyValueStore;

public abstract class StatusBarActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isNightMode = KeyValueStore.isNightMode(this);
        if (!isNightMode) {
            KeyValueStore.setStatusBarColor(this, ThemeColor.BLACK);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
