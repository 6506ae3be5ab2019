/*
 * Shows why a membership application was refused, together with the applicant's name, phone, email
 * and description from the VipInfoBean passed in the "vipInfo" extra. The back button closes the
 * screen and the other button opens MemberActivity. A result from request 101 with result code 102
 * is forwarded to this activity's caller before it finishes.
 */
package com.jd.jt2.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.activity.events.StatusBarActivity;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.VipInfoBean;

public class ReasonActivity extends StatusBarActivity implements View.OnClickListener {

    public TextView reasonText;
    public TextView nameInfo;
    public TextView phoneInfo;
    public TextView emailInfo;
    public TextView applyInfo;
    public ImageView backButton;
    public TextView vipRequestButton;
    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reason);
        reasonText = findViewById(R.id.reasonText);
        nameInfo = findViewById(R.id.nameInfo);
        phoneInfo = findViewById(R.id.phoneInfo);
        emailInfo = findViewById(R.id.emailInfo);
        applyInfo = findViewById(R.id.applyInfo);
        backButton = findViewById(R.id.backTo);
        vipRequestButton = findViewById(R.id.intoRequestVip);
        backButton.setOnClickListener(this);
        vipRequestButton.setOnClickListener(this);
        // The extra must be present, because each setText below reads from it without a null
        // check.
        VipInfoBean vipInfoBean = (VipInfoBean) getIntent().getSerializableExtra("vipInfo");
        reasonText.setText(vipInfoBean.getRefuseReason());
        nameInfo.setText(vipInfoBean.getName());
        phoneInfo.setText(vipInfoBean.getPhone());
        emailInfo.setText(vipInfoBean.getUserEmail());
        applyInfo.setText(vipInfoBean.getApplyDesc());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final int code = 102;
        // Only result code 102 with data for request 101 is handled. Its "refresh" flag (false
        // when absent) is copied into a new intent returned under the same code 102, so the caller
        // learns whether to reload.
        if (resultCode == code && data != null) {
            if (requestCode == 101) {
                boolean refresh = data.getBooleanExtra("refresh", false);
                Intent intent = new Intent();
                intent.putExtra("refresh", refresh);
                setResult(code, intent);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id between the two buttons that registered this listener.
        switch (v.getId()) {
            case R.id.backTo:
                finish();
                break;
            case R.id.intoRequestVip:
                MemberActivity.start(this);
                break;
        }
    }
}
