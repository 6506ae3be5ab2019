/*
 * Runs the settings screen: onCreate binds every row to this activity as click listener, shows the
 * logout button only for a logged-in session, labels itemTV2 with the version name and starts a
 * background task handed this activity. onClick then routes each tap by view id to a permission
 * request, a logout, a background task, an update check, the cancellation screen or a page in
 * WebContainer. When the launching intent carries any extras, onCreate also reads isFromMsg and
 * runs an update check at once with its first argument false, whereas the itemll2 row passes true.
 */
package com.jd.jt2.app.activities.config;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.permission.PermissionManager;

import app.prefs.StockUtils2;
import app.config.ApiUrls;
import app.util.AppApi;
import app.util2.AppUtils;
import app.util.LoginHelper;
import app.activity.events.BaseActivity;
import app.activity.callbacks.SettingCacheSizeTask;
import app.activity.callbacks.SettingCameraPermissionCallback;
import app.activity.callbacks.SettingClearCacheTask;
import app.activity.callbacks.SettingPhonePermissionCallback;
import app.activity.callbacks.SettingStoragePermissionCallback;
import app.activity.callbacks.SettingUpdateCheckCallback;
import app.activity.callbacks.SettingVersionCheckCallback;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.CancellationActivity;
import com.jd.jt2.app.activities.WebContainer;

import io.reactivex.rxjava3.internal.functions.Functions;

public class SettingActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Stays false unless the launching intent has extras; Bundle.getBoolean also yields false when
     * the key is absent.
     */
    public boolean isFromMsg = false;

    /**
     * itemTV2 receives the version label in onCreate; itemTV1 is only looked up here, and both are
     * public so the callback objects that receive this activity can reach them.
     */
    public TextView itemTV1,itemTV2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        applyStatusBarStyle();
        changeActionBarHeight(findViewById(R.id.ll_root));
        initBackButton();
        setTitleText("设置");

        findViewById(R.id.itemll1).setOnClickListener(this);
        findViewById(R.id.itemll2).setOnClickListener(this);
        findViewById(R.id.itemll3).setOnClickListener(this);
        findViewById(R.id.itemll4).setOnClickListener(this);
        findViewById(R.id.itemll5).setOnClickListener(this);
        findViewById(R.id.itemll6).setOnClickListener(this);
        findViewById(R.id.itemll7).setOnClickListener(this);
        findViewById(R.id.itemll8).setOnClickListener(this);

        findViewById(R.id.anthll1).setOnClickListener(this);
        findViewById(R.id.anthll2).setOnClickListener(this);
        findViewById(R.id.anthll3).setOnClickListener(this);
        findViewById(R.id.tvCancellation).setOnClickListener(this);

        // submitTV gets a listener only in the logged-in branch, so the logout case in onClick is
        // reachable only when onCreate ran while logged in; this check is not repeated later.
        if(AppApplication.instance.isLoggedIn())
        {
            findViewById(R.id.submitTV).setVisibility(View.VISIBLE);
            findViewById(R.id.submitTV).setOnClickListener(this);
        }
        else findViewById(R.id.submitTV).setVisibility(View.GONE);

        itemTV1 = findViewById(R.id.itemTV1);
        itemTV2 = findViewById(R.id.itemTV2);

        // The label is the letter v directly followed by the version name, with no space.
        itemTV2.setText(new StringBuilder("v").append(StockUtils2.getVersionName(topActivity)).toString());
        // Runs on a plain new Thread so onCreate does not wait on it; the task is given this
        // activity rather than a view.
        new Thread(new SettingCacheSizeTask(this)).start();

        if(getIntent().getExtras() != null)
        {
            isFromMsg = getIntent().getExtras().getBoolean("isFromMsg");
            AppApi.checkAppUpdate(false, new SettingVersionCheckCallback(this));

        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.anthll1://相机权限
                // Each permission row builds a fresh PermissionManager and subscribes a
                // row-specific callback; errors go to RxJava's Functions.ON_ERROR_MISSING consumer
                // and completion does nothing.
                new PermissionManager(topActivity).requestPermissions(Manifest.permission.CAMERA)
                        .subscribe(new SettingCameraPermissionCallback(this),
                                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
                break;
            case R.id.anthll2://存储权限
                // Read and write storage are requested together in one call, with a single
                // subscriber for the pair.
                new PermissionManager(topActivity)
                        .requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new SettingStoragePermissionCallback(this),
                                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
                break;
            case R.id.anthll3://手机权限
                new PermissionManager(topActivity).requestPermissions(Manifest.permission.READ_PHONE_STATE)
                        .subscribe(new SettingPhonePermissionCallback(this),
                                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
                break;
            case R.id.submitTV:
                LoginHelper.logout(topActivity);
                break;
            case R.id.itemll1:
                try {
                    // Only an exception thrown while creating or starting the thread reaches this
                    // catch; anything the task throws happens on the new thread.
                    new Thread(new SettingClearCacheTask(this,topActivity)).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.itemll2:
                AppApi.checkAppUpdate(true, new SettingUpdateCheckCallback(this));
                break;
            case R.id.itemll3://隐私政策
                // Each document row opens WebContainer with a fixed ApiUrls constant and a fixed
                // title string.
                WebContainer.start(topActivity, ApiUrls.PRIVACY_POLICY_URL, "星河财经隐私政策");
                break;
            case R.id.itemll4://服务协议
                WebContainer.start(topActivity, ApiUrls.SERVICE_AGREEMENT_URL, "星河财经服务协议");
                break;
            case R.id.itemll5://隐私协议简要版
                WebContainer.start(topActivity, ApiUrls.PRIVACY_SUMMARY_URL, "隐私协议简要版");
                break;
            case R.id.itemll6://个人信息收集清单
                WebContainer.start(topActivity, ApiUrls.INFO_COLLECTION_LIST_URL, "个人信息收集清单");
                break;
            case R.id.itemll7://应用权限说明
                WebContainer.start(topActivity, ApiUrls.APP_PERMISSIONS_URL, "应用权限说明");
                break;
            case R.id.itemll8://个人信息共享清单
                WebContainer.start(topActivity, ApiUrls.INFO_SHARING_LIST_URL, "个人信息共享清单");
                break;
            case R.id.tvCancellation: // 注销账号
                AppUtils.startActivityByClass(topActivity, CancellationActivity.class);
                break;
        }
    }


}
