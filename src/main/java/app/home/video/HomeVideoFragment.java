/*
 * Shows a video home screen whose tabs come from a remote list of function bars, with a locally
 * built recommend entry placed first. onViewCreated sets up the presenter and views, adds that
 * entry, requests the list, and loads the user's avatar. The list reaches onFunBarsLoaded on first
 * arrival or onFunBarsChanged when it differs; each appends a title and a child page per entry and
 * rebuilds every tab view. Tab building reads funBars and tabTitles at the same index as
 * fragments, so the three lists must stay in step.
 */
package app.home.video;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import app.common.event.ThemeColor;
import app.config.ApiUrls;
import app.home.institutional.InstitutionalFragment;
import app.home.intelligent.IntelligentFragment;
import app.home.video.recommend.VideoRecommendFragment;
import app.home.videocolumn.ColumnFragment;
import app.ui.adapter.TabPagerAdapter;
import app.util.BuriedPointLogger;
import app.util.CommonUtils;
import app.util.ImageUtils;
import app.util.KeyValueStore;
import app.util.LoginHelper;
import app.util.NetworkClient;
import app.web.fragment.BaseFragment;

import cn.com.cs.app.R;

import com.google.android.material.tabs.TabLayout;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.app.activities.MineNewActivity;
import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.bean.FunBarBean;
import com.jd.jt2.app.bean.UserBean;
import com.jd.jt2.app.fzz.homevideo.HomeVideoModel;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.widget.NoScrollViewPager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 首页 视频界面
 */
public class HomeVideoFragment extends BaseFragment implements HomeVideoView, View.OnClickListener, TabLayout.OnTabSelectedListener {

	public static final String	TAG	= HomeVideoFragment.class.getSimpleName();

	// Views
	public TabLayout				tabLayout;
	public NoScrollViewPager		viewPager;
	public CircleImageView			headImage;
	
	public HomeVideoPresenter presenter;
	
	/**
	 * True only while the selected tab's code is 002011; set in onTabSelected.
	 */
	public boolean	isVideoTab;
	
	/**
	 * Page that start-up and scrollCurrentToTop return to; it is found in fragments with indexOf,
	 * which compares with equals.
	 */
	public VideoRecommendFragment defaultFragment;

	public List<FunBarBean> funBars = new ArrayList<FunBarBean>();

	/**
	 * tab导航的fragment
	 */
	public ArrayList<String>	tabTitles	= new ArrayList<String>();
	public ArrayList<Fragment>	fragments	= new ArrayList<Fragment>();

	public TabPagerAdapter		pagerAdapter		= null;

	/**
	 * 选中的Tab索引
	 */
	public int selectedIndex = 0;

	/**
	 * Holds the position within the list passed to onFunBarsLoaded, not offset by tabs added
	 * before it, and stays -1 when no entry has code 002013.
	 */
	public int specialTabIndex = -1;

	/**
	 * Cuts funBars back to only the recommend entry, then appends the new list 300 ms later on the
	 * calling thread's Looper rather than at once.
	 */
	@Override
	public void onFunBarsChanged(List<FunBarBean> funbars) {
		funBars.clear();
		addRecommendTab();

		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				onFunBarsLoaded(funbars);
			}
		}, 300);

	}

	@Override
	public void onFunBarsLoaded(List<FunBarBean> funbars) {
		// Appending after the recommend entry keeps it at index 0, so funBars positions line up
		// with tab positions.
		funBars.addAll(funbars);
		for (int i = 0; i < funbars.size(); i++) {
			tabTitles.add(funbars.get(i).getFuncName());
			// The code picks the page type: 002011 gives an InstitutionalFragment, 002020 an
			// IntelligentFragment with funcCode and coverImgUrl as arguments, and any other code a
			// ColumnFragment.
			if ("002011".equals(funbars.get(i).funcCode)) {
				fragments.add(InstitutionalFragment.newInstance(this, funbars.get(i).getFuncCode()));
			} else if ("002020".equals(funbars.get(i).funcCode)) {
				String funcCode = funbars.get(i).getFuncCode();
				String coverImgUrl = funbars.get(i).getCoverImgUrl();
				// 优先复用已添加的同tag fragment
				Fragment fragment = (IntelligentFragment) getChildFragmentManager().findFragmentByTag(IntelligentFragment.TAG);
				if (fragment == null) {
					fragment = new IntelligentFragment();
				}
				Bundle bundle = new Bundle();
				bundle.putString("funcCode", funcCode);
				bundle.putString("coverImgUrl", coverImgUrl);
				fragment.setArguments(bundle);
				fragments.add(fragment);
			} else {
				fragments.add(ColumnFragment.newInstance(this, funbars.get(i).getFuncCode(), funbars.get(i).coverImgUrl));
			}
			if ("002013".equals(funbars.get(i).funcCode)) {
				specialTabIndex = i;
			}
		}
		pagerAdapter.notifyDataSetChanged();
		// A limit equal to the page count keeps every page alive, so switching tabs does not
		// recreate them.
		viewPager.setOffscreenPageLimit(fragments.size());
		// All tabs are cleared and rebuilt from fragments, so tabs from an earlier load do not
		// remain.
		tabLayout.removeAllTabs();
		for (int i = 0; i < fragments.size(); i++) {

			TabLayout.Tab tab = tabLayout.newTab();
			View view = View.inflate(activity, R.layout.home_menu_item, null);
			TextView title = (TextView) view.findViewById(R.id.title);
			ImageView ivImg = (ImageView) view.findViewById(R.id.ivImg);
			// displayType "2" shows the icon from iconUrl with corner radius 4 and hides the text;
			// any other value shows the title text.
			if ("2".equals(funBars.get(i).displayType)) {
				String pictureUrl = funBars.get(i).iconUrl;
				title.setVisibility(View.GONE);
				ivImg.setVisibility(View.VISIBLE);
				ImageUtils.loadRoundedImage(activity, pictureUrl, ivImg, 4);
			}else{
				ivImg.setVisibility(View.GONE);
				title.setVisibility(View.VISIBLE);
				title.setText(tabTitles.get(i));
				title.setTextColor(activity.getColor(R.color.color_tabtv));
			}

			// In the red theme the title is made white, overriding the colour set just above.
			if (ApiUrls.redTheme) {
				title.setTextColor(requireContext().getColor(R.color.color_white));
			}
			tab.setCustomView(view);
			// The selected flag is true only for the first tab added after removeAllTabs, so
			// exactly one tab starts out selected.
			tabLayout.addTab(tab, i, tabLayout.getTabCount() == 0);
		}
		int position = 0;
		if(fragments==null||fragments.size()==0){
			position = 0;
		}else {
			// The pager opens on the default page instead of index 0 whenever fragments holds
			// pages.
			position = fragments.indexOf(defaultFragment);
		}
		viewPager.setCurrentItem(position, false);

		if (funBars.size() > 1) {
			Activity topActivity = AppApplication.getTopActivity();
			if (topActivity instanceof MainActivity) {
				Objects.requireNonNull((MainActivity) topActivity);
			}
			
		}

	}

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_home_video, container, false);
	}

	/**
	 * Example: the recommend tab has code "tj", which is sent as "000", so the event is "Z003-000"
	 * with label "视频-推荐".
	 */
	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		if (tab == null) {
			return;
		}
		selectedIndex = tab.getPosition();

		String code = funBars.get(selectedIndex).getFuncCode();
		if ("tj".equals(code)) {
			code = "000";
		}
		isVideoTab = "002011".equals(code);
		BuriedPointLogger.logEvent(
				"Z003-" + code,
				new StringBuilder("视频-").append(funBars.get(selectedIndex).getFuncName()).toString());

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}


	/**
	 * A null user clears the avatar to the def_head placeholder by passing an empty URL; otherwise
	 * the user is also stored app-wide before the image loads.
	 */
	@Override
	public void showUser(UserBean bean) {
		if (bean == null) {

			ImageUtils.loadImageWithPlaceholder(activity, "", headImage, R.mipmap.def_head);
		} else {
			// save data
			AppApplication.instance.setUserBean(bean);
			ImageUtils.loadImageWithPlaceholder(activity, bean.headImg, headImage, R.mipmap.def_head);
		}
	}

	/**
	 * Order matters: the presenter and its model must exist before loadFunBars reads
	 * presenter.model, and viewPager must be found before addRecommendTab posts to it.
	 */
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		presenter = new HomeVideoPresenter();
		presenter.view = this;
		if (presenter.model == null) {
			presenter.model = presenter.createModel();
		}
		
		tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
		viewPager = (NoScrollViewPager) view.findViewById(R.id.view_pager);

		headImage = (CircleImageView) view.findViewById(R.id.headIV);
		headImage.setOnClickListener(this);

		view.findViewById(R.id.searchll).setOnClickListener(this);

		// The red theme restyles the header, tab bar and search box in white on red; otherwise
		// only the action bar height is adjusted.
		if (ApiUrls.redTheme) {
			KeyValueStore.setStatusBarColor(requireActivity(), ThemeColor.WHITE);

			((BaseActivity) requireActivity()).changeActionBarHeight(view.findViewById(R.id.layout_home_video_head));
			LinearLayout layoutHomeHead = (LinearLayout) view.findViewById(R.id.layout_home_video_head);
			LinearLayout layoutTab = (LinearLayout) view.findViewById(R.id.layout_tab);
			layoutTab.setBackgroundColor(Color.parseColor("#dd1012"));
			layoutHomeHead.setBackgroundResource(R.mipmap.red_home_head);
			((TextView) view.findViewById(R.id.tv_search_hint)).setTextColor(Color.parseColor("#80FFFFFF"));
			view.findViewById(R.id.searchll).setBackgroundResource(R.drawable.search_bg2_white);

			view.findViewById(R.id.red_view).setVisibility(View.VISIBLE);
			((TextView) view.findViewById(R.id.video_title)).setTextColor(Color.WHITE);
			tabLayout.setTabTextColors(Color.WHITE, Color.WHITE);
			tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
			((ImageView) view.findViewById(R.id.search_img)).setImageResource(R.mipmap.home_search_white);

		} else {
			((BaseActivity) requireActivity()).changeActionBarHeight(view.findViewById(R.id.fragment_home));
		}

		addRecommendTab();

		loadFunBars();
		
		// The observer is bound to this fragment's view lifecycle, so updates stop once the view is
		// destroyed.
		LiveEventBus.get("userInfoChange", EventData.class).observe(getViewLifecycleOwner(), new UserEventObserver(this));


        // 加载userinfo
        presenter.loadUserInfo();

	}

	/**
	 * Tapping the avatar opens the login screen when logged out and the profile screen when logged
	 * in; tapping search opens the search page with the token and logs an event.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.headIV:
            // 是否已登录
            if (!LoginHelper.isLoggedIn()) {
                CommonUtils.startActivityByClass(activity, LoginActivity.class);
                return;
            }

			MineNewActivity.start(activity);
			break;


		case R.id.searchll:
			NoActionBarWebContainer.openUrlWithToken(getActivity(),ApiUrls.searchUrl);

			BuriedPointLogger.logEvent("Z003-search", "视频-搜索");
			break;
		}
	}

	/**
	 * The tab work is posted to viewPager's message queue, so it runs after the current call
	 * returns rather than inside it.
	 */
	public final void addRecommendTab() {
		FunBarBean fun0 = new FunBarBean();
		fun0.setFuncName("推荐");
		fun0.setFuncCode("tj");
		funBars.add(fun0);

		viewPager.post(new HomeTabSetupTask(this));
	}


	/**
	 * 加载首页数据 订部tab栏
	 */
	public final void loadFunBars() {
		HomeVideoModel model = presenter.model;
		if (model != null) {
			NetModel.RequestModel request = new NetModel.RequestModel().url(ApiUrls.funBarsUrl)
					.addParam("pageNum", 1)
					.addParam("pageSize", 20)
					.addParam("parentFuncCode", "002")
					.addParam("status", "1");
			NetworkClient.INSTANCE.requestJson(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
					.subscribe(new HomeDataConsumer(model), new HomeVideoErrorConsumer(model), Functions.EMPTY_ACTION);
		}
	}

	/**
	 * 回到默认Tab并滚动到顶部
	 */
	public void scrollCurrentToTop() {
		if (CommonUtils.isEmptyList(fragments)) {
			return;
		}
		if (selectedIndex != 0) {
			selectedIndex = fragments.indexOf(defaultFragment);
			viewPager.setCurrentItem(selectedIndex);
		}
		Fragment fragment = fragments.get(selectedIndex);
		if (fragment instanceof VideoRecommendFragment) {
			VideoRecommendFragment videoRecommendFragment = (VideoRecommendFragment) fragment;
			if (videoRecommendFragment.scrollerLayout != null) {
				videoRecommendFragment.scrollerLayout.scrollTo(0, 0);
				if (videoRecommendFragment.refreshLayout != null) {
					videoRecommendFragment.refreshLayout.autoRefresh();
				}
			}
		}
	}

}
