/*
 * Shows one schedule entry read-only: onCreate reads the RiLiDataBean passed under the extra key
 * bean and fills the text views with its type label, address, formatted start and end times,
 * remark and dealContent.
 */
package com.jd.jt2.app.activities.config;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.ImageUtils;
import app.activity.events.BaseActivity;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.RiLiDataBean;

public class YuYueRiLiInfoActivity extends BaseActivity implements View.OnClickListener {

    public RiLiDataBean reservationBean;

    public TextView typeNameTV,addressTV,startTV,endTV,contentTV,dealContentTV;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyueriliinfo);
        applyStatusBarStyle();
        // The launching intent must carry a RiLiDataBean under bean; every step from the type
        // check on dereferences it.
        reservationBean = (RiLiDataBean) getIntent().getSerializableExtra("bean");
        initBackButton();
        setTitleText("日程详情");

        typeNameTV = findViewById(R.id.typeNameTV);
        addressTV = findViewById(R.id.addressTV);
        startTV = findViewById(R.id.startTV);
        endTV = findViewById(R.id.endTV);
        contentTV = findViewById(R.id.contentTV);
        dealContentTV = findViewById(R.id.dealcontentTV);

        // The constant is on the left, so a null type falls through to the else branch; type 4 and
        // any value outside 1 to 3 both show 其他.
        if("1".equals(reservationBean.reservationType))
            typeNameTV.setText("重要公司财报说明会");
        else if("2".equals(reservationBean.reservationType))
            typeNameTV.setText("上市公司路演");
        else if("3".equals(reservationBean.reservationType))
            typeNameTV.setText("财经会议");
        else if("4".equals(reservationBean.reservationType))
            typeNameTV.setText("其他");
        else
            typeNameTV.setText("其他");

        addressTV.setText(reservationBean.address);

        // startTime and endTime are turned into strings before formatting, with year, month, day,
        // hour and minute in the pattern.
        String startStr = ImageUtils.formatTimestamp("" + reservationBean.startTime, "yyyy年MM月dd日 HH：mm");
        startTV.setText(startStr);
        String endStr = ImageUtils.formatTimestamp("" + reservationBean.endTime, "yyyy年MM月dd日 HH：mm");
        endTV.setText(endStr);

        contentTV.setText(reservationBean.remark);
        dealContentTV.setText(reservationBean.dealContent);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {

        }
    }



}
