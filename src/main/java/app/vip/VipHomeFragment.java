/*
 * Drives the VIP home screen. onViewCreated binds the views, builds the list adapters and a
 * VipHomePresenter, and, for a logged-in user, starts the user-info and VIP-status requests. The
 * presenter's results come back through the VipView callbacks, which post messages 100, 101 and
 * 102 to messageHandler so that view changes run on the handler's looper. Message 100 stores the
 * VIP record and status, switches the screen between member and non-member sections, requests the
 * music list when the status is active, and then asks the presenter for the live list. onClick
 * routes taps to the login, profile, web page, membership and list screens.
 */
package app.vip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.events.BaseActivity;
import app.activity.events.TokenUrlFunctionCopy;
import app.config.ApiUrls;
import app.dialog2.DividerItemDecoration;
import app.net.StringHelper;
import app.music.service.PlayerController;
import app.music.service.PlayerProvider;
import app.music.service.MusicPlayerController;
import app.ui.adapter.MusicListAdapter;
import app.ui.adapter.VipLiveAdapter;
import app.util.BuriedPointLogger;
import app.util.CommonUtils;
import app.util.ImageUtils;
import app.util.JsonUtils;
import app.util.KeyValueStore;
import app.util.LoginHelper;
import app.util.NetworkClient;
import app.util.Signer;
import app.web.fragment.BaseFragment;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.InterestsDetailActivity;
import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.activities.MemberActivity;
import com.jd.jt2.app.activities.MineNewActivity;
import com.jd.jt2.app.activities.MusicListActivity;
import com.jd.jt2.app.activities.ReasonActivity;
import com.jd.jt2.app.activities.VipLiveListActivity;
import com.jd.jt2.app.activities.WebContainer;
import com.jd.jt2.app.bean.MusicDetailDataBean;
import com.jd.jt2.app.bean.MusicDetailListResponseBean;
import com.jd.jt2.app.bean.PagerSnapBean;
import com.jd.jt2.app.bean.UserBean;
import com.jd.jt2.app.bean.VipInfoBean;
import com.jd.jt2.app.vu.vip.VipModel;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;
import com.jd.jt2.lib.widget.IconFontTextView;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

/**
 * The lint suppression covers the anonymous Handler subclass in messageHandler, which holds an
 * implicit reference to this fragment.
 */
@SuppressLint("HandlerLeak")
public class VipHomeFragment extends BaseFragment implements View.OnClickListener, VipView {
    /**
     * getInstance uses this as the fragment-manager tag, so an existing instance is only reused if
     * it was added under this tag.
     */
    public static final String TAG = VipHomeFragment.class.getSimpleName();

    public CircleImageView headImage;
    public ConstraintLayout loginLayout;
    public TextView unlockText, unlockButton;
    public Jt2RefreshLayout refreshLayout;
    public TextView nameText, topDescText;
    public IconFontTextView rightIcon;
    public TextView vipText, vipMoreText, nonVipMoreText;
    public LinearLayout vipLayout;
    public NestedScrollView vipScrollView, nonVipScrollView;
    public RecyclerView musicRecycler, vipLiveRecycler, nonVipLiveRecycler;
    public TextView moreText;
    public ConstraintLayout sentimentLayout, vipLiveLayout, nonVipLiveLayout, interestsLayout;
    public View vipDivider, nonVipDivider;
    public TextView noDataText;
    public ConstraintLayout electronicLayout;

    public MusicListAdapter vipMusicAdapter;
    public VipLiveAdapter vipLiveAdapter, nonVipLiveAdapter;

    /**
     * A new presenter is built on every onViewCreated, so state held in the presenter or model
     * does not survive a view recreation.
     */
    public VipHomePresenter vipPresenter;

    /**
     * vipInfo is passed to ReasonActivity from the unlock button, and stays null until message 100
     * has been handled.
     */
    public VipInfoBean vipInfo;
    /**
     * userKey is set on the caller's thread by setVipInfo and used as the prefix of the sentiment
     * page URL, and that tap does nothing while it is empty.
     */
    public String userKey;
    /**
     * setMusicDetail writes musicTotal before posting message 101, so the handler sees the total
     * that matches the list it copies into the adapter.
     */
    public long musicTotal;
    /**
     * vipStatus decides which live adapter receives message 102. It is set while handling message
     * 100, and the live-list request is only started after that assignment.
     */
    public String vipStatus;

    /**
     * The phone value is stored at once, but the bean goes through the handler so the UI work in
     * message 100 runs on the handler's looper, whatever thread calls this.
     */
    @Override
    public void setVipInfo(VipInfoBean vipInfoBean, String phone) {
        userKey = phone;
        Message msg = messageHandler.obtainMessage(100, vipInfoBean);
        messageHandler.sendMessage(msg);
    }

    /**
     * Unlike the other callbacks this touches views directly, with no handler hop. loadUserVip
     * observes its response on the main thread. A null bean only resets the avatar to the
     * placeholder; the name and the shared user bean are left unchanged.
     */
    @Override
    public void setUserInfo(UserBean userBean) {
        if (userBean == null) {
            ImageUtils.loadImageWithPlaceholder(activity, "", headImage, R.mipmap.def_head);
            return;
        }
        AppApplication.instance.setUserBean(userBean);
        ImageUtils.loadImageWithPlaceholder(activity, userBean.headImg, headImage, R.mipmap.def_head);
        nameText.setText(userBean.name);
    }

    /**
     * The total is stored before the message is posted, so handling message 101 reads the value
     * that belongs to this list.
     */
    @Override
    public void setMusicDetail(List<MusicDetailDataBean> data, long total) {
        musicTotal = total;
        Message msg = messageHandler.obtainMessage(101, data);
        messageHandler.sendMessage(msg);
    }

    /**
     * The live list is only handed to the handler here, and message 102 picks the target adapter
     * from vipStatus.
     */
    @Override
    public void setPagerSnapList(List<PagerSnapBean> data) {
        Message msg = messageHandler.obtainMessage(102, data);
        messageHandler.sendMessage(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The avatar and the login row share one action: a logged-out user goes to login, and
            // a logged-in user goes to the profile page.
            case R.id.headIV:
            case R.id.clIsLogin:
                if (!LoginHelper.isLoggedIn()) {
                    BuriedPointLogger.logEvent("Z009-login", "登录注册");
                    CommonUtils.startActivityByClass(activity, LoginActivity.class);
                    return;
                }
                MineNewActivity.start(activity);
                BuriedPointLogger.logEvent("Z009-mine", "我的主页");
                break;
            // Opens the sentiment web page only once setVipInfo has supplied a non-empty userKey.
            // The URL is userKey followed by the phone of the shared user bean, and
            // TokenUrlFunctionCopy adds the stored token to it.
            case R.id.clSentiment:
                if (CommonUtils.isNotEmptyStr(userKey)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "vip_sentiment");
                    UserBean userBean = AppApplication.instance.getUserBean();
                    String url = userKey + userBean.phone;
                    Context context = activity;
                    if (!TextUtils.isEmpty(url)) {
                        // The token comes from the key-value cache, with an empty string when none
                        // is saved.
                        String token = KeyValueStore.cache.decodeString("token", "");
                        String tokenUrl = (String) Optional.of(url).map(new TokenUrlFunctionCopy(token)).get();
                        Intent intent = new Intent(context, WebContainer.class);
                        intent.putExtra("url", tokenUrl);
                        intent.putExtra("title", "");
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                    BuriedPointLogger.logEvent("Z005-sentiment", "VIP-舆情");
                }
                break;
            case R.id.clElectronic:
                // 取出口 IP 与当前小时签名后作为请求头打开电子报
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on its own thread because HttpURLConnection cannot be used on the
                        // Android main thread. The Activity is then started from this thread.
                        HttpURLConnection conn = null;
                        String readLine = "";
                        String ipResMsg = "";
                        try {
                            URL url = new URL(ApiUrls.baseUrl + "/iptest");
                            conn = (HttpURLConnection) url.openConnection();
                            int code = conn.getResponseCode();
                            if (code == HttpURLConnection.HTTP_OK) {
                                InputStream is = conn.getInputStream();
                                StringBuilder sb = new java.lang.StringBuilder();
                                BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
                                while ((readLine = br.readLine()) != null) {
                                    sb.append(readLine);
                                }
                                is.close();
                                // The body is read as one joined string, and only the text after
                                // the first colon is kept. For example "abc:xyz" gives "xyz", and
                                // a body with no colon is kept whole.
                                int index = sb.indexOf(":");
                                ipResMsg = sb.substring(-1 == index ? 0 : index + 1);
                            }
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        String ipCode = Signer.getInstance().sign(ipResMsg);
                        // The time is cut to the hour, so the signed Limit value stays the same
                        // inside one hour and changes once the hour rolls over, e.g. from 14:59 to
                        // 15:00.
                        String format = "yyyy-MM-dd HH";
                        String currentTime = CommonUtils.formatDate(System.currentTimeMillis(), format);
                        String timeCode = Signer.getInstance().sign(currentTime);
                        // Three headers are sent: ZZBAPP set to OK, AuthorizationCode holding the
                        // signed IP text, and Limit holding the signed hour. They are serialized
                        // to JSON for WebContainer's headerMap extra.
                        HashMap<String, String> headerMap = StringHelper.pairMap("ZZBAPP", "OK", "AuthorizationCode", ipCode);
                        headerMap.put("Limit", timeCode);
                        String dzbUrl;
                        // The URL from the system config is used when it is present and non-empty;
                        // otherwise the built-in default is used.
                        if (null != ApiUrls.sysConfig && !TextUtils.isEmpty(ApiUrls.sysConfig.dzbUrl)) {
                            dzbUrl = ApiUrls.sysConfig.dzbUrl;
                        } else {
                            dzbUrl = "https://epaper.example";
                        }
                        // The activity field is read when the thread reaches this point, not when
                        // the tap happened.
                        Context context = VipHomeFragment.this.activity;
                        String headerJson = JsonUtils.toJson(headerMap);
                        if (!TextUtils.isEmpty(dzbUrl)) {
                            Intent intent = new Intent(context, WebContainer.class);
                            intent.putExtra("url", dzbUrl);
                            intent.putExtra("title", "电子报");
                            intent.putExtra("headerMap", headerJson);
                            context.startActivity(intent);
                        }
                    }
                }).start();
                break;
            case R.id.tvUnlock:
                StringHelper.launchActivity(getContext(), InterestsDetailActivity.class);
                break;
            // The button's action depends on its current text. The open-VIP text leads to
            // membership purchase, the reject-detail text opens the reason page, and any other
            // text, such as the under-review label, does nothing.
            case R.id.tvUnlockBtn:
                BuriedPointLogger.logEvent("Z005-unlock", "VIP-解锁VIP");
                if (!LoginHelper.isLoggedIn()) {
                    CommonUtils.startActivityByClass(activity, LoginActivity.class);
                    return;
                }
                String open_vip = activity.getString(R.string.open_vip);
                String vip_reject_detail = activity.getString(R.string.vip_reject_detail);
                String trim = unlockButton.getText().toString().trim();
                if (open_vip.equals(trim)) {
                    MemberActivity.start(activity);
                } else if (vip_reject_detail.equals(trim)) {
                    // ReasonActivity gets the last VIP record from message 100 and is started with
                    // request code 101, so the hosting activity receives its result.
                    Intent intent = new Intent(activity, ReasonActivity.class);
                    intent.putExtra("vipInfo", vipInfo);
                    activity.startActivityForResult(intent, 101);
                }
                break;
            case R.id.tvMore:
                activity.startActivity(new Intent(activity, MusicListActivity.class));
                BuriedPointLogger.logEvent("Z005-more-report", "VIP-精简研报更多");
                break;
            // Both live sections include the same more-link id, and both instances were given this
            // listener, so either one opens the live list.
            case R.id.vipTvMore:
                StringHelper.launchActivity(getContext(), VipLiveListActivity.class);
                break;
        }
    }

    /**
     * Returns the fragment already registered under TAG, or a new instance if none is registered.
     * The caller still has to add a new instance itself.
     */
    public static VipHomeFragment getInstance(BaseActivity activity) {
        VipHomeFragment vipHomeFragment = (VipHomeFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
        return null == vipHomeFragment ? new VipHomeFragment() : vipHomeFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_vip, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        vipPresenter = new VipHomePresenter();
        vipPresenter.view = this;
        // The presenter is brand new, so its model is normally null here and gets created. Every
        // load method does nothing without a model.
        if (vipPresenter.model == null) {
            vipPresenter.model = vipPresenter.createModel();
        }

        headImage = view.findViewById(R.id.headIV);
        loginLayout = view.findViewById(R.id.clIsLogin);
        unlockText = view.findViewById(R.id.tvUnlock);
        unlockButton = view.findViewById(R.id.tvUnlockBtn);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        nameText = view.findViewById(R.id.nameTV);
        topDescText = view.findViewById(R.id.tvTopDesc);
        rightIcon = view.findViewById(R.id.iconRight);
        vipText = view.findViewById(R.id.tvVip);
        vipLayout = view.findViewById(R.id.clVip);
        vipScrollView = view.findViewById(R.id.vipScrollView);
        nonVipScrollView = view.findViewById(R.id.scrollView);
        musicRecycler = view.findViewById(R.id.rvMusicList);
        moreText = view.findViewById(R.id.tvMore);
        sentimentLayout = view.findViewById(R.id.clSentiment);
        noDataText = view.findViewById(R.id.tvNoData);
        electronicLayout = view.findViewById(R.id.clElectronic);
        vipLiveLayout = view.findViewById(R.id.vipLiveLayout);
        nonVipLiveLayout = view.findViewById(R.id.nonVipLiveLayout);
        // Both live sections include the same inner layout, so the list and more-link are looked
        // up inside each container rather than from the root, which gives two separate instances.
        vipLiveRecycler = vipLiveLayout.findViewById(R.id.rvVipLiveList);
        nonVipLiveRecycler = nonVipLiveLayout.findViewById(R.id.rvVipLiveList);
        vipDivider = view.findViewById(R.id.vipLiveDivider);
        nonVipDivider = view.findViewById(R.id.nonVipLiveDivider);
        vipMoreText = vipLiveLayout.findViewById(R.id.vipTvMore);
        nonVipMoreText = nonVipLiveLayout.findViewById(R.id.vipTvMore);
        interestsLayout = view.findViewById(R.id.layout_interests_detail);

        // The music list is a vertical list with a one-unit divider in the line color between
        // rows.
        vipMusicAdapter = new MusicListAdapter(activity, "vip");
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        musicRecycler.setLayoutManager(layoutManager);
        musicRecycler.setAdapter(vipMusicAdapter);
        musicRecycler.addItemDecoration(new DividerItemDecoration(activity, 1, activity.getColor(R.color.color_line), 1));

        // The member and non-member live lists get separate adapters, and message 102 fills only
        // one of them, chosen by vipStatus.
        vipLiveAdapter = setupRecycler(vipLiveRecycler, true);
        nonVipLiveAdapter = setupRecycler(nonVipLiveRecycler, false);

        unlockText.setOnClickListener(this);
        unlockButton.setOnClickListener(this);
        headImage.setOnClickListener(this);
        loginLayout.setOnClickListener(this);
        moreText.setOnClickListener(this);
        sentimentLayout.setOnClickListener(this);
        electronicLayout.setOnClickListener(this);
        vipMoreText.setOnClickListener(this);
        nonVipMoreText.setOnClickListener(this);

        // Pull-to-refresh is finished when message 100 or 101 is handled. Neither finishes it if
        // no response arrives.
        refreshLayout.setOnRefreshListener(new VipRefreshListener(this));
        // User and VIP data are requested only for a logged-in user. A logged-out user sees the
        // login prompt, and the member live section stays hidden.
        if (LoginHelper.isLoggedIn()) {
            vipPresenter.loadUserVip();
            vipPresenter.loadVipInfo();
            vipLiveLayout.setVisibility(View.VISIBLE);
            vipDivider.setVisibility(View.VISIBLE);
        } else {
            vipLiveLayout.setVisibility(View.GONE);
            vipDivider.setVisibility(View.GONE);
            nameText.setText("登录/注册");
        }

        // The observer is tied to the view lifecycle, so it stops getting user-info change events
        // once the view is destroyed.
        LiveEventBus.get("userInfoChange", EventData.class).observe(getViewLifecycleOwner(), new VipEventObserver(this));
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the fragment,
     * and handleMessage runs there. The codes are 100 for VIP info, 101 for the music list and 102
     * for the live list.
     */
    public final Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    VipInfoBean vipInfoBean = (VipInfoBean) msg.obj;
                    // The refreshLayout null check covers a message handled before onViewCreated
                    // has bound the views.
                    if (refreshLayout != null) refreshLayout.finishRefresh();
                    vipInfo = vipInfoBean;
                    vipStatus = vipInfoBean.getStatus();
                    if ("0".equals(vipStatus) || "2".equals(vipStatus)) { // 0: 审核未通过, 2: 审核中
                        vipLiveLayout.setVisibility(View.GONE);
                        vipDivider.setVisibility(View.GONE);
                        vipScrollView.setVisibility(View.GONE);
                        vipText.setVisibility(View.GONE);
                        nonVipLiveLayout.setVisibility(View.VISIBLE);
                        nonVipDivider.setVisibility(View.VISIBLE);
                        interestsLayout.setVisibility(View.VISIBLE);
                        rightIcon.setVisibility(View.VISIBLE);
                        topDescText.setText(getString(R.string.buy_vip_have_some));
                        String unlockDesc;
                        if ("0".equals(vipStatus)) {
                            unlockDesc = getString(R.string.vip_status_refuse);
                        } else {
                            unlockDesc = getString(R.string.vip_status_audit);
                        }
                        unlockButton.setText(unlockDesc);
                        nameText.setTextColor(activity.getColor(R.color.color_FF4E57));
                    } else if ("1".equals(vipStatus)) { // vip已生效
                        topDescText.setText(getString(R.string.have_some_interests));
                        nameText.setTextColor(activity.getColor(R.color.color_white));
                        vipLiveLayout.setVisibility(View.VISIBLE);
                        vipDivider.setVisibility(View.VISIBLE);
                        nonVipLiveLayout.setVisibility(View.GONE);
                        interestsLayout.setVisibility(View.GONE);
                        vipLayout.setVisibility(View.VISIBLE);
                        vipText.setVisibility(View.VISIBLE);
                        rightIcon.setVisibility(View.GONE);
                        vipScrollView.setVisibility(View.VISIBLE);
                        // Only active members request the music list, as page 1 with the function
                        // code shown. The result goes to MusicDetailConsumer, and failures go to
                        // the model's error consumer.
                        BaseModel baseModel = vipPresenter.model;
                        if (null != baseModel) {
                            VipModel vipModel = (VipModel) baseModel;
                            NetModel.RequestModel requestModel = StringHelper.addParams(5,
                                    new NetModel.RequestModel().url(ApiUrls.MUSIC_LIST_URL), "pageSize", "funcCode",
                                    "100001001").addParam("pageNum", 1);
                            StringHelper.queryWithMapper(MusicDetailListResponseBean.class, NetworkClient.INSTANCE, requestModel, null)
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new MusicDetailConsumer(vipModel), vipModel.errorConsumer, Functions.EMPTY_ACTION);
                        }
                    } else {
                        unlockButton.setText(getString(R.string.buy_vip));
                        topDescText.setText(getString(R.string.buy_vip_have_some));
                        nameText.setTextColor(activity.getColor(R.color.color_FF4E57));
                        vipText.setVisibility(View.GONE);
                        vipLiveLayout.setVisibility(View.GONE);
                        vipDivider.setVisibility(View.GONE);
                        vipScrollView.setVisibility(View.GONE);
                        nonVipLiveLayout.setVisibility(View.VISIBLE);
                        nonVipDivider.setVisibility(View.VISIBLE);
                        rightIcon.setVisibility(View.VISIBLE);
                        nonVipScrollView.setVisibility(View.VISIBLE);
                        interestsLayout.setVisibility(View.VISIBLE);
                    }
                    // The live list is requested after vipStatus has been set, so the 102 message
                    // can choose the right adapter.
                    vipPresenter.loadPagerSnaps();
                    break;
                case 101:
                    List<MusicDetailDataBean> musicDetailDataBeans = (List<MusicDetailDataBean>) msg.obj;
                    if (refreshLayout != null) refreshLayout.finishRefresh();
                    // An empty or null list shows the no-data text in place of the list.
                    if (CommonUtils.isEmptyList(musicDetailDataBeans)) {
                        noDataText.setVisibility(View.VISIBLE);
                        musicRecycler.setVisibility(View.GONE);
                    } else {
                        noDataText.setVisibility(View.GONE);
                        musicRecycler.setVisibility(View.VISIBLE);
                        // The adapter gets the total stored by setMusicDetail before the new songs
                        // are loaded.
                        vipMusicAdapter.lastTime = musicTotal;
                        vipMusicAdapter.loadSongs(musicDetailDataBeans, 1, 10);
                    }
                    break;
                case 102:
                    List<PagerSnapBean> pagerSnapBeans = (List<PagerSnapBean>) msg.obj;
                    // With no live items, both live sections and the member divider are hidden,
                    // and the handler returns without touching the adapters.
                    if (pagerSnapBeans == null || pagerSnapBeans.size() == 0) {
                        vipLiveLayout.setVisibility(View.GONE);
                        vipDivider.setVisibility(View.GONE);
                        nonVipLiveLayout.setVisibility(View.GONE);
                        return;
                    }
                    // Only status "1" fills the member list; any other status fills the non-member
                    // list.
                    if ("1".equals(vipStatus)) {
                        if (pagerSnapBeans.size() > 0) {
                            vipLiveAdapter.items = pagerSnapBeans;
                            vipLiveAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (pagerSnapBeans.size() > 0) {
                            nonVipLiveAdapter.items = pagerSnapBeans;
                            nonVipLiveAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Builds a two-column vertical grid with spacing, attaches a new VipLiveAdapter, and returns
     * that adapter so the fragment can later set its items.
     */
    public final VipLiveAdapter setupRecycler(RecyclerView recyclerView, boolean isVip) {
        VipLiveAdapter adapter = new VipLiveAdapter(activity, "", "", isVip);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                int position = layoutParams.getViewLayoutPosition();
                // The default offsets are computed first, and every side is then overwritten
                // below.
                getItemOffsets(outRect, position, parent);
                // The column comes from the adapter position's parity. Position 3 is odd, so it is
                // in the right column, with 8dp on the left and 16dp on the right. Inner gaps add
                // up to 16dp (8+8), the same as the outer edges, and the 16dp top and bottom give
                // 32dp between rows.
                int position1 = parent.getChildAdapterPosition(view);
                int space16 = CommonUtils.dp2px(VipHomeFragment.this.activity, 16.0F);
                int space8 = CommonUtils.dp2px(VipHomeFragment.this.activity, 8.0F);
                outRect.top = space16;
                outRect.bottom = space16;
                if (position1 % 2 == 0) {
                    outRect.left = space16;
                    outRect.right = space8;
                } else {
                    outRect.left = space8;
                    outRect.right = space16;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * Clears the list's playing highlight only when the current track has a voice id and the
     * player is not playing. A playing track, or one with no voice id, keeps its highlight.
     */
    public void clearVoiceSelection() {
        PlayerController controller = PlayerProvider.controller;
        if (((MusicPlayerController) controller).getCurrentMusic() != null
                && ((MusicPlayerController) controller).getCurrentMusic().getVoiceId() != null
                && !((MusicPlayerController) controller).isPlaying()) {
            vipMusicAdapter.playingSong = null;
            vipMusicAdapter.notifyDataSetChanged();
        }
    }
}
