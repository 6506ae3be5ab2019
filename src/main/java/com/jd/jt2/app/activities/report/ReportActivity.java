/*
 * Lets the user report an item. The activity sets up a ReportPresenter with itself as the view and
 * a model made on demand. It binds seven reason radio buttons, a text box and a submit button, and
 * reads the item's id and type from the intent. Submit clicks go to a ReportClickListener holding
 * this activity; when the presenter reports success, the activity shows a toast and closes itself.
 */
package com.jd.jt2.app.activities.report;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.CommonUtils;
import app.activity.events.BaseActivity;
import app.report.ReportClickListener;
import app.vu.report.ReportPresenter;
import app.vu.report.ReportView;

import cn.com.cs.app.R;

public class ReportActivity extends BaseActivity implements ReportView {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Both values come from the "infoId" and "infoType" extras and are null when those extras are
     * absent.
     */
    public String reportInfoId;
    public String reportInfoType;
    public RadioGroup reportGroup;
    public RadioButton reportOption1;
    public RadioButton reportOption2;
    public RadioButton reportOption3;
    public RadioButton reportOption4;
    public RadioButton reportOption5;
    public RadioButton reportOption6;
    public RadioButton reportOption7;
    public EditText contentEdit;
    public TextView submitButton;

    public ReportPresenter reportPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_report);
        applyStatusBarStyle();

        changeActionBarHeight(findViewById(R.id.ll_root));
        initBackButton();
        setTitleText("举报理由");

        reportPresenter = new ReportPresenter();
        // The view is attached before the model is created, so the presenter already has its view
        // when createModel runs.
        reportPresenter.view = this;
        // A model is created only if the presenter does not already have one, so an existing model
        // is never replaced.
        if (reportPresenter.model == null) {
            reportPresenter.model = reportPresenter.createModel();
        }

        reportGroup = findViewById(R.id.rg_report);
        reportOption1 = findViewById(R.id.rb_report_1);
        reportOption2 = findViewById(R.id.rb_report_2);
        reportOption3 = findViewById(R.id.rb_report_3);
        reportOption4 = findViewById(R.id.rb_report_4);
        reportOption5 = findViewById(R.id.rb_report_5);
        reportOption6 = findViewById(R.id.rb_report_6);
        reportOption7 = findViewById(R.id.rb_report_7);
        contentEdit = findViewById(R.id.et_report_content);
        submitButton = findViewById(R.id.submitBt);
        // The listener holds the activity itself, which exposes the radio buttons, text box and
        // info fields as public members.
        submitButton.setOnClickListener(new ReportClickListener(ReportActivity.this));

        // Read after the click listener is attached, but still inside onCreate, so the fields are
        // set before any click can be handled.
        reportInfoId = getIntent().getStringExtra("infoId");
        reportInfoType = getIntent().getStringExtra("infoType");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because onDestroy can run even if onCreate stopped before the presenter was
        // assigned.
        if(reportPresenter != null){
            reportPresenter.destroy();
        }
    }

    @Override
    public void onReportSuccess() {
        CommonUtils.showToast(ReportActivity.this, "举报成功");
        // Closing the screen after the toast means a successful report cannot be submitted twice
        // from it.
        finish();
    }
}
