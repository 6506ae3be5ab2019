/*
 * Stock detail screen that hosts a StockWebFragment under a black status bar. Every finish() call
 * first dispatches a dismiss through MessageHelper. onDestroy asks DialogManager to dismiss the
 * dialog for this activity.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.activity.events.BaseActivity;
import app.common.event.ThemeColor;
import app.ui.stock.StockWebFragment;
import app.util.KeyValueStore;
import app.util2.DialogManager;
import app.util2.MessageHelper;

import cn.com.cs.app.R;

public class StockInfoActivity extends BaseActivity {
    public static final String TAG = StockInfoActivity.class.getSimpleName();

    @Override
    public void finish() {
        // Sent before super.finish(), so it goes out on every path that closes the screen through
        // finish().
        MessageHelper.dispatchDismiss(this, true);
        super.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();
        // The black status bar colour is stored through KeyValueStore for this activity.
        KeyValueStore.setStatusBarColor(this, ThemeColor.BLACK);

        StockWebFragment fragment = new StockWebFragment("", this, null);
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.manager_root, fragment, TAG);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DialogManager manager = DialogManager.getInstance();
        manager.dismissDialog(this);
    }
}
