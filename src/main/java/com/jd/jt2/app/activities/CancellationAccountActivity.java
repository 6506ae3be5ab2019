/*
 * Shows a fixed account-cancellation notice. It wires the top bar's back button and title, then
 * colors one slice of the description string blue.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.activity.events.BaseActivity;
import app.activity.events.CancelAccountClickListener;

import cn.com.cs.app.R;

public class CancellationAccountActivity extends BaseActivity {

    public TextView titleView;
    public LinearLayout backButton;
    public TextView descView;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cancellation_account);
        applyStatusBarStyle();

        changeActionBarHeight(findViewById(R.id.clRoot));

        descView = findViewById(R.id.tvDesc);
        titleView = findViewById(R.id.tv_top_title);
        backButton = findViewById(R.id.ll_top_back);
        backButton.setOnClickListener(new CancelAccountClickListener(this));
        titleView.setText(getString(R.string.cancellation));

        String cancelAccountDescribe = getString(R.string.cancellation_account);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(cancelAccountDescribe);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(topActivity.getColor(R.color.titleBlue));
        // The span runs from 26 characters before the end to 6 before it, which covers 20
        // characters. For a 100-character string that is [74, 94). A string shorter than 26
        // characters makes setSpan throw. With EXCLUSIVE_INCLUSIVE, text inserted at the span's
        // end takes the color, but text inserted at its start does not.
        builder.setSpan(blueSpan, cancelAccountDescribe.length() - 26, cancelAccountDescribe.length() - 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        descView.setText(builder);
    }
}
