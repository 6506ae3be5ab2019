/*
 * Edits the user's profile. onCreate binds the fields and, when a token is cached, loads
 * USER_INFO_URL and passes the response through UserInfoConsumer2 to PersonInfoBindCallback.
 * Tapping the avatar opens an option popup whose choice goes to AvatarPickCallback.
 * openImagePicker starts the picker with request code 100, and onActivityResult shows the first
 * picked image and stores its path in imagePath. Submit saves straight away when no image was
 * picked; otherwise it uploads the image first with PersonInfoNicknameCallback. submitInfo sends
 * the name and the stored phone through AppApi.updateUserInfo.
 */
package com.jd.jt2.app.activities.config;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.config.ApiUrls;
import app.dialog2.OptionPopup;
import app.util.AppApi;
import app.util2.AppUtils;
import app.util.ErrorHandler;
import app.util.ImageUtils;
import app.util.KeyValueStore;
import app.util.NetworkClient;
import app.util.UserInfoConsumer2;
import app.activity.events.BaseActivity;
import app.activity.callbacks.AvatarPickCallback;
import app.activity.callbacks.PersonInfoBindCallback;
import app.activity.callbacks.PersonInfoNicknameCallback;
import app.activity.callbacks.PersonInfoSaveAction;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.lib.model.NetModel;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class PersonInfoActivity
        extends BaseActivity
        implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    public EditText nameEdit,
            usernameEdit,
            emailEdit,
            numberEdit,
            cityEdit,
            organEdit,
            classEdit;
    public ImageView headImage;

    /**
     * Local path of the picked avatar. It stays empty until an image is chosen, and it decides
     * whether submit uploads first.
     */
    public String imagePath = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_ITEMS and request 100 must match openImagePicker. Only the first returned image is used,
        // and an empty or missing list is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    ImageItem imageItem = images.get(0);
                    imagePath = imageItem.path;
                    ImageUtils.loadImageWithPlaceholder(topActivity, Uri.fromFile(new File(imagePath)), headImage, R.mipmap.def_head);
                }
            }
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // The keyboard is hidden before any click is handled.
        AppUtils.hideKeyboard(topActivity);
        switch (view.getId()) {
            case R.id.headll:
                OptionPopup popup = new OptionPopup(topActivity, R.layout.camearsheet_pop);
                popup.showWithCallback(new AvatarPickCallback(this));
                break;
            case R.id.cancelTV:
                finish();
                break;
            case R.id.submitTV:
                // With no picked image, submitInfo receives the empty path directly; otherwise the
                // upload runs first and PersonInfoNicknameCallback handles what follows.
                if (AppUtils.isEmptyStr(imagePath)) {
                    submitInfo(imagePath);
                } else {
                    AppApi.uploadFile(imagePath, new PersonInfoNicknameCallback(this));
                }
                break;
        }
    }

    /**
     * Only the name field is sent, and the phone comes from the current user bean rather than from
     * an edit field. imageUrl is handed to PersonInfoSaveAction together with the save callback
     * rather than put into the request.
     */
    public final void submitInfo(String imageUrl) {

        String phoneNumber = AppApplication.instance.getUserBean().phone;

        AppApi.updateUserInfo(
                nameEdit.getText().toString().trim(),
                phoneNumber,
                new PersonInfoSaveAction(this, imageUrl));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personinfo);
        applyStatusBarStyle();
        initBackButton();
        setTitleText("个人信息");

        headImage = findViewById(R.id.headIV);
        nameEdit = findViewById(R.id.nameET);
        usernameEdit = findViewById(R.id.usernameET);
        emailEdit = findViewById(R.id.emailET);
        numberEdit = findViewById(R.id.numberET);
        cityEdit = findViewById(R.id.cityET);
        organEdit = findViewById(R.id.organET);
        classEdit = findViewById(R.id.classET);
        findViewById(R.id.headll).setOnClickListener(this);
        findViewById(R.id.cancelTV).setOnClickListener(this);
        findViewById(R.id.submitTV).setOnClickListener(this);

        PersonInfoBindCallback callback = new PersonInfoBindCallback(this);
        String token = KeyValueStore.cache.decodeString("token", "");
        // Without a cached token no request is made and the fields stay empty. With one, loading
        // is shown, the request runs on IO, results are delivered on the main thread, and errors
        // go to ErrorHandler.
        if (!TextUtils.isEmpty(token)) {
            AppApi.showLoading();
            NetModel.RequestModel model = new NetModel.RequestModel().url(ApiUrls.USER_INFO_URL).addParam("token", token);
            NetworkClient.INSTANCE.requestJson(model).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new UserInfoConsumer2(callback), ErrorHandler.INSTANCE, Functions.EMPTY_ACTION);
        }
    }

    /**
     * Type 0 adds the TAKE extra for the picker; any other type opens the grid without it. Request
     * code 100 is the code onActivityResult checks.
     */
    public final void openImagePicker(int type) {
        Intent intent = new Intent(topActivity, ImageGridActivity.class);
        if (type == 0) {
            intent.putExtra("TAKE", true);
        }
        startActivityForResult(intent, 100);
    }

}
