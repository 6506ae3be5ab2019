/*
 * Builds the first reset-password screen as a FrameLayout: it inflates the layout into itself,
 * gives the phone and verification-code fields small-size hints and sets glyph text on the two
 * icon views. Tapping the next button opens ResetPasswordSubmitActivity through
 * StringHelper.openActivity, using the activity passed to the constructor.
 */
package app.login.resetpwd;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.net.StringHelper;
import app.util.InputUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.mine.ResetPasswordSubmitActivity;
import com.jd.jt2.lib.widget.IconFontTextView;

public class ResetPwdView extends FrameLayout implements View.OnClickListener {

    public IconFontTextView phoneIcon;
    public IconFontTextView pwdIcon;
    public TextView nextButton;
    public EditText phoneEdit;
    public EditText phoneCodeEdit;
    public Context context;
    /**
     * Kept so the click handler can start the next screen from the hosting activity.
     */
    public Activity activity;
    public ResetPwdView(@NonNull Activity activity) {
        super(activity);

        this.activity = activity;
        context = activity;
        // Inflating with attachToRoot true makes the layout's views children of this view, which
        // is why the findViewById calls below can reach them.
        LayoutInflater.from(activity).inflate(R.layout.login_reset_pwd, this, true);

        phoneIcon = findViewById(R.id.icon_phone);
        pwdIcon = findViewById(R.id.icon_pwd);
        nextButton = findViewById(R.id.tv_next);
        phoneEdit = findViewById(R.id.edit_phone);
        phoneCodeEdit = findViewById(R.id.edit_phone_code);

        // This view handles the click itself, and onClick dispatches on the view id.
        nextButton.setOnClickListener(this);

        phoneIcon.setText("\ue6c6");
        pwdIcon.setText("\ue6c5");

        InputUtils.setHintWithSmallSize(getResources().getString(R.string.login_phone_hint), phoneEdit);
        InputUtils.setHintWithSmallSize(getResources().getString(R.string.login_phone_code_hint), phoneCodeEdit);
    }

    @Override
    public void onClick(View view) {
        // Only the next button has an action; any other id falls through to the empty default.
        switch (view.getId()) {
            case R.id.tv_next:
                goToResetPasswordSubmit(activity);
                break;
            default:
                break;
        }
    }

    private void goToResetPasswordSubmit(Activity activity) {
        StringHelper.openActivity(activity, ResetPasswordSubmitActivity.class);
    }
}
