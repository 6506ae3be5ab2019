/*
 * Builds the second reset-password screen as a FrameLayout: it inflates the submit layout into
 * itself, sets glyph text on the two icon views and gives the new-password and repeat-password
 * fields small-size hints. The submit button is routed to this view's onClick, which switches on
 * the clicked view's id.
 */
package app.login.resetpwdsubmit;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.InputUtils;

import cn.com.cs.app.R;

import com.jd.jt2.lib.widget.IconFontTextView;

public class ResetPwdSubmitView extends FrameLayout implements View.OnClickListener {

    public Context context;
    public EditText pwdEdit;
    public EditText pwdRepeatEdit;
    public TextView submitButton;
    public IconFontTextView phoneIcon;
    public IconFontTextView pwdIcon;

    public ResetPwdSubmitView(@NonNull Activity activity) {
        super(activity);

        context = activity;
        // With attachToRoot true the inflated views become children of this view, so the following
        // findViewById calls resolve against it.
        LayoutInflater.from(activity).inflate(R.layout.login_reset_pwd_submit, this, true);

        phoneIcon = findViewById(R.id.icon_phone);
        pwdIcon = findViewById(R.id.icon_pwd);
        pwdEdit = findViewById(R.id.edit_pwd);
        pwdRepeatEdit = findViewById(R.id.edit_pwd_repeat);
        submitButton = findViewById(R.id.tv_submit);
        // Clicks on submit reach onClick below, which matches on R.id.tv_submit.
        submitButton.setOnClickListener(this);
        phoneIcon.setText("\ue6c6");
        pwdIcon.setText("\ue6c5");

        // Both hints come from string resources and are applied through InputUtils so they show in
        // a smaller size than typed text.
        InputUtils.setHintWithSmallSize(getResources().getString(R.string.reset_new_pwd), pwdEdit);
        InputUtils.setHintWithSmallSize(getResources().getString(R.string.reset_new_pwd_repeat), pwdRepeatEdit);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                break;
            default:
                break;
        }
    }
}
