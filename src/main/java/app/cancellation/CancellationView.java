package app.cancellation;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.dialog2.DialogUtils;
import app.net.StringHelper;
import app.stock.optional.ActionCallback;
import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.UserBean;
import com.jd.jt2.lib.widget.IconFontTextView;

public class CancellationView extends FrameLayout implements View.OnClickListener {
    public static final String TAG = CancellationView.class.getSimpleName();

    public TextView title;
    public LinearLayout backButton;
    public Context context;
    public Activity activity;
    public UserBean user;
    public IconFontTextView checkBox;
    public TextView agreement, cancellation, call;
    public View boxView;

    public CancellationView(@NonNull Activity activity) {
        super(activity);
        context = activity;
        this.activity = activity;
        LayoutInflater.from(context).inflate(R.layout.cancellation_vu, this, true);
        title = findViewById(R.id.tv_top_title);
        backButton = findViewById(R.id.ll_top_back);
        checkBox = findViewById(R.id.iconCheckbox);
        agreement = findViewById(R.id.tvAgreement);
        cancellation = findViewById(R.id.tvCancellation);
        boxView = findViewById(R.id.boxView);
        TextView desc = findViewById(R.id.tvDesc);
        call = findViewById(R.id.tvCall);
        backButton.setOnClickListener(new BackClickListener(this));
        boxView.setOnClickListener(this);
        cancellation.setOnClickListener(this);
        call.setOnClickListener(this);
        // The user is captured once here, so the nickname in the later confirm dialog is whatever
        // the application held when the screen was built.
        user = AppApplication.instance.getUserBean();
        title.setText(context.getString(R.string.cancellation_user));

        // Starts with the glyph that onClick treats as blocking cancellation, shown in grey.
        checkBox.setText("\uE6C3");
        checkBox.setTextColor(context.getColor(R.color.color_C1C1C1));

        String strAgreement = context.getString(R.string.cancellation_user_agree);
        SpannableStringBuilder builder = new SpannableStringBuilder(strAgreement);
        // The span runs from index 10 to the end of the string and leaves the first ten characters
        // plain. The string resource must hold at least ten characters, or setSpan throws.
        builder.setSpan(new AgreementSpan(this), 10, strAgreement.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        agreement.setText(builder);
        // LinkMovementMethod routes taps on the text to AgreementSpan.onClick; without it the span
        // is drawn but never fires.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Color 0 is fully transparent, so pressing the link shows no highlight.
        agreement.setHighlightColor(0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.boxView) {
            if ("\uE6C3".contentEquals(this.checkBox.getText())) {
                checkBox.setText("\uE722");
                checkBox.setTextColor(context.getColor(R.color.color_4E7EF4_E2211B));
            } else {
                checkBox.setText("\uE6C3");
                checkBox.setTextColor(context.getColor(R.color.color_C1C1C1));
            }
        } else if (id == R.id.tvCancellation) {
            if (!"\uE722".contentEquals(checkBox.getText())) {
                CommonUtils.showToastView(context, null, R.string.cancellation_agree, 0, 0, false);
            } else {
                String str = StringHelper.startBuilder("您是否确定要注销当前账号：\n")
                        .append(user.nickname).toString();
                // A fresh presenter is made for each confirm, and its onBegin sends the request.
                ActionCallback action = new CancelPresenter(this);
                DialogUtils.showConfirmDialog(context, str, "取消", "确定", action);
            }
        }

    }
}
