/*
 * Builds the phone-number login screen: inflates the layout, wires click and focus listeners, and
 * assembles the agreement text with two clickable spans. Requesting a captcha validates the number
 * and hands the model to SendCaptchaConsumer, whose result comes back through
 * CaptchaResultConsumer. Logging in validates both fields and hands the model to
 * MobileLoginConsumer, whose result comes back through LoginDoneConsumer. Four public flags are
 * shared with those helpers: captchaSending and loginBusy block duplicate requests, while
 * inputValid and agreementChecked decide whether the login button is enabled. A successful login
 * posts a message that the nested handler turns into finishing the activity.
 */
package app.login.phone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.dialog2.CodeCountDownTimer;
import app.mvp.BaseView;
import app.net.StringHelper;
import app.util.CommonUtils;
import app.util.EditTextWatcher;
import app.util.InputUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.mine.BindPhoneActivity;
import com.jd.jt2.app.activities.mine.LoginByPasswordActivity;
import com.jd.jt2.app.vu.mine.loginphone.LoginByPhoneModel;
import com.jd.jt2.lib.widget.IconFontTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Optional;

/**
 * The ViewConstructor lint is suppressed because the only constructor takes an Activity, not the
 * Context and AttributeSet pair that layout inflation uses.
 */
@SuppressLint({"ViewConstructor"})
public class LoginPhoneView extends FrameLayout implements View.OnClickListener, BaseView, View.OnFocusChangeListener {
    public final Activity activity;
    // Same object as activity; used for colour lookups and by the agreement spans.
    public final Context context;

    public EditText phoneInput;
    public EditText codeInput;

    public TextView codeButton;
    public TextView loginButton;
    public TextView passwordButton;
    public TextView registerButton;

    public View phoneLine;
    public View codeLine;

    public ProgressBar progressBar;
    public IconFontTextView checkboxIcon;
    public TextView agreementText;

    public LoginPhoneSession session;

    // Each is set when its request starts and cleared by the matching result consumer; while true,
    // further clicks on that button send nothing.
    public boolean captchaSending, loginBusy;
    // Latest validity reported by the watcher and the current checkbox state; both must be true
    // for the login button to be enabled.
    public boolean inputValid, agreementChecked;

    // Drives the code button during the resend wait; it is started only after a captcha is
    // reported as sent.
    public CodeCountDownTimer countDownTimer;
    // The handler holds this view only through a weak reference, so pending messages do not keep
    // it alive.
    public final Handler handler = new LoginPhoneHandler(this);

    public LoginPhoneView(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        context = activity;

        LayoutInflater.from(activity).inflate(R.layout.login_phone, this, true);

        phoneInput = findViewById(R.id.edit_phone);
        codeInput = findViewById(R.id.edit_phone_code);

        codeButton = findViewById(R.id.tv_code);
        loginButton = findViewById(R.id.tv_login);
        passwordButton = findViewById(R.id.tv_password);
        registerButton = findViewById(R.id.tv_register);

        phoneLine = findViewById(R.id.phone_line);
        codeLine = findViewById(R.id.phone_code_line);

        progressBar = findViewById(R.id.progressBar);
        checkboxIcon = findViewById(R.id.icon_checkbox);
        agreementText = findViewById(R.id.tv_agreement);

        // The presenter is created here and points back at this view; its model is created once
        // and passed to every request consumer.
        session = new LoginPhoneSession();
        session.view = this;
        if (session.model == null)
            session.model = new LoginByPhoneModel(session);

        codeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        passwordButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        checkboxIcon.setOnClickListener(this);

        phoneInput.setOnFocusChangeListener(this);
        codeInput.setOnFocusChangeListener(this);

        InputUtils.setHintWithSmallSize(getResources().getString(R.string.login_phone_hint), phoneInput);
        InputUtils.setHintWithSmallSize(getResources().getString(R.string.login_phone_code_hint), codeInput);

        // Starts unchecked: this grey glyph is the one onClick compares against to decide which
        // way to toggle.
        checkboxIcon.setText("\ue6c3");
        checkboxIcon.setTextColor(activity.getColor(R.color.color_C1C1C1));

        // The agreement line is plain lead-in text followed by two spans, each of which opens its
        // own agreement page when tapped.
        SpannableString sb1 = new SpannableString(getResources().getString(R.string.agreement));
        SpannableString sb2 = new SpannableString(getResources().getString(R.string.agreement1));
        sb2.setSpan(new UserAgreementSpan(this), 0, sb2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString sb3 = new SpannableString(getResources().getString(R.string.agreement2));
        sb3.setSpan(new PrivacyAgreementSpan(this), 0, sb3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementText.append(sb1);
        agreementText.append(sb2);
        agreementText.append(sb3);

        // LinkMovementMethod is required for ClickableSpan taps to fire; the transparent highlight
        // hides the selection colour on tap.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setHighlightColor(Color.TRANSPARENT);

        // Watches both inputs and reports their combined validity to CheckboxStateListener, which
        // stores inputValid and updates the button.
        EditTextWatcher watcher = new EditTextWatcher(null);
        ArrayList<EditText> inputs = new ArrayList<>();
        inputs.add(phoneInput);
        inputs.add(codeInput);
        watcher.setEditTexts(inputs);
        watcher.listener = new CheckboxStateListener(this);

        // 60000 ms in total at a 1000 ms interval gives 60 one-second ticks.
        countDownTimer = new CodeCountDownTimer(activity, codeButton, 60000L, 1000L);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_checkbox:
                // The checkbox state is read from the displayed glyph, so the glyph and
                // agreementChecked must always change together.
                if ("\ue6c3".contentEquals(this.checkboxIcon.getText())) {
                    this.agreementChecked = true;
                    this.checkboxIcon.setText("\ue722");
                    this.checkboxIcon.setTextColor(this.context.getColor(R.color.titleBlue));
                } else {
                    this.agreementChecked = false;
                    this.checkboxIcon.setText("\ue6c3");
                    this.checkboxIcon.setTextColor(this.context.getColor(R.color.color_C1C1C1));
                }
                // Reuses the cached input validity; for example, valid input plus a fresh check
                // enables the button.
                updateLoginButton(inputValid, agreementChecked);
                break;
            case R.id.tv_password:
                StringHelper.openActivity(activity, LoginByPasswordActivity.class);
                break;
            case R.id.tv_code: {
                // Uses the raw text here, whereas login trims both fields first.
                String phone = this.phoneInput.getText().toString();
                if (!InputUtils.isPhoneNumber(phone)) {
                    CommonUtils.showToast(
                            this.getContext(), this.getResources().getString(R.string.mine_login_correct_phone));
                } else if (session != null && !captchaSending) {
                    captchaSending = true;
                    CaptchaResultConsumer captchaResultConsumer = new CaptchaResultConsumer(this);
                    // Nothing happens if the presenter has no model; otherwise the consumer
                    // receives the model and starts the network call.
                    Optional.ofNullable(session.model).ifPresent(new SendCaptchaConsumer(phone, captchaResultConsumer));
                }
                break;
            }
            case R.id.tv_login: {
                String phone = StringHelper.getTrimmedText(phoneInput);
                String code = StringHelper.getTrimmedText(codeInput);
                if (!InputUtils.isPhoneNumber(phone)) {
                    CommonUtils.showToast(
                            this.getContext(), this.getResources().getString(R.string.mine_login_correct_phone));
                } else if (code.length() < 6) {
                    CommonUtils.showToast(
                            this.getContext(), this.getResources().getString(R.string.mine_login_correct_code));
                } else {
                    // Clearing focus also resets both underline colours through onFocusChange
                    // before the keyboard is hidden.
                    progressBar.setVisibility(View.VISIBLE);
                    phoneInput.clearFocus();
                    codeInput.clearFocus();
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(codeInput.getWindowToken(), 0);

                    LoginPhoneSession session = this.session;
                    // A second tap while loginBusy is set returns here; LoginDoneConsumer hides
                    // the progress bar when the first attempt ends.
                    if (session == null || loginBusy) return;

                    loginBusy = true;
                    LoginDoneConsumer loginDoneConsumer = new LoginDoneConsumer(this);
                    // The request also carries the token that StoreDataAction saved on the model
                    // from the last successful captcha response.
                    Optional.ofNullable(session.model).ifPresent(new MobileLoginConsumer(session, phone, code, loginDoneConsumer));
                }
                break;
            }
            case R.id.tv_register:
                StringHelper.openActivity(activity, BindPhoneActivity.class);
                break;
            default:
                break;
        }
    }

    // Colours the underline below whichever input changed focus: blue while focused, grey
    // otherwise.
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.edit_phone:
                setLineFocused(phoneLine, hasFocus);
                break;
            case R.id.edit_phone_code:
                setLineFocused(codeLine, hasFocus);
                break;
            default:
                break;
        }
    }

    public final void setLineFocused(View view, boolean focused) {
        if (focused) {
            view.setBackgroundColor(this.context.getColor(R.color.color_0479FE));
        } else {
            view.setBackgroundColor(this.context.getColor(R.color.color_EAEAEA));
        }
    }

    // Called from both the checkbox toggle and the input watcher; a disabled button also gets the
    // muted text colour.
    public final void updateLoginButton(boolean inputValid, boolean agreementChecked) {
        if (inputValid && agreementChecked) {
            this.loginButton.setEnabled(true);
            this.loginButton.setTextColor(this.context.getColor(R.color.background));
        } else {
            this.loginButton.setEnabled(false);
            this.loginButton.setTextColor(this.context.getColor(R.color.hui60));
        }
    }

    // Closes the host activity once a successful login posts message 1500
    public static class LoginPhoneHandler extends Handler {
        public final WeakReference<LoginPhoneView> viewRef;

        public LoginPhoneHandler(LoginPhoneView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            // Any message code other than 1500 is ignored.
            super.handleMessage(msg);
            LoginPhoneView view = viewRef.get();
            if (msg.what == 1500) {
                view.activity.finish();
            }
        }
    }
}
