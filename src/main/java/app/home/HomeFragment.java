/*
 * Drives the home screen header: a tab bar over a non-swipe view pager, plus avatar, search,
 * tag-edit, coupon and message-badge entries. onViewCreated binds the views, picks a default or
 * skinned header, and creates a HomePresenter with this fragment as its view. It then asks the
 * presenter for channels and user info and starts a home-config request. The HomeView methods
 * below (showChannels, showUser, showMessage, showMsgCount) update the UI. Tab callbacks log each
 * selection and recolor tab text for the light or dark skin. The message count is reloaded on
 * every resume, and the presenter is detached when the view is destroyed.
 */
package app.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import app.config.ApiUrls;
import app.home.news.HomeNewsFragment;
import app.ui.adapter.TabPagerAdapter;
import app.util.ApiClient;
import app.util.AppConfig;
import app.util2.AppUtils;
import app.util.BuriedPointLogger;
import app.util.ImageUtils;
import app.util.LoginHelper;
import app.web.fragment.BaseFragment;

import cn.com.cs.app.R;

import com.google.android.material.tabs.TabLayout;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.EditLableActivity;
import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.activities.MessageCenterActivity;
import com.jd.jt2.app.activities.MineNewActivity;
import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.activities.ShortVideoActivity;
import com.jd.jt2.app.bean.HomeChannelBean;
import com.jd.jt2.app.bean.MsgCountBean;
import com.jd.jt2.app.bean.UserBean;
import com.jd.jt2.app.fzz.home.HomeFgModel;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;
import com.jd.jt2.lib.widget.NoScrollViewPager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, HomeView, View.OnClickListener {

    /**
     * Used as the log tag when showChannels skips an unchanged channel list.
     */
    public static final String TAG = HomeFragment.class.getSimpleName();

    public TabLayout tabLayout;
    public NoScrollViewPager viewPager;

    /**
     * Both tab lists stay null until tabs are built; refreshCurrentFragment checks tabFragments
     * with isEmptyList before indexing it.
     */
    public ArrayList<String> tabTitles = null;
    public ArrayList<Fragment> tabFragments = null;

    public HomePresenter presenter;
    /**
     * Index-aligned with tab positions: onTabSelected reads channels.get(position), so it must
     * hold an entry for every tab shown.
     */
    public List<HomeChannelBean> channels;

    public CircleImageView avatarView;
    public ConstraintLayout msgLayout;
    public TextView msgBadge;
    public ImageView couponIcon;

    /**
     * refreshCurrentFragment finds this fragment in tabFragments to get back the pager position.
     */
    public HomeNewsFragment selectedFragment;

    public TabPagerAdapter adapter = null;
    /**
     * The last position accepted by onTabSelected; the short-video redirect uses it to restore the
     * previous page.
     */
    public int currentTab = 0;
    public boolean loaded;

    // 设置Tab样式
    public final void setTabTextColor(TabLayout.Tab tab, int colorId) {
        // Only tabs that have a custom view with an R.id.title text are recolored. colorId is a
        // resolved color value, because the callers pass activity.getColor results rather than
        // resource ids.
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tabTitle = customView.findViewById(R.id.title);
            tabTitle.setTextColor(colorId);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        int position = tab.getPosition();
        String funcCode = channels.get(position).funcCode;
        // Logged before the redirect check, so the short-video tab is counted too; for example
        // funCode "004014" logs event "Z001-004014".
        BuriedPointLogger.logEvent("Z001-" + funcCode, "资讯-" + channels.get(position).funcName);
        // This channel opens a separate activity instead of a page. Moving the pager back to
        // currentTab, which has not been updated yet, without animation reselects the previous
        // tab. The early return leaves currentTab and the tab colors unchanged.
        if ("004014".equals(funcCode)) {
            ShortVideoActivity.launch(getActivity(), "3", "");
            //还原选择页卡
            viewPager.setCurrentItem(currentTab, false);
            return;
        }
        // 设置Tab样式
        if (AppConfig.cache.decodeBool("skin_is_light", true))
            setTabTextColor(tab, activity.getColor(R.color.color_C7000B));
        else setTabTextColor(tab, activity.getColor(R.color.color_white));

        currentTab = position;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        int position = tab.getPosition();
        // 设置Tab样式
        if (AppConfig.cache.decodeBool("skin_is_light", true))
            setTabTextColor(tab, activity.getColor(R.color.color_tabtv));
        else setTabTextColor(tab, activity.getColor(R.color.color_white));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_homefzz, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        view.findViewById(R.id.searchll).setOnClickListener(this);
        view.findViewById(R.id.addTabIV).setOnClickListener(this);
        avatarView = view.findViewById(R.id.headIV);
        avatarView.setOnClickListener(this);
        couponIcon = view.findViewById(R.id.ivCoupon);
        msgLayout = view.findViewById(R.id.layoutMsg);
        msgBadge = view.findViewById(R.id.tvMark);

        int mid = AppConfig.getHeaderBgMode();
        String imgPath = AppConfig.getSkinUrl();
        // A header mode of 0 or an empty skin URL keeps the default header and only adjusts the
        // action bar height. Otherwise the skin image is loaded asynchronously into a target built
        // from this fragment and view. The cast requires the host activity to be a BaseActivity.
        if (mid == 0 || TextUtils.isEmpty(imgPath)) {
            ((BaseActivity) (requireActivity())).changeActionBarHeight(view.findViewById(R.id.fragment_home));
        } else {
            ImageUtils.loadBitmap(activity, imgPath, new HeaderBackgroundTarget(this, view));
        }

        //顶部菜单初始化
        presenter = new HomePresenter();
        presenter.view = this;
        if (presenter.model == null) {
            presenter.model = presenter.createModel();
        }
        presenter.loadChannels(true);
        presenter.loadUserInfo();

        // Both observers are bound to this fragment's view lifecycle, so they receive events only while
        // the view is active.
        LiveEventBus.get("HomeFragment", EventData.class).observe(getViewLifecycleOwner(), new HomeLoginObserver(this));
        LiveEventBus.get("userInfoChange", EventData.class).observe(getViewLifecycleOwner(), new HomeEventObserver(this));
        // The coupon icon uses its own listener, so onClick below has no case for ivCoupon.
        couponIcon.setOnClickListener(new LuckyDrawClickListener(this));
        msgLayout.setOnClickListener(this);

        // The config request runs only when a model exists, and the cast needs createModel to
        // return a HomeFgModel. The network call runs on the io scheduler and the result is
        // delivered on the main thread; errors go to the model's onError, and completion is
        // ignored.
        BaseModel baseModel = presenter.model;
        if (baseModel != null) {
            HomeFgModel homeModel = (HomeFgModel) baseModel;
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.HOME_CONFIG_URL);
            ApiClient.INSTANCE.request(requestModel).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new HomeConfigConsumer(homeModel), homeModel.onError, Functions.EMPTY_ACTION);
        }
    }

    @Override
    public void showChannels(boolean success, List<HomeChannelBean> channelBeans) {
        //频道栏目未变化 默认无TAB变化不重绘
        if (channels != null && channels.equals(channelBeans)) {
            Log.i(TAG, "channel数据相同，不做重新渲染");
            return;
        }

        this.channels = channelBeans;
        // Posting to the pager's queue runs the tab rebuild later on the main thread, after the
        // current layout work.
        viewPager.post(new HomeTabSetupTask(this));
    }

    @Override
    public void showUser(UserBean userBean) {
        // With no user, only the avatar is reset to the default head; the application-wide user is
        // left unchanged.
        if (userBean == null) {
            ImageUtils.loadImageWithPlaceholder(activity, "", avatarView, R.mipmap.def_head);
            return;
        }
        // Stored on the application instance so that other screens can read the same user.
        AppApplication.instance.setUserBean(userBean);
        ImageUtils.loadImageWithPlaceholder(activity, userBean.headImg, avatarView, R.mipmap.def_head);
    }

    @Override
    public void showMessage(String msg) {
        // An empty value hides the coupon icon. Otherwise the value is loaded as an image into the
        // icon, which is then shown.
        if (AppUtils.isEmptyStr(msg)) {
            couponIcon.setVisibility(View.GONE);
        } else {
            ImageUtils.loadTransformedImage(activity, msg, couponIcon, 4);
            couponIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addTabIV:
                // The tag editor opens only when requireLogin(activity) returns true.
                if (AppApplication.instance.requireLogin(activity)) {
                    AppUtils.startActivityByClass(requireActivity(), EditLableActivity.class);
                }
                break;
            case R.id.headIV:
                //去头像个人中心界面
                if (!LoginHelper.isLoggedIn()) {
                    AppUtils.startActivityByClass(activity, LoginActivity.class);
                    return;
                }
                MineNewActivity.start(activity);
                break;
            case R.id.searchll:
                // Search opens as a web page through the token-adding web container, and then the
                // search event is logged.
                NoActionBarWebContainer.openUrlWithToken(getActivity(), ApiUrls.SEARCH_URL);
                BuriedPointLogger.logEvent("Z001-search", "资讯-搜索");
                break;
            case R.id.layoutMsg:
                if (!LoginHelper.isLoggedIn()) {
                    AppUtils.startActivityByClass(activity, LoginActivity.class);
                    return;
                }
                AppUtils.startActivityWithBundle(requireContext(), MessageCenterActivity.class, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void showMsgCount(MsgCountBean msgCountBean) {
        if (msgCountBean == null) {
            return;
        }
        // Four unread categories are summed. For example 50+30+15+10 = 105 shows "99+". Exactly 99
        // also shows "99+", 98 shows "98", and 0 or less hides the badge.
        int count = msgCountBean.getInformationPush() + msgCountBean.getFeeBack() + msgCountBean.getSystemMessage() + msgCountBean.getOptionalStockRemind();
        if (count <= 0) {
            msgBadge.setVisibility(View.GONE);
        } else if (count >= 99) {
            msgBadge.setVisibility(View.VISIBLE);
            msgBadge.setText("99+");
        } else {
            msgBadge.setVisibility(View.VISIBLE);
            msgBadge.setText(String.valueOf(count));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each resume so the badge reflects messages read on other screens.
        presenter.loadMsgCount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was never created; a fresh presenter is made in the
        // next onViewCreated.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Scrolls the current news page to the top and starts its pull-to-refresh. When currentTab is
     * not 0, the position is worked out again from selectedFragment and the pager is moved there;
     * tab 0 is used directly. Pages that are not HomeNewsFragment, or whose list, adapter or
     * refresh layout is not ready yet, are skipped.
     */
    public void refreshCurrentFragment() {
        if (AppUtils.isEmptyList(tabFragments)) return;

        if (currentTab != 0) {
            currentTab = tabFragments.indexOf(selectedFragment);
            viewPager.setCurrentItem(currentTab);
        }

        Fragment fragment = tabFragments.get(currentTab);
        if (fragment instanceof HomeNewsFragment) {
            HomeNewsFragment homeNewsFragment = (HomeNewsFragment) fragment;
            if (homeNewsFragment.recyclerView == null || homeNewsFragment.adapter == null || homeNewsFragment.refreshLayout == null)
                return;
            homeNewsFragment.recyclerView.scrollToPosition(0);
            homeNewsFragment.refreshLayout.autoRefresh();
        }
    }

}
