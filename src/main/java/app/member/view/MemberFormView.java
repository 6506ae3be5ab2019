/*
 * A full-screen member application form. It shows the name and phone from the application's user
 * bean, takes an email, a description counted against 120 characters, and a head image, then
 * submits them. The constructor wires a MemberPresenter to this view and gives it a MemberMode,
 * which keeps the presenter and reaches this view through it later. On submit the inputs are
 * checked in order: the name, then the email pattern, then emoji-like code points in the
 * description. The first failure shows a toast and stops. Otherwise the request runs on the io
 * scheduler, MemberInfoConsumer checks the reply, and MemberViewRunnable calls finishWithResult.
 */
package app.member.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.config.ApiUrls;
import app.areacode.popup.AreaCodePopup;
import app.dialog2.OptionPopup;
import app.net.StringHelper;
import app.stock.optional.SelectionCallback;
import app.ui.adapter.AreaCodeAdapter;
import app.util.ApiClient;
import app.util.CommonUtils;
import app.util.ImageUtils;
import app.util.InputUtils;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.AreaCodesBean;
import com.jd.jt2.app.bean.UserBean;
import com.jd.jt2.app.vu.member.MemberMode;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;
import com.jd.jt2.lib.widget.IconFontTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class MemberFormView extends FrameLayout implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener, MemberView {
    public RelativeLayout emptyLayout;
    public LinearLayout rootLayout;
    public ScrollView scrollView;
    public TextView cancelText;
    public TextView submitText;
    public TextView areaText;
    public EditText phoneEdit;
    public EditText emailEdit;
    public EditText descEdit;
    public IconFontTextView addIcon;
    public ImageView headImage;
    public TextView countText;
    public TextView phoneText;
    public TextView nameText;
    /**
     * Used to build the area popup; nothing here assigns it, so it must be set before the popup is
     * first built.
     */
    public List<AreaCodesBean> areaCodes;
    /**
     * Set only by setHeadImg with a non-empty value and sent as businessCard, so it stays null
     * until an image is set.
     */
    public String headImgUrl;
    public Activity activity;
    public Context context;
    public AreaCodePopup areaPopup;
    /**
     * Index of the chosen area code, kept so the popup reopens with that row highlighted and
     * scrolled to.
     */
    public int areaIndex = 0;
    public MemberPresenter presenter;
    /**
     * Ignores data that is not an AreaCodesBean; otherwise it stores the index and shows the
     * bean's getCn text.
     */
    public SelectionCallback areaSelectListener = new SelectionCallback() {
        @Override
        public void onSelectionChanged(int index, Object data) {
            if (data instanceof AreaCodesBean) {
                areaIndex = index;
                AreaCodesBean bean = (AreaCodesBean) data;
                areaText.setText(bean.getCn());
            }
        }
    };

    public MemberFormView(@NonNull Activity context) {
        super(context);
        this.context = context;
        this.activity = context;
        LayoutInflater.from(context).inflate(R.layout.member_vu_item, this, true);

        // The model is built only when absent and keeps the presenter, which is how
        // MemberViewRunnable later reaches this view through presenter.view.
        presenter = new MemberPresenter();
        presenter.view = this;
        if (presenter.model == null) {
            presenter.model = new MemberMode(presenter);
        }

        emptyLayout = findViewById(R.id.rlEmpty);
        rootLayout = findViewById(R.id.llRoot);
        scrollView = findViewById(R.id.scrollView);
        cancelText = findViewById(R.id.tvCancel);
        submitText = findViewById(R.id.tvSubmit);
        IconFontTextView areaIcon = findViewById(R.id.iconArea);
        areaText = findViewById(R.id.tvArea);
        phoneEdit = findViewById(R.id.etPhone);
        EditText nameEdit = findViewById(R.id.etName);
        emailEdit = findViewById(R.id.etEmail);
        descEdit = findViewById(R.id.etDesc);
        addIcon = findViewById(R.id.iconAdd);
        headImage = findViewById(R.id.ivImg);
        countText = findViewById(R.id.tvNum);
        phoneText = findViewById(R.id.tvPhone);
        nameText = findViewById(R.id.tvNameDesc);

        // The listener watches the root layout and resizes emptyLayout to the keyboard height on
        // each layout pass.
        View rootView = rootLayout; 
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardHeightListener(this,rootView));

        cancelText.setOnClickListener(this);
        submitText.setOnClickListener(this);
        addIcon.setOnClickListener(this);
        headImage.setOnClickListener(this);
        descEdit.addTextChangedListener(this);
        descEdit.setOnFocusChangeListener(this);

        // Name and phone are shown, not edited, and submit reads them back from these TextViews.
        UserBean userBean = AppApplication.instance.getUserBean();
        nameText.setText(userBean.name);
        phoneText.setText(userBean.phone);
    }

    /**
     * Returns result code 102 with a refresh extra of true, then closes the activity;
     * MemberViewRunnable reaches this through MemberView.
     */
    @Override
    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("refresh", true);
        activity.setResult(102, intent);
        activity.finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                activity.finish();
                break;

            case R.id.iconArea: {
                hideKeyboard();
                int selected = this.areaIndex;
                // The popup is built once and reused; on each open the adapter's selected row is
                // set to areaIndex and the list scrolls to it, so an earlier choice stays marked.
                if (this.areaPopup == null) {
                    this.areaPopup = new AreaCodePopup(activity, areaCodes, areaSelectListener);
                }
                AreaCodePopup areaCodePopup = this.areaPopup;
                areaCodePopup.showAtLocation(areaCodePopup.contentView, Gravity.BOTTOM, 0, 0);
                areaCodePopup.dimBackground(true);
                AreaCodeAdapter adapter = areaCodePopup.adapter;
                if (adapter != null) {
                    adapter.selected = selected;
                    adapter.notifyDataSetChanged();
                    areaCodePopup.recyclerView.smoothScrollToPosition(selected);
                }
                break;
            }

            case R.id.iconAdd:
            case R.id.ivImg:
                hideKeyboard();
                // A new option popup is built for each click; its choice goes to
                // ImagePickCallback, which starts the picker with request code 100.
                OptionPopup popup = new OptionPopup(activity, R.layout.camear_card_pop);
                popup.showWithCallback(new ImagePickCallback(this));
                break;

            case R.id.tvSubmit: {
                // Name and phone come from the display TextViews, email and description from the
                // edits, all trimmed.
                String name = nameText.getText().toString().trim();
                String email = StringHelper.getTrimmedText(emailEdit);
                String desc = StringHelper.getTrimmedText(descEdit);

                Context context = this.context;
                if (CommonUtils.isEmptyStr(name)) {
                    CommonUtils.showToast(context, "请输入姓名");
                    break;
                }
                int flags = InputUtils.NONE;
                if (CommonUtils.isEmptyStr(email)
                        || CommonUtils.isEmptyStr("^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$")
                        || !email.matches("^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$")) {
                    CommonUtils.showToast(context, "请输入正确的邮箱");
                    break;
                }
                // The description is optional; only a non-empty one is scanned, and the first code
                // point in any listed range rejects the submit.
                if (CommonUtils.isNotEmptyStr(desc)) {
                    boolean hasEmoji = false;
                    int length = desc.length();
                    for (int index = 0; index < length; index++) {
                        // The index steps one char at a time, so at a high surrogate it reads the
                        // whole code point; for example, U+1F600 (128512) falls in 127232..128591,
                        // and é (233) is also rejected by the first range.
                        int codePoint = Character.codePointAt(desc, index);
                        // code point ranges treated as emoji and symbols
                        if (128 <= codePoint && codePoint <= 687 || 768 <= codePoint && codePoint <= 1023
                                || 1536 <= codePoint && codePoint <= 1791
                                || 3072 <= codePoint && codePoint <= 3199
                                || 7616 <= codePoint && codePoint <= 7679
                                || 7680 <= codePoint && codePoint <= 7935
                                || 8192 <= codePoint && codePoint <= 8351
                                || 8400 <= codePoint && codePoint <= 8527
                                || 8592 <= codePoint && codePoint <= 9215
                                || 9312 <= codePoint && codePoint <= 9727
                                || 9728 <= codePoint && codePoint <= 10223
                                || 10496 <= codePoint && codePoint <= 10751
                                || 11008 <= codePoint && codePoint <= 11263
                                || 11360 <= codePoint && codePoint <= 11391
                                || 11776 <= codePoint && codePoint <= 11903
                                || 42128 <= codePoint && codePoint <= 42191
                                || 57344 <= codePoint && codePoint <= 63743
                                || 65024 <= codePoint && codePoint <= 65039
                                || 65072 <= codePoint && codePoint <= 65103
                                || 126976 <= codePoint && codePoint <= 127023
                                || 127136 <= codePoint && codePoint <= 127231
                                || 127232 <= codePoint && codePoint <= 128591
                                || 128640 <= codePoint && codePoint <= 128767
                                || 129296 <= codePoint && codePoint <= 129387
                                || 129408 <= codePoint && codePoint <= 129504) {
                            hasEmoji = true;
                            break;
                        }
                    }
                    if (hasEmoji) {
                        CommonUtils.showToast(context, "暂不支持输入表情");
                        break;
                    }
                }
                MemberPresenter presenter = this.presenter;
                String phone = phoneText.getText().toString().trim();
                String headImgUrl = this.headImgUrl;
                // Without a model the submit sends nothing and shows nothing.
                BaseModel model = presenter.model;
                if (model != null) {
                    MemberMode mode = (MemberMode) model;
                    NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.MEMBER_APPLY)
                            .addParam("phone", phone).addParam("userEmail", email).addParam("applyDesc", desc)
                            .addParam("businessCard", headImgUrl).addParam("name", name);
                    // Work runs on the io scheduler and results arrive on the main thread;
                    // MemberInfoConsumer takes the reply map, and the mode's errorConsumer takes
                    // failures.
                    ApiClient.INSTANCE.request(requestModel).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                            .subscribe(new MemberInfoConsumer(mode), mode.errorConsumer, Functions.EMPTY_ACTION);
                }
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter shows the current length over 120, for example 37/120; at 120 or more every
        // further change also shows a toast.
        countText.setText(s.length() + "/120");
        if (s.length() >= 120) {
            CommonUtils.showToast(context, "最多只能输入120个字~~");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.etDesc:
                if (hasFocus) {
                    // Scrolling to the bottom when the description gains focus brings that field
                    // into view.
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Empty input is ignored, so any earlier image stays; otherwise the URL is kept for submit,
     * the add icon is hidden and the image is loaded into headImage with argument 4.
     */
    public void setHeadImg(String images) {
        if (CommonUtils.isEmptyStr(images)) {
            return;
        }
        headImgUrl = images;
        addIcon.setVisibility(GONE);
        ImageUtils.loadTransformedImage(context, images, headImage, 4);
    }

    /**
     * Setting filters replaces any existing ones on the phone edit; a non-positive max or a
     * missing edit leaves them unchanged.
     */
    public void setMaxLenght(int max) {
        if (phoneEdit != null && max > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(max)};
            phoneEdit.setFilters(filters);
        }
    }

    /**
     * Hides the soft keyboard for the window that holds the phone edit.
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0);
    }
}
