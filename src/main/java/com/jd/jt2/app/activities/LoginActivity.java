/*
 * Builds the login screen in onCreate: it binds the views, creates the resend countdown over
 * sendCodeText, links LoginPresenter to this view and a LoginModel, and composes the agreement
 * text. onClick handles close and password login first, so neither needs a phone number. Sending a
 * code and logging in both require a trimmed phone that passes InputUtils.isPhoneNumber. Login
 * passes phone, code and an empty third argument to presenter.model.login. The LoginView callbacks
 * then either store the token and close the screen, or refill the form for another code.
 */
package com.jd.jt2.app.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.activity.events.AgreementSpan;
import app.activity.events.BaseActivity;
import app.activity.events.LoginResultCallback;
import app.activity.events.PrivacySpan;
import app.common.event.NativeCommand;
import app.dialog2.CodeCountDownTimer;
import app.login.flow.LoginPresenter;
import app.login.flow.LoginView;
import app.net.StringHelper;
import app.util.AppApi;
import app.util.AppConfig;
import app.util.CommonUtils;
import app.util.InputUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.mine.LoginByPasswordActivity;
import com.jd.jt2.app.vu.login.LoginModel;
import com.jd.jt2.lib.model.EventData;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * The screen every login gate opens: phone number and SMS code against the main API, with a link
 * to the password login. A successful login stores the token, tells the screens ("LoginOK") and closes.
 */
public class LoginActivity extends BaseActivity implements LoginView, View.OnClickListener {
    public EditText phoneEditText;
    public EditText codeEditText;
    public TextView sendCodeText;
    public CodeCountDownTimer countDownTimer;
    public LoginPresenter presenter;

    /**
     * Message 0 arrives once the code has been sent, and starts the resend countdown.
     */
    public final Handler countdownHandler = new Handler(Looper.getMainLooper(), msg -> {
        // The callback returns true for every message, so messages other than 0 are consumed
        // without effect.
        if (msg.what == 0) {
            countDownTimer.start();
        }
        return true;
    });

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        phoneEditText = findViewById(R.id.edit_phone);
        codeEditText = findViewById(R.id.edit_code);
        sendCodeText = findViewById(R.id.tv_send_code);
        TextView agreementText = findViewById(R.id.tv_agreement);
        // Must exist before message 0 reaches countdownHandler, which calls start on it without a
        // null check. onDestroy also cancels it.
        countDownTimer = new CodeCountDownTimer(this, sendCodeText, 60000L, 1000L);

        presenter = new LoginPresenter();
        // view and model are assigned here, before any click can reach presenter.model.login.
        presenter.view = this;
        presenter.model = new LoginModel(presenter);

        SpannableString service = new SpannableString(getString(R.string.agreement1));
        service.setSpan(new AgreementSpan(this), 0, service.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString privacy = new SpannableString(getString(R.string.agreement2));
        privacy.setSpan(new PrivacySpan(this), 0, privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The prefix comes first, then the two spanned links in order. LinkMovementMethod passes
        // taps to clickable spans, and the transparent highlight hides the tap background.
        agreementText.append(getString(R.string.agreement));
        agreementText.append(service);
        agreementText.append(privacy);
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setHighlightColor(Color.TRANSPARENT);

        sendCodeText.setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_password).setOnClickListener(this);
        findViewById(R.id.icon_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read on every click, even close, but only checked for the send-code and login buttons.
        String phone = StringHelper.getTrimmedText(phoneEditText);
        int id = v.getId();
        if (id == R.id.icon_close) {
            finish();
        } else if (id == R.id.tv_password) {
            StringHelper.openActivity(this, LoginByPasswordActivity.class);
        } else if (!InputUtils.isPhoneNumber(phone)) {
            CommonUtils.showToast(this, getString(R.string.mine_login_correct_phone));
        } else if (id == R.id.tv_send_code) {
            AppApi.sendSmsCode(phone, new LoginResultCallback(this));
        } else if (id == R.id.tv_login) {
            String code = StringHelper.getTrimmedText(codeEditText);
            // The code was trimmed, so whitespace-only input counts as empty.
            if (code.isEmpty()) {
                CommonUtils.showToast(this, getString(R.string.mine_login_correct_code));
            } else {
                presenter.model.login(phone, code, "");
            }
        }
    }

    @Override
    public void onLoginSucceeded(String token, String message) {
        // Token and flag are cached before the event is posted, so listeners calling
        // AppApplication.isLoggedIn already see true.
        AppConfig.cache.encode("token", token);
        AppConfig.cache.encode("user_is_login", true);
        LiveEventBus.get("userInfoChange").post(EventData.instance(NativeCommand.CUSTOM, "LoginOK"));
        CommonUtils.showToast(this, message);
        finish();
    }

    @Override
    public void onVerificationRequired(String account) {
        // Puts the account into the phone field and clears and focuses the code field so a new
        // code can be entered.
        phoneEditText.setText(account);
        codeEditText.setText("");
        codeEditText.requestFocus();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown and releases the presenter before the base class tears down.
        countDownTimer.cancel();
        presenter.destroy();
        super.onDestroy();
    }
}
