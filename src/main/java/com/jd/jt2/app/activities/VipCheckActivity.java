/*
 * Landing screen opened from a push click. For type "12" it makes sure the user is logged in and
 * then requests VIP info. onCreate only stores the type; onResume drives the flow. It may send the
 * user to LoginActivity and uses pendingLogin on the next resume to tell whether that login
 * worked.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;

import app.activity.events.BaseActivity;
import app.activity.events.VipStatusConsumer;
import app.config.ApiUrls;
import app.net.StringHelper;
import app.util.CommonUtils;
import app.util.ErrorIgnoringConsumer;
import app.util.LoginHelper;
import app.util.NetworkClient;
import app.util.VipInfoConsumer;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.VipInfoResponseBean;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 推送通过点击跳转后的会员类型页面
 */
public class VipCheckActivity extends BaseActivity {
    /**
     * True once LoginActivity was started from here; a resume that finds the user still logged out
     * closes the screen.
     */
    public boolean pendingLogin;
    public String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upushclick);
        applyStatusBarStyle();

        // The inherited topActivity field is later used as the context for starting LoginActivity.
        topActivity = this;
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the resume after login, a failed login clears the flag and closes the screen; a
        // successful one falls through to the request below.
        if (pendingLogin && !LoginHelper.isLoggedIn()) {
            pendingLogin = false;
            closeSilently();
            return;
        }
        // Any other type, including null, does nothing; calling equals on the literal avoids a
        // null check.
        if ("12".equals(type)) {
            if (!LoginHelper.isLoggedIn()) {
                pendingLogin = true;
                CommonUtils.startActivityByClass(topActivity, LoginActivity.class);
            } else {
                String voiceId = getIntent().getStringExtra("voiceId");
                String infoType = getIntent().getStringExtra("infoType");
                VipStatusConsumer callback = new VipStatusConsumer(this, voiceId, infoType);
                NetModel.RequestModel model = new NetModel.RequestModel().url(ApiUrls.VIP_INFO);
                // The request runs on io and VipInfoConsumer runs on the main thread, with errors
                // ignored. Being in onResume, it repeats on each resume while type is "12" and the
                // user is logged in.
                StringHelper.queryWithMapper(VipInfoResponseBean.class, NetworkClient.INSTANCE, model, null)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new VipInfoConsumer(callback), ErrorIgnoringConsumer.instance, Functions.EMPTY_ACTION);
            }
        }
    }

    /**
     * Zero transition animations make the close unanimated.
     */
    public final void closeSilently() {
        finish();
        overridePendingTransition(0, 0);
    }
}
