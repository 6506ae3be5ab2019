/*
 * Test screen whose two test buttons use the activity as their click listener; onClick finishes
 * the screen for R.id.backIV.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.activity.events.BaseActivity;

import cn.com.cs.app.R;

//测试页面
public class TestActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Dispatches on the view id; R.id.backIV is the only id with a case.
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        applyStatusBarStyle();

        TextView contentTV = findViewById(R.id.contentTV);

        // Both test buttons share this activity's onClick.
        findViewById(R.id.testbt1).setOnClickListener(this);
        findViewById(R.id.testbt2).setOnClickListener(this);
    }
}
