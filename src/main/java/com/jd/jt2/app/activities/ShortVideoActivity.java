/*
 * Full-screen video screen that hosts one RenvaViaFragment and receives its parameters as Intent
 * extras. The two launch methods differ only in the extra "trainingType" value. onRestart turns
 * snapping back on in the fragment's presenter when the user returns to the screen.
 */
package com.jd.jt2.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import app.renvavia.presenter.PagerSnapView;
import app.renvavia.view.RenvaViaFragment;

import cn.com.cs.app.R;

public class ShortVideoActivity extends BaseActivity {
    public static final String TAG = ShortVideoActivity.class.getSimpleName();
    public Fragment currentFragment;

    /**
     * pageAndPos is stored under the "infoId" key, so readers of this Intent must look it up by
     * that name.
     */
    public static void launch(Context context, String liveOrVod, String pageAndPos) {
        Intent intent = new Intent(context, ShortVideoActivity.class);
        intent.putExtra("liveOrVod", liveOrVod);
        intent.putExtra("infoId", pageAndPos);
        context.startActivity(intent);
    }
    public static void launchWithTraining(Context context, String liveOrVod, String pageAndPos,String trainingType) {
        Intent intent = new Intent(context, ShortVideoActivity.class);
        intent.putExtra("liveOrVod", liveOrVod);
        intent.putExtra("infoId", pageAndPos);
        intent.putExtra("trainingType", trainingType);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();

        // Lays content out behind the status bar and keeps the screen on while the video page is
        // shown.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setKeepScreenOn(true);

        currentFragment = new RenvaViaFragment();
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.manager_root, currentFragment, TAG);
        // commitAllowingStateLoss does not throw when state was already saved; the transaction may
        // then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The cast holds because onCreate only ever assigns a RenvaViaFragment. pagerSnapView can
        // still be null, so snapping is re-enabled only when it exists.
        if (currentFragment != null) {
            PagerSnapView pagerSnapView = ((RenvaViaFragment) currentFragment).presenter;
            if (pagerSnapView != null) pagerSnapView.snapEnabled = true;
        }
    }
}
