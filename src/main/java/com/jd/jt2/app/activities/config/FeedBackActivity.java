/*
 * Collects user feedback: the user picks one of three message types, with type 1 selected at
 * start, and types some text. Submit rejects empty text with a toast. Otherwise it shows loading
 * and posts messageType and msgConnect to FEEDBACK_URL through NetworkClient. The request runs on
 * the IO scheduler, results arrive on the main thread at a SubmitResultConsumer wrapping
 * FeedBackSuccessCallback, and errors go to SubmitErrorToastConsumer.
 */
package com.jd.jt2.app.activities.config;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.config.ApiUrls;
import app.util.AppApi;
import app.util2.AppUtils;
import app.util.NetworkClient;
import app.util.SubmitErrorToastConsumer;
import app.util.SubmitResultConsumer;
import app.activity.events.BaseActivity;
import app.activity.callbacks.FeedBackSuccessCallback;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class FeedBackActivity
        extends BaseActivity
        implements View.OnClickListener {

    /**
     * Selected feedback type, from 1 to 3; selectType keeps it in step with the highlighted view,
     * and it is sent as a string parameter.
     */
    public int messageType = 1;

    public EditText contentEdit;

    public TextView type1Text,
            type2Text,
            type3Text;

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.itemTypeTV1:
                selectType(1);
                break;
            case R.id.itemTypeTV2:
                selectType(2);
                break;
            case R.id.itemTypeTV3:
                selectType(3);
                break;
            case R.id.submitTV:

                int type = messageType;
                String content = contentEdit.getText().toString().trim();
                FeedBackSuccessCallback callback = new FeedBackSuccessCallback(this);
                if (TextUtils.isEmpty(content)) {
                    AppUtils.showToast(AppApplication.instance, "反馈内容不能为空");
                } else {
                    AppApi.showLoading();
                    NetModel.RequestModel model = new NetModel.RequestModel().url(ApiUrls.FEEDBACK_URL)
                            .addParam("messageType", "" + type).addParam("msgConnect", content);
                    NetworkClient.INSTANCE.requestJson(model).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                            .subscribe(new SubmitResultConsumer(callback), SubmitErrorToastConsumer.INSTANCE, Functions.EMPTY_ACTION);
                }

                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        applyStatusBarStyle();
        initBackButton();
        setTitleText("用户反馈");

        contentEdit = findViewById(R.id.contentET);
        type1Text = findViewById(R.id.itemTypeTV1);
        type2Text = findViewById(R.id.itemTypeTV2);
        type3Text = findViewById(R.id.itemTypeTV3);

        type1Text.setOnClickListener(this);
        type2Text.setOnClickListener(this);
        type3Text.setOnClickListener(this);

        findViewById(R.id.submitTV).setOnClickListener(this);

        // Sets the initial selection so messageType and the highlighted view agree before any
        // click.
        selectType(1);

    }

    /**
     * Stores the type, clears all three selections, then marks the matching view. A value outside
     * 1 to 3 is still stored but leaves no view selected.
     */
    public final void selectType(int type) {
        messageType = type;
        type1Text.setSelected(false);
        type2Text.setSelected(false);
        type3Text.setSelected(false);

        if (type == 1) {
            type1Text.setSelected(true);
        } else if (type == 2) {
            type2Text.setSelected(true);
        } else if (type == 3) {
            type3Text.setSelected(true);
        }
    }

}
