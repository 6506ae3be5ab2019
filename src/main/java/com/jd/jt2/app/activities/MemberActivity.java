/*
 * Opens a single-fragment screen showing MemberFragment in the frame layout. MemberActivity.start
 * opens it for a result with request code 101 from the given Activity. When an ImagePicker result
 * for request 100 comes back, the first chosen image path is handed to the fragment's form view as
 * the head image.
 */
package com.jd.jt2.app.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import app.member.view.MemberFormView;
import app.main.core.ui.page.member.MemberFragment;

import cn.com.cs.app.R;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * 会员信息界面
 */
public class MemberActivity extends BaseActivity {
    public static final String TAG = MemberActivity.class.getSimpleName();
    /**
     * Set in onCreate; onActivityResult casts it to MemberFragment to reach formView.
     */
    public Fragment fragment;


    /**
     * 启动此Activity
     *
     * @param context
     */
    public static void start(Context context) {
        // The cast means context must be an Activity. Request code 101 is the one
        // MainActivity.onActivityResult checks for a VIP info reload.
        Intent intent = new Intent(context, MemberActivity.class);
        ((Activity) context).startActivityForResult(intent, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 with RESULT_CODE_ITEMS carries the EXTRA_RESULT_ITEMS image list. Only the
        // first image is used as the head image, and an empty or missing list changes nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 100) {
            ArrayList<ImageItem> result = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (result != null && result.size() > 0) {
                ImageItem image = result.get(0);
                String path = image.path;
                if (this.fragment != null) {
                    // Guarded twice, because the fragment or its form view may not exist yet when
                    // the result arrives.
                    MemberFormView formView = ((MemberFragment) fragment).formView;
                    if (formView != null) {
                        formView.setHeadImg(path);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        applyStatusBarStyle();

        // A new MemberFragment replaces whatever the container held, tagged with this activity's
        // TAG.
        fragment = new MemberFragment();
        androidx.fragment.app.FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.replace(R.id.manager_root, fragment, TAG);
        tx.commitAllowingStateLoss();

    }
}
