/*
 * Shows a share image screen: the close icon finishes the activity, and tapping the image opens a
 * SharePopup set up for an image share, with a ShareImageSaveCallback that holds this activity.
 */
package com.jd.jt2.app.activities.config;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.dialog2.SharePopup;
import app.activity.events.BaseActivity;
import app.activity.callbacks.ShareImageSaveCallback;

import cn.com.cs.app.R;

import java.util.HashMap;

public class ShareActivity extends BaseActivity implements View.OnClickListener {

    public ImageView imageView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        applyStatusBarStyle();
        findViewById(R.id.closeIV).setOnClickListener(this);
        imageView = findViewById(R.id.imageIV);
        imageView.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeIV:
                finish();
                break;
            case R.id.imageIV:
                // The popup's parameters are fixed: type is image and image is the literal
                // imagepro; nothing from the ImageView is passed.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("type", "image");
                hashMap.put("image", "imagepro");
                SharePopup sharePopup = new SharePopup(topActivity, true);
                // The callback is assigned before showWithParams so it is set by the time the
                // popup appears.
                sharePopup.callback = new ShareImageSaveCallback(this);
                sharePopup.showWithParams(hashMap);
                break;
        }
    }

}
