/*
 * Builds a password login screen: the constructor inflates the layout, binds the views, creates
 * the presenter and its model, and wires the click, focus and text listeners. Taps go through
 * onClick to open other screens, toggle the agreement and password visibility, submit the login,
 * or refresh the picture code. Focus changes recolor the underline views, and when the phone field
 * loses focus with text in it, the phone goes to the model's showVerifyCode. The fields
 * phoneFilled, agreed and picCodeFilled are shared state that updateLoginButton reads, together
 * with the picture code row's visibility, to enable or disable the login button.
 */
package app.login.password;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.mvp.BaseView;
import app.net.StringHelper;
import app.util.CommonUtils;
import app.util.EditTextWatcher;
import app.util.InputUtils;

import cn.com.cs.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.jd.jt2.app.activities.mine.BindPhoneActivity;
import com.jd.jt2.app.activities.mine.ResetPasswordActivity;
import com.jd.jt2.app.vu.mine.loginpassword.LoginByPasswordModel;
import com.jd.jt2.lib.mvp.BaseModel;
import com.jd.jt2.lib.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * 密码登录页面
 */
public class LoginPasswordView extends FrameLayout implements View.OnClickListener, BaseView, View.OnFocusChangeListener {

    public final Context context;
    public final Activity activity;
    public EditText phoneInput;
    public EditText passwordInput;
    public EditText picCodeInput;
    public TextView forgetView;
    public TextView loginButton;
    public TextView passwordToggle;
    public TextView registerView;
    public TextView agreementText;
    public TextView backView;
    public IconFontTextView agreementCheckbox;
    public View phoneLine;
    public View passwordLine;
    public View picCodeLine;
    public ConstraintLayout picCodeLayout;
    public ProgressBar progressBar;

    /**
     * Wherever its model is used below, the model is cast to LoginByPasswordModel, so it must be
     * of that type.
     */
    public PasswordLoginBase presenter;

    /**
     * updateLoginButton reads these flags; agreed is set by the checkbox branch of onClick and
     * picCodeFilled by picCodeWatcher, while phoneFilled is never assigned in this class.
     */
    public boolean phoneFilled;
    public boolean agreed;
    public boolean picCodeFilled;
    public ImageView picCodeImage;

    public LoginPasswordView(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        this.context = activity;
        LayoutInflater.from(activity).inflate(R.layout.login_password, this, true);

        phoneInput = findViewById(R.id.edit_phone);
        passwordInput = findViewById(R.id.edit_phone_code);
        picCodeInput = findViewById(R.id.edit_pic_code);
        forgetView = findViewById(R.id.tv_forget);
        loginButton = findViewById(R.id.tv_login);
        passwordToggle = findViewById(R.id.icon_pwd);
        registerView = findViewById(R.id.tv_register);
        phoneLine = findViewById(R.id.phone_line);
        passwordLine = findViewById(R.id.phone_code_line);
        picCodeLine = findViewById(R.id.pic_code_line);
        progressBar = findViewById(R.id.progressBar);
        backView = findViewById(R.id.tv_password);
        agreementCheckbox = findViewById(R.id.icon_checkbox);
        agreementText = findViewById(R.id.tv_agreement);
        picCodeLayout = findViewById(R.id.cl_pic_code);
        picCodeImage = findViewById(R.id.iv_pic_code);

        // The presenter gets this view before the model is built, so the model's constructor
        // receives a presenter already linked to the view; the null check matters only if
        // PasswordLoginBase creates a model itself.
        presenter = new PasswordLoginBase();
        presenter.view = this;
        if (presenter.model == null) {
            presenter.model = new LoginByPasswordModel(presenter);
        }

        forgetView.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registerView.setOnClickListener(this);
        passwordToggle.setOnClickListener(this);
        backView.setOnClickListener(this);
        agreementCheckbox.setOnClickListener(this);
        picCodeImage.setOnClickListener(this);

        // Focus listeners drive the underline color and the phone check in onFocusChange.
        phoneInput.setOnFocusChangeListener(this);
        passwordInput.setOnFocusChangeListener(this);
        picCodeInput.setOnFocusChangeListener(this);

        // picCodeWatcher is set by a field initializer, which Java runs right after super(), so it
        // is already non-null here.
        picCodeInput.addTextChangedListener(picCodeWatcher);

        InputUtils.setHintWithSmallSize(getResources().getString(R.string.login_hint), phoneInput);
        InputUtils.setHintWithSmallSize(getResources().getString(R.string.login_password_hint), passwordInput);
        InputUtils.setHintWithSmallSize(getResources().getString(R.string.login_phone_code_hint), picCodeInput);
        // These starting glyphs are the ones onClick compares against, so the first tap on each
        // icon takes its first branch: the password becomes visible and agreed becomes true.
        passwordToggle.setText("\ue6c1");
        agreementCheckbox.setText("\ue6c3");
        agreementCheckbox.setTextColor(activity.getColor(R.color.color_C1C1C1));

        // The agreement line is the prefix followed by two clickable parts, and each span covers
        // its whole string, from 0 to its length.
        SpannableString prefix = new SpannableString(getResources().getString(R.string.agreement));
        SpannableString userAgreement = new SpannableString(getResources().getString(R.string.agreement1));
        userAgreement.setSpan(new UserAgreementSpan(this), 0, userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString privacyAgreement = new SpannableString(getResources().getString(R.string.agreement2));
        privacyAgreement.setSpan(new PrivacyAgreementSpan(this), 0, privacyAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementText.append(prefix);
        agreementText.append(userAgreement);
        agreementText.append(privacyAgreement);
        // LinkMovementMethod delivers taps to the ClickableSpans; the transparent highlight keeps
        // a tapped span from being painted with a background.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setHighlightColor(Color.TRANSPARENT);

        // Groups the phone and password fields in one EditTextWatcher, whose listener is given
        // this view.
        EditTextWatcher validityWatcher = new EditTextWatcher(null);
        ArrayList<EditText> list = new ArrayList<>();
        list.add(phoneInput);
        list.add(passwordInput);
        validityWatcher.setEditTexts(list);
        validityWatcher.listener = new LoginValidityListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register: { // 注册
                StringHelper.openActivity(activity, BindPhoneActivity.class);
                break;
            }
            case R.id.tv_forget: { // 忘记密码
                StringHelper.openActivity(activity, ResetPasswordActivity.class);
                break;
            }
            case R.id.icon_checkbox: { // 协议同意勾选
                // The checkbox state is read from the glyph currently shown, not from agreed, so
                // both branches change the text and the flag together.
                if ("\ue6c3".contentEquals(agreementCheckbox.getText())) {
                    agreed = true;
                    agreementCheckbox.setText("\ue722");
                    agreementCheckbox.setTextColor(context.getColor(R.color.titleBlue));
                } else {
                    agreed = false;
                    agreementCheckbox.setText("\ue6c3");
                    agreementCheckbox.setTextColor(context.getColor(R.color.color_C1C1C1));
                }
                // Re-evaluated at once so the button reflects the new agreement state.
                updateLoginButton(phoneFilled, agreed, picCodeFilled);
                break;
            }
            case R.id.icon_pwd: { // 密码明暗文切换
                // The visibility state is likewise kept in the toggle's text.
                if ("\ue6c1".contentEquals(passwordToggle.getText())) {
                    passwordToggle.setText("\ue6c2");
                    passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    passwordToggle.setText("\ue6c1");
                    passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                passwordInput.setSelection(passwordInput.getText().length());
                break;
            }
            case R.id.tv_login: { // 登录点击
                String phone = StringHelper.getTrimmedText(phoneInput);
                String password = StringHelper.getTrimmedText(passwordInput);
                String picCode = StringHelper.getTrimmedText(picCodeInput);

                // An empty phone or password shows its hint as a toast and returns before the
                // progress bar appears; the picture code is not checked and is passed on even when
                // empty.
                if (CommonUtils.isEmptyStr(phone)) {
                    CommonUtils.showToast(getContext(), getResources().getString(R.string.login_hint));
                    return;
                }
                if (CommonUtils.isEmptyStr(password)) {
                    CommonUtils.showToast(getContext(), getResources().getString(R.string.login_password_hint));
                    return;
                }
                progressBar.setVisibility(View.VISIBLE);
                // Clearing the phone field's focus fires onFocusChange, so if the phone had focus
                // and holds text, showVerifyCode is called again here.
                phoneInput.clearFocus();
                passwordInput.clearFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
                // LoginSubmitConsumer is handed the presenter along with the trimmed phone,
                // password and picture code; Optional skips it if presenter is null.
                Optional.ofNullable(presenter).ifPresent(new LoginSubmitConsumer(this, phone, password, picCode));
                break;
            }
            case R.id.iv_pic_code: { // 点击图形验证码刷新
                // loadPicCode serves as the callback for the fetched code string; with no model,
                // the tap does nothing.
                Consumer<String> consumer = this::loadPicCode;
                BaseModel model = presenter.model;
                if (model != null) {
                    ((LoginByPasswordModel) model).fetchVerifyCode(consumer);
                }
                break;
            }
            case R.id.tv_password: {
                // Finishes the hosting activity rather than just hiding this view.
                activity.finish();  // 关闭密码登录页面
                break;
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) { // 焦点变化
        // Every case first recolors its underline; only the phone field does more.
        switch (v.getId()) {
            case R.id.edit_phone: {
                setFocusHighlight(phoneLine, hasFocus);
                // Only losing focus with a nonempty trimmed phone reaches the model, so gaining
                // focus or an empty field stops after the color change.
                if (hasFocus) {
                    break;
                }
                String phone = StringHelper.getTrimmedText(phoneInput);
                if (CommonUtils.isEmptyStr(phone)) {
                    break;
                }
                ErrorMessageConsumer callback = new ErrorMessageConsumer(this);
                BaseModel model = presenter.model;
                if (model != null) {
                    ((LoginByPasswordModel) model).showVerifyCode(phone, callback);
                }
                break;
            }
            case R.id.edit_phone_code: {
                setFocusHighlight(passwordLine, hasFocus);
                break;
            }
            case R.id.edit_pic_code: {
                setFocusHighlight(picCodeLine, hasFocus);
                break;
            }
        }
    }

    /**
     * Colors the underline with color_0479FE while focused and with color_EAEAEA otherwise.
     */
    public final void setFocusHighlight(View line, boolean hasFocus) {
        if (hasFocus) {
            line.setBackgroundColor(context.getColor(R.color.color_0479FE));
        } else {
            line.setBackgroundColor(context.getColor(R.color.color_EAEAEA));
        }
    }

    /**
     * Enables the button in two cases, keyed on the picture code row: when the row is VISIBLE, all
     * three flags are needed, and when it is GONE, only phone and agreement. An INVISIBLE row, or
     * any missing flag, disables it. For example, with the row GONE, phoneFilled true, agreed true
     * and picCodeFilled false, the button is enabled; the same flags with the row VISIBLE disable
     * it. The password is not part of the check.
     */
    public final void updateLoginButton(boolean phoneFilled, boolean agreed, boolean picCodeFilled) {
        if (picCodeLayout.getVisibility() == View.VISIBLE && phoneFilled && agreed && picCodeFilled) {
            loginButton.setEnabled(true);
            loginButton.setTextColor(context.getColor(R.color.background));
        } else if(picCodeLayout.getVisibility() == View.GONE && phoneFilled && agreed) {
            loginButton.setEnabled(true);
            loginButton.setTextColor(context.getColor(R.color.background));
        } else {
            loginButton.setEnabled(false);
            loginButton.setTextColor(context.getColor(R.color.hui60));
        }
    }

    /**
     * The string is Glide's load source. Skipping both caches and using the current time as the
     * signature makes each call a fresh load, so a refreshed code never shows the previous image.
     */
    public final void loadPicCode(String bitmap) {
        Glide.with(context)
                .load(bitmap)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(new ObjectKey(System.currentTimeMillis()))
                .into(picCodeImage);
    }

    public final TextWatcher picCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Recomputed from the trimmed text after every edit, so whitespace alone counts as
            // empty, and then the button is refreshed.
            picCodeFilled = !CommonUtils.isEmptyStr(picCodeInput.getText().toString().trim());
            updateLoginButton(phoneFilled, agreed, picCodeFilled);
        }
    };
}
