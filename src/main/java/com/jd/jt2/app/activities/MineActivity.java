/*
 * Runs the personal-center screen: a header with avatar and name, a list of entries that open
 * other screens or web pages, and a top bar that fades in as the page scrolls. onCreate wires
 * everything in one pass: a UserInfoPresenter whose view is this activity, the click listeners,
 * the scroll listener and an observer for "userInfoChange" events. The presenter hands user data
 * back through showUserInfo, which stores it on AppApplication.instance and redraws the header.
 * Login-state events either reset the header to its default or start a fresh user-info request.
 */
package com.jd.jt2.app.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.config.AboutActivity;
import com.jd.jt2.app.activities.config.ChangePwdActivity;
import com.jd.jt2.app.activities.config.FeedBackActivity;
import com.jd.jt2.app.activities.config.PersonInfoActivity;
import com.jd.jt2.app.activities.config.SettingActivity;
import com.jd.jt2.app.activities.config.ShareActivity;
import com.jd.jt2.app.activities.config.YuYueRiLiActivity;
import com.jd.jt2.app.bean.UserBean;
import com.jd.jt2.lib.model.EventData;
import com.jeremyliao.liveeventbus.LiveEventBus;

import de.hdodenhof.circleimageview.CircleImageView;

import mobile.kit.lib.base.util.helper.IntentImageHelper;
import mobile.kit.app.ui.base.BaseActivity;
import mobile.kit.app.ui.user.info.UserInfoPresenter;
import mobile.kit.app.ui.user.info.UserInfoView;
import mobile.kit.app.data.web.WebUrls;
import mobile.kit.app.data.event.EventType;

/**
 * 个人中心
 */
public class MineActivity extends BaseActivity implements View.OnClickListener, UserInfoView {
    public static final String TAG = MineActivity.class.getSimpleName();

    /**
     * Created in onCreate with this activity as its view, so any user-info result comes back
     * through showUserInfo.
     */
    public UserInfoPresenter presenter;
    /**
     * Both header views are read by showUserInfo and the event observer, so they must be found
     * before the first requestUserInfo call.
     */
    public CircleImageView headImage;
    public TextView nameText;
    public NestedScrollView scrollView;

    /**
     * Same view that changeActionBarHeight receives; only its alpha and visibility change while
     * scrolling.
     */
    public LinearLayout topLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);

        initView();
        changeActionBarHeight(findViewById(R.id.ll_root));
        changeActionBarHeight(findViewById(R.id.topll));

        //1初始化presenter
        presenter = new UserInfoPresenter();
        presenter.view = this;
        // Builds the model only if the presenter does not already have one, so an existing model
        // is kept.
        if (presenter.model == null) {
            presenter.model = presenter.createModel();
        }

        //2初始化listener
        findViewById(R.id.backIV).setOnClickListener(this);
        findViewById(R.id.userll).setOnClickListener(this);
        headImage = findViewById(R.id.headIV);
        nameText = findViewById(R.id.nameTV);
        TextView versionText = findViewById(R.id.versionTV);
        findViewById(R.id.setIV).setOnClickListener(this);
        findViewById(R.id.setTIV).setOnClickListener(this);
        findViewById(R.id.messagell).setOnClickListener(this);
        findViewById(R.id.passwordll).setOnClickListener(this);
        findViewById(R.id.aboutll).setOnClickListener(this);
        findViewById(R.id.feedbackll).setOnClickListener(this);
        findViewById(R.id.sharell).setOnClickListener(this);
        findViewById(R.id.centerRili).setOnClickListener(this);
        findViewById(R.id.centerQuanYi).setOnClickListener(this);
        findViewById(R.id.centerShouChang).setOnClickListener(this);

        //3显示用户信息
        if (AppApplication.instance.isLoggedIn()) {
            presenter.requestUserInfo();
        }

        //4滑动头部切换
        scrollView = findViewById(R.id.nestedScrollView);
        topLayout = findViewById(R.id.topll);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Fades over the first 120 px of scroll: scrollY 60 gives 0.5 (bar hidden), 90 gives
            // 0.75 (shown), and 240 gives 2, which is capped to alpha 1.
            float deltaY = (float) scrollY / 120;
            topLayout.setAlpha(deltaY > 1 ? 1 : deltaY);
            // The bar only becomes visible once deltaY passes 0.7, meaning a scroll of more than
            // 84 px.
            topLayout.setVisibility(deltaY > 0.7f ? View.VISIBLE : View.GONE);
        });

        //5接收自定义事件监听
        LiveEventBus.get("userInfoChange", EventData.class).observe(this, data -> {
            if (data.what == EventType.CUSTOM) {
                // The payload is compared as a string, and any other value is ignored.
                if ("Logout".equals(data.data.toString())) {
                    //登出后显示默认头像和未登录
                    IntentImageHelper.loadImage(mContext, "", headImage, R.mipmap.def_head);
                    nameText.setText("未登录");

                } else if ("LoginOK".equals(data.data.toString())) {
                    // A fresh login and an info change both reload from the presenter rather than
                    // using the event payload.
                    presenter.requestUserInfo();

                } else if ("userInfo".equals(data.data.toString())) {
                    presenter.requestUserInfo();
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showUserInfo(UserBean data) {
        // A null result leaves the header and the cached user unchanged.
        if (data == null) {
            return;
        }

        // Caches the user application-wide before the header is updated.
        AppApplication.instance.setUserBean(data);
        //头像和用户名
        IntentImageHelper.loadImage(mContext, data.headImg, headImage, R.mipmap.def_head);
        nameText.setText(data.name);
    }

    /**
     * Switching on R.id values trips this lint check, because resource ids may not be compile-time
     * constants.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.userll://用户信息
                // Only some entries are gated by requireLogin: user info, messages, feedback, the
                // calendar and favorites. Settings, password, about and share open without this
                // check.
                if (AppApplication.instance.requireLogin(mContext)) {
                    IntentImageHelper.startActivity(mContext, PersonInfoActivity.class);
                }
                break;
            case R.id.setTIV:
            case R.id.setIV://顶部设置按钮
                IntentImageHelper.startActivity(mContext, SettingActivity.class);
                break;
            case R.id.messagell://消息
                if (AppApplication.instance.requireLogin(mContext)) {
                    String url = WebUrls.MESSAGE_URL;
                    // The message page opens as a web page through NoActionBarWebContainer instead
                    // of a native activity.
                    NoActionBarWebContainer.openUrl(mContext, url);
                }
                break;
            case R.id.passwordll://修改密码
                //没有登录也可以修改密码
                IntentImageHelper.startActivity(mContext, ChangePwdActivity.class);
                break;
            case R.id.aboutll://关于我们
                IntentImageHelper.startActivity(mContext, AboutActivity.class);
                break;
            case R.id.feedbackll://意见反馈
                if (AppApplication.instance.requireLogin(mContext)) {
                    IntentImageHelper.startActivity(mContext, FeedBackActivity.class);
                }
                break;
            case R.id.sharell://分享
                IntentImageHelper.startActivity(mContext, ShareActivity.class);
                break;
            case R.id.backIV://返回按钮
            case R.id.backTIV://返回按钮
                // Closing the activity is all that back does here, with no result returned to the
                // caller.
                finish();
                break;
            case R.id.centerRili://预约日历
                if (AppApplication.instance.requireLogin(mContext)) {
                    IntentImageHelper.startActivity(mContext, YuYueRiLiActivity.class);
                }
                break;
            case R.id.centerShouChang://收藏
                if (AppApplication.instance.requireLogin(mContext)) {
                    String url = WebUrls.FAVORITES_URL;
                    NoActionBarWebContainer.openUrl(mContext, url);
                }
                break;
            default:
                break;
        }
    }


}
