/*
 * Resets the user's password with an SMS code. onCreate fills the phone field from the "phone"
 * extra or from the logged-in user's phone, locks the field when "canUpdatePhone" is false, and
 * calls UserUtils.fetchData. The code button sends an SMS to the entered number through AppApi
 * with a ChangePwdTextCallback, and timerHandler runs a 60-second countdown on that button. Submit
 * checks phone, code and password and shows the first failure as a toast. If all pass, it shows
 * loading and hands the password to StartupHelper.fetchServerConfig with a ResetPasswordFunction
 * that carries the code, phone and result callback.
 */
package com.jd.jt2.app.activities.config;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.AppApi;
import app.util2.AppUtils;
import app.util.InputUtils;
import app.util.ResetPasswordFunction;
import app.util.StartupHelper;
import app.util.UserUtils;
import app.activity.events.BaseActivity;
import app.activity.callbacks.ChangePwdCallback;
import app.activity.callbacks.ChangePwdTextCallback;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;

public class ChangePwdActivity
        extends BaseActivity
        implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;

    public EditText phoneEdit,
            codeEdit,
            passwordEdit;

    public TextView getCodeText;

    /**
     * Seconds left on the resend countdown; set back to 60 when it runs out.
     */
    public int countdown = 60;
    public boolean canUpdatePhone = true;
    public Handler timerHandler;

    public String phone,
            password;

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getCodeTV:
                phone = phoneEdit.getText().toString().trim();
                // The trimmed number is stored in the phone field and sent without any local
                // format check; ChangePwdTextCallback receives the outcome.
                AppApi.sendSmsCode(phone, new ChangePwdTextCallback(this));
                break;
            case R.id.submitBt:
                String code = codeEdit.getText().toString().trim();
                String phone = phoneEdit.getText().toString().trim();
                password = passwordEdit.getText().toString().trim();
                ChangePwdCallback callback = new ChangePwdCallback(this);

                // Checks run in this order and stop at the first failure: empty phone, bad phone
                // format, empty code, empty password, then the strength rule.
                if (TextUtils.isEmpty(phone)) {
                    AppUtils.showToast(AppApplication.instance, "手机号不能为空");
                } else if (!InputUtils.isPhoneNumber(phone)) {
                    AppUtils.showToast(AppApplication.instance, "手机号格式不正确");
                } else if (TextUtils.isEmpty(code)) {
                    AppUtils.showToast(AppApplication.instance, "验证码不能为空");
                } else if (TextUtils.isEmpty(password)) {
                    AppUtils.showToast(AppApplication.instance, "密码不能为空");
                } else if (UserUtils.isRequesting && !UserUtils.isPasswordValid(password)) {
                    AppUtils.showToast(AppApplication.instance,
                            "密码强度校验不通过，密码至少包含大小写字母、数字和特殊字符的三种并且长度为8-20位");
                } else {
                    AppApi.showLoading();
                    StartupHelper.getInstance().fetchServerConfig(password, new ResetPasswordFunction(code, phone, callback));
                }

                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepwd);
        applyStatusBarStyle();
        initBackButton();
        setTitleText("修改密码");

        // A Handler built without a Looper argument runs on the thread that calls onCreate, which
        // is the main thread. Each message 0 lowers countdown; while it stays positive, the button
        // shows the seconds, turns grey, is disabled, and the handler posts itself again one
        // second later. Starting from 60 the button reads 59s down to 1s, then returns to its
        // enabled label with countdown reset to 60. A message 0 sent to timerHandler starts the
        // countdown.
        timerHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    --countdown;
                    if (countdown > 0) {
                        getCodeText.setText(countdown + "s");
                        getCodeText.setTextColor(topActivity.getColor(R.color.color_73222222));
                        getCodeText.setEnabled(false);
                        sendEmptyMessageDelayed(0, 1000);
                    } else {
                        countdown = 60;
                        getCodeText.setText("发送验证码");
                        getCodeText.setTextColor(topActivity.getColor(R.color.color_C7000B));
                        getCodeText.setEnabled(true);
                    }
                }
            }
        };

        String phoneNumber = getIntent().getStringExtra("phone");
        canUpdatePhone = getIntent().getBooleanExtra("canUpdatePhone", true);

        phoneEdit = findViewById(R.id.phoneET);
        codeEdit = findViewById(R.id.codeET);
        passwordEdit = findViewById(R.id.pwdET);
        getCodeText = findViewById(R.id.getCodeTV);

        getCodeText.setOnClickListener(this);

        findViewById(R.id.submitBt).setOnClickListener(this);

        if (TextUtils.isEmpty(phoneNumber)) {
            phoneEdit.setText(AppApplication.instance.getUserBean().phone);
        } else {
            phoneEdit.setText(phoneNumber);
        }

        phoneEdit.setEnabled(canUpdatePhone);

        UserUtils.fetchData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (timerHandler != null) {
            // Removing any pending message 0 keeps the countdown from touching views after the
            // screen is destroyed.
            timerHandler.removeMessages(0);
        }

    }
}
