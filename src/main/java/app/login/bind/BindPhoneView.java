/*
 * Builds the phone-binding screen: it inflates the layout, wires a presenter and model, renders
 * the agreement links and reacts to taps on the checkbox, login and get-code controls. The login
 * button's state depends on two flags kept here: agreementChecked, which onClick flips, and
 * inputsValid, which InputValidityListener sets. Each change calls updateLoginButton with both
 * flags. A login tap checks the trimmed phone and code, then shows the progress bar, drops focus,
 * hides the keyboard and calls finishActivitiesUntilLogin. The agreement spans and the validity
 * listener each hold a reference back to this view.
 */
package app.login.bind;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.mvp.BaseView;
import app.net.StringHelper;
import app.util.CommonUtils;
import app.util.EditTextWatcher;
import app.util.InputUtils;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.vu.mine.bindPhone.BindPhoneModel;
import com.jd.jt2.lib.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.List;

public class BindPhoneView extends FrameLayout implements View.OnClickListener, BaseView {

    public Activity activity;
    public Context context;
    public TextView phoneTitle;
    public EditText phoneInput;
    public EditText codeInput;

    public TextView loginButton;
    public IconFontTextView checkbox;
    public TextView agreementText;
    public TextView getCodeButton;
    public ProgressBar progressBar;

    /**
     * Presenter created in the constructor. Its view points back here, and its model is created
     * only if it is not already set.
     */
    public BindPhoneBase model;

    /**
     * 协议勾选状态，默认为 <code>false</code>
     */
    public boolean agreementChecked = false;
    /**
     * 2个输入框内容是否有效，默认为 <code>false</code>
     * <p>
     * 由输入有效性监听更新此状态
     */
    public boolean inputsValid = false;

    /**
     * Takes an Activity rather than any Context because onClick uses it to look up the
     * input-method service. The layout is inflated with attachToRoot true, so the findViewById
     * calls below find children of this view.
     */
    public BindPhoneView(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        this.context = activity;
        LayoutInflater.from(activity).inflate(R.layout.login_bind, this, true);

        phoneTitle = findViewById(R.id.tv_bind_phone);
        phoneInput = findViewById(R.id.edit_phone);
        codeInput = findViewById(R.id.edit_phone_code);
        loginButton = findViewById(R.id.tv_login);
        checkbox = findViewById(R.id.icon_checkbox);
        agreementText = findViewById(R.id.tv_agreement);
        getCodeButton = findViewById(R.id.tv_code);
        progressBar = findViewById(R.id.progressBar);

        model = new BindPhoneBase();
        model.view = this;
        // Guarded so that an existing model on the presenter is not replaced.
        if (model.model == null) {
            model.model = new BindPhoneModel(model);
        }

        checkbox.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        phoneTitle.setText(getResources().getString(R.string.bind_phone));
        InputUtils.setHintWithSmallSize(getResources().getString(R.string.login_phone_hint), phoneInput);
        InputUtils.setHintWithSmallSize(getResources().getString(R.string.login_phone_code_hint), codeInput);
        // The checkbox starts on the glyph that onClick treats as unticked, which matches
        // agreementChecked being false.
        checkbox.setText("\ue6c3");
        checkbox.setTextColor(context.getColor(R.color.color_C1C1C1));

        // The agreement line is a plain prefix followed by two clickable pieces. Each span covers
        // its whole string, so tapping anywhere in a piece opens its page.
        SpannableString agree = new SpannableString(getResources().getString(R.string.agreement));
        SpannableString userAgreement = new SpannableString(getResources().getString(R.string.agreement1));
        userAgreement.setSpan(new UserAgreementSpan(this), 0, userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString privacyAgreement = new SpannableString(getResources().getString(R.string.agreement2));
        privacyAgreement.setSpan(new PrivacyAgreementSpan(this), 0, privacyAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementText.append(agree);
        agreementText.append(userAgreement);
        agreementText.append(privacyAgreement);
        // LinkMovementMethod is what lets the ClickableSpans receive taps. The transparent
        // highlight color stops a colored block from showing when a link is pressed.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setHighlightColor(Color.TRANSPARENT);

        // 注册 输入有效性监听
        EditTextWatcher validityWatcher = new EditTextWatcher(null);
        List<EditText> editTexts = new ArrayList<>();
        editTexts.add(phoneInput);
        editTexts.add(codeInput);
        validityWatcher.setEditTexts(editTexts);
        // Validity changes for these two inputs go through InputValidityListener into inputsValid
        // and the button state.
        validityWatcher.listener = new InputValidityListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_checkbox -> {
                // The displayed glyph, not agreementChecked, decides which way the toggle goes.
                // The starting glyph switches to checked with the titleBlue color, and any other
                // text switches back to unchecked.
                if ("\ue6c3".contentEquals(checkbox.getText())) {
                    agreementChecked = true;
                    checkbox.setText("\ue722");
                    checkbox.setTextColor(context.getColor(R.color.titleBlue));
                } else {
                    agreementChecked = false;
                    checkbox.setText("\ue6c3");
                    checkbox.setTextColor(context.getColor(R.color.color_C1C1C1));
                }
                // Re-evaluates the button with the last reported input validity, so the button
                // reflects both conditions.
                updateLoginButton(inputsValid, agreementChecked);
            }
            case R.id.tv_login -> {
                // Trimmed values are checked, so surrounding spaces do not count toward length.
                // The code needs at least 6 characters: for example, a 5-character code shows the
                // code toast and stops here.
                String phone = StringHelper.getTrimmedText(phoneInput);
                String code = StringHelper.getTrimmedText(codeInput);
                if (!InputUtils.isPhoneNumber(phone)) {
                    CommonUtils.showToast(getContext(), getResources().getString(R.string.mine_login_correct_phone));
                } else if (code.length() < 6) {
                    CommonUtils.showToast(getContext(), getResources().getString(R.string.mine_login_correct_code));
                } else {
                    // Reached only when both checks pass. Focus is cleared and the keyboard is
                    // hidden using the code input's window token before finishActivitiesUntilLogin
                    // is called.
                    progressBar.setVisibility(VISIBLE);
                    phoneInput.clearFocus();
                    codeInput.clearFocus();
                    InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
                    AppApplication.finishActivitiesUntilLogin();
                }
            }
            case R.id.tv_code -> {
                // Unlike the login branch, this one checks the untrimmed text as it was typed.
                String phone = phoneInput.getText().toString();
                if (!InputUtils.isPhoneNumber(phone)) {
                    CommonUtils.showToast(getContext(), getResources().getString(R.string.mine_login_correct_phone));
                }
            }
        }
    }

    /**
     * Enables the button with the background text color only when both arguments are true, and
     * otherwise disables it with the hui60 color. For example, valid inputs with an unticked
     * agreement leave the button disabled.
     */
    public final void updateLoginButton(boolean inputLengthAvailable, boolean checkBoxChecked) {
        if (inputLengthAvailable && checkBoxChecked) {
            loginButton.setEnabled(true);
            loginButton.setTextColor(context.getColor(R.color.background));
        } else {
            loginButton.setEnabled(false);
            loginButton.setTextColor(context.getColor(R.color.hui60));
        }
    }

}
