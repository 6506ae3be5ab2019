/*
 * Shows the detail page for a post, news item or article: a web view renders the body, while
 * native views show the author header, the comment list, the comment input and the like and
 * comment counters. onCreate wires the views, loads the launch URL into the web view and asks the
 * presenter for the detail and the first comment page. The presenter answers through
 * setContentDetail, setCommentList and showEmptyView. The page talks back through the JS bridge:
 * JsPostsNotification reports the body height, and jsCallNative carries navigation messages, which
 * are only acted on while the current page URL is whitelisted. Writing a comment goes through
 * commentClickListener, which sets commentMode and replyCommentId; onCommentSend then publishes
 * and patches the list locally.
 */
package com.jd.jr.stock.community.detail;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jd.jr.stock.community.R;
import com.jd.jr.stock.community.detail.bean.CommentBean;
import com.jd.jr.stock.community.detail.bean.CommentListBean;
import com.jd.jr.stock.community.detail.bean.ContentDetailBean;
import com.jd.jr.stock.community.detail.bean.InteractionVo;
import com.jd.jr.stock.community.detail.bean.ReplyBean;
import com.jd.jr.stock.community.detail.view.DetailNestedContainer;
import com.jd.jr.stock.community.detail.view.NestedWebView;
import com.jd.jr.stock.core.bean.DiscussionBean;
import com.jd.jr.stock.core.newcommunity.bean.PublishBean;
import com.jd.jr.stock.core.newcommunity.bean.UserAvatarBean;
import com.jd.jr.stock.core.newcommunity.template.view.zan.ZanView;
import com.jd.jr.stock.core.webview.CustomWebView;
import com.jd.jr.stock.core.webview.bean.JsTextEditorBean;
import com.jd.jr.stock.core.webview.bean.JsTrackH5CustomKVBean;
import com.jd.jr.stock.core.webview.bean.JsTrackH5PvBean;
import com.jd.jr.stock.core.webview.inter.InJavaScriptBridge;
import com.jd.jr.stock.frame.bean.JsCallReportBean;
import com.jd.jr.stock.frame.bean.JsCallWebBtn;
import com.jd.jr.stock.frame.bean.JsPostsNotificationBean;
import com.jd.jr.stock.frame.bean.JsSetReportBean;
import com.jd.jr.stock.frame.utils.LogUtils;
import com.jd.jr.stock.frame.widget.CircleImageViewWithFlag;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kit.tools.AppHelper;

import mobile.invest.app.module.community.detail.AvatarClickListener;
import mobile.invest.app.module.community.detail.CommentEmptyReloadListener;
import mobile.invest.app.module.community.detail.CommentListAdapter;
import mobile.invest.app.module.community.detail.CommentLoadMoreListener;
import mobile.invest.app.module.community.detail.ContainerScrollChangeListener;
import mobile.invest.app.module.community.detail.DeleteLoginListener;
import mobile.invest.app.module.community.detail.EmptyReloadListener;
import mobile.invest.app.module.community.detail.NameClickListener;
import mobile.invest.app.module.community.detail.ReportLoginListener;
import mobile.invest.app.module.community.detail.TitleReportClickListener;
import mobile.invest.app.module.community.detail.presenter.CommentListObserver;
import mobile.invest.app.module.community.detail.presenter.ContentDetailPresenter;
import mobile.invest.app.module.community.detail.presenter.IContentDetailView;
import mobile.invest.app.module.community.detail.service.ContentDetailService;
import mobile.invest.app.module.core.base.mvp.BaseMvpActivity;
import mobile.invest.app.module.core.base.mvp.BasePresenter;
import mobile.invest.app.module.core.constants.ContentUserType;
import mobile.invest.app.module.core.listener.OnPublishCallback;
import mobile.invest.app.module.core.listener.OnTopicCommentListener;
import mobile.invest.app.module.core.login.listener.OnLoginListener;
import mobile.invest.app.module.core.publish.manager.CommentPublishManager;
import mobile.invest.app.module.core.router.JumpUtils;
import mobile.invest.app.module.core.track.TrackBuilder;
import app.user.UserUtils;
import app.util.CommonUtils;
import mobile.invest.app.module.core.widget.CommentInputDialog;
import mobile.invest.app.module.core.widget.title.button.TitleImageButton;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.stock.market.AppConfig;
import app.util2.AppUtils;
import app.util2.AppUtils;
import mobile.invest.app.module.frame.utils.EmojiUtils;
import mobile.invest.app.module.frame.utils.ToastUtils;
import mobile.invest.app.module.frame.utils.WebWhiteListManager;
import app.network.http.HttpRequest;

/**
 * 动态、资讯、文章 详情页面
 */
@Route(path = "/jdRouterGroupCommunity/article_detail")
public class ContentDetailActivity extends BaseMvpActivity implements
        IContentDetailView, View.OnClickListener, ZanView.OnZanClickListener,
        OnTopicCommentListener, InJavaScriptBridge.OnJsCallListener, CustomWebView.OnCustomWebViewListener {

    /**
     * Total number of comments on the article. It is set from each comment list response and
     * raised locally after each successful publish; updateCommentCount renders it.
     */
    public int commentCount = 0;
    /**
     * Stays true until setContentDetail reads commentAble. While it is false, a comment click
     * shows a toast instead of the input dialog.
     */
    public boolean commentEnabled = true;

    /**
     * Both are read from the launch params in initParams, and the activity finishes when either is
     * empty.
     */
    public String targetId;
    public String url;

    /**
     * Holds the comment rows; onCommentSend inserts new comments and replies into its list
     * directly.
     */
    public CommentListAdapter commentAdapter;

    public int contentType;//文章类型

    public EmptyNewView emptyView;
    public TextView nestCommentView;
    public NestedWebView webView;
    public TextView commentTotalView;
    public CustomRecyclerView commentList;
    public ZanView zanView;
    public TextView timeView;
    public TextView titleView;        //标题
    public TextView nameView;       //作者的账号
    public TextView zanCountView;
    public CircleImageViewWithFlag avatarView;//作者的头像

    /**
     * Last state passed to showEmptyView.
     */
    public EmptyNewView.EmptyViewType emptyState = EmptyNewView.EmptyViewType.TAG_NO_DATA;
    public LinearLayout loadingLayout;
    public LinearLayout headerLayout;

    public ImageView commentIcon;

    public TextView commentCountView;

    public boolean pendingLoad = false;

    /**
     * Callback name taken from the "ex.callback" field of the latest jsCallNative message that
     * carried one.
     */
    public String jsCallbackName;

    /**
     * URL of the page currently in the web view, set before the first load and again on each
     * onPageStarted, so jsCallNative checks the whitelist against the page actually shown;
     * volatile makes the newest write visible to any thread that reads it.
     */
    private volatile String loadedPageUrl;

    public ConstraintLayout headerContainer;

    public DetailNestedContainer nestedContainer;

    /**
     * Created in onCreate; the comment click listener returns early while it is null.
     */
    public CommentInputDialog commentInput; // 评论输入内容

    //发布评论相关参数
    public String replyCommentId; // 评论 ID
    /**
     * Passed unchanged to CommentPublishManager.publish, together with replyCommentId.
     */
    public String publishParamA;
    public String publishParamB;
    public String publishParamC;

    /**
     * Read from the clicked view's R.id.type tag, then read again in onCommentSend's success
     * callback to decide whether to insert a comment or a reply.
     */
    public int commentMode; // 1: 评论文章 2: 回复评论

    /**
     * Comment count from the detail's comment interaction, shown on the bottom bar before the
     * comment list has loaded.
     */
    public int commentInteractionNum = 0;

    /**
     * One instance is shared by every comment row and opens that row's action dialog.
     */
    @SuppressLint("NewApi")
    public View.OnClickListener moreClickListener = new MoreMenuClickListener(this);

    // 评论点赞
    public ZanView.OnZanClickListener zanListener = new ZanView.OnZanClickListener() {
    };

    // 评论
    public View.OnClickListener commentClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            // Checked before login, so a page with comments disabled never leads into the login
            // flow.
            if (!commentEnabled){
                ToastUtils.showMessage("暂不支持评论");
                return;
            }
            // The rest runs only once the user is logged in. The clicked view must carry an
            // Integer R.id.type tag (1 or 2), and for 2 also a String R.id.comment_id tag.
            AppHelper.runAfterLogin(ContentDetailActivity.this, new OnLoginListener() {

                @Override
                public void onLoginSuccess() {
                    if (commentInput == null) {
                        return;
                    }

                    commentMode = (int) view.getTag(R.id.type);
                    commentInput.showDialog();

                    // Mode 1 targets the article and clears replyCommentId so the publish is not
                    // sent as a reply; mode 2 replies to the comment whose id is tagged on the
                    // view.
                    if (1 == commentMode) { // 评论文章
                        commentInput.setHint("");
                        replyCommentId = null;
                    } else if (2 == commentMode) { // 回复评论
                        replyCommentId = (String) view.getTag(R.id.comment_id);
                    }

                    //打开发布输入框时，隐藏底部UI
                    if (commentIcon != null && commentIcon.getVisibility() == View.VISIBLE){
                        commentIcon.setVisibility(View.INVISIBLE);
                    }
                    if (zanView != null && zanView.getVisibility() == View.VISIBLE){
                        zanView.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    };

    /**
     * 刷新详情
     */
    public static void refreshDetail(ContentDetailActivity activity) {
        // Does nothing when there is no presenter; otherwise it re-requests the detail and reloads
        // the first comment page, since isLoadMore false sends an empty cursor.
        BasePresenter basePresenter = activity.presenter;
        if (null != basePresenter) {
            ((ContentDetailPresenter) basePresenter).requestDetail(activity.targetId);
            activity.loadComments(false);
        }
    }

    /**
     * 刷新评论列表
     *
     * @param isLoadMore true 加载更多  false 刷新
     */
    public static void loadDetail(ContentDetailActivity activity, boolean isLoadMore) {
        // Entry point for listener classes; it only delegates to loadComments.
        activity.loadComments(isLoadMore);
    }

    public static void showMoreMenu(ContentDetailActivity activity, String commentId) {

        // Called from MoreMenuCallback.onReport. The work lives in ReportLoginListener, which
        // AppHelper.runAfterLogin receives with the comment id.
        AppHelper.runAfterLogin(activity, new ReportLoginListener(activity, commentId));

    }

    public static void showReportDialog(ContentDetailActivity activity, String commentId) {

        // 确认删除后，登录再执行
        UserUtils.isLogin();
        // Called by DeleteConfirmListener, so the comment id is the one chosen in the row's action
        // dialog.
        AppHelper.runAfterLogin(activity, new DeleteLoginListener(activity, commentId));

    }

    /**
     * 更新评论数量
     *
     * @param activity
     * @param count
     */
    public static void updateCommentCount(ContentDetailActivity activity, int count) {

        // Writing the count back keeps later increments in onCommentSend in step. The bubble caps
        // at two digits: 99 shows "99", while 100 or 120 show "99+". Both header labels show the
        // exact number, e.g. 全部评论·120条. The bubble is made visible even at zero, unlike in
        // setContentDetail, which hides it then.
        activity.commentCount = count;
        //更新评论数量
        if (activity.commentCount > 99) {
            activity.commentCountView.setText("99+");
        } else {
            activity.commentCountView.setText(String.valueOf(activity.commentCount));
        }
        activity.commentCountView.setVisibility(View.VISIBLE);
        activity.commentTotalView.setText(String.format("全部评论·%s条", count));
        activity.nestCommentView.setText(String.format("全部评论·%s条", count));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.shhxj_community_activity_content_detail;
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter calls back into this activity through IContentDetailView.
        return new ContentDetailPresenter(this);
    }

    @Override
    public void initParams() {
        super.initParams();
        String id = "targetId";
        // params holds the launch arguments; both keys are required.
        targetId = app.util2.ConvertUtils.getString(params, id);
        url = app.util2.ConvertUtils.getString(params, "url");
        if (!CommonUtils.isEmptyStr(url)) {
            url.contains("stock-back-white");
        }
        // Without either value the page cannot load, so the activity closes.
        if (CommonUtils.isEmptyStr(targetId) || CommonUtils.isEmptyStr(url)) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarEnabled(true);
        setupTitleBar();

        headerLayout = findViewById(R.id.header_layout);
        titleView = findViewById(R.id.tv_title);

        // 作者信息
        headerContainer = findViewById(R.id.clHeader);
        avatarView = findViewById(R.id.civ_header);
        nameView = findViewById(R.id.tv_name);
        timeView = findViewById(R.id.tv_time);

        // The JS bridge is registered under the name gpbridge only when the launch URL passes the
        // whitelist. The addJSInterface flag keeps it from being added or removed twice.
        this.webView = findViewById(R.id.test_webview);
        this.webView.initSettings();
        String url = this.url;
        if (this.webView != null) {
            // 只对白名单内的地址注入 JS 桥
            if (WebWhiteListManager.getInstance().isWhiteUrl(url)) {
                NestedWebView view = this.webView;
                if (!view.addJSInterface) {
                    view.addJavascriptInterface(view.getJsBridge(), "gpbridge");
                    this.webView.setAddJSInterface(true);
                }
            } else {
                NestedWebView view = this.webView;
                if (view.addJSInterface) {
                    view.removeJavascriptInterface("gpbridge");
                    this.webView.setAddJSInterface(false);
                }
            }
        }
        // Listeners are attached before loadUrl, so callbacks such as onPageStarted and
        // onProgressChanged reach this activity from the first load.
        this.webView.setOnCustomWebViewListener(this);
        this.webView.getJsBridge().setOnJsCallListener(this);
        UserUtils.isLogin();
        // Seeded here because jsCallNative may run before onPageStarted has reported the URL.
        loadedPageUrl = this.url;
        this.webView.loadUrl(this.url);

        this.nestedContainer = findViewById(R.id.content_layout);
        commentTotalView = findViewById(R.id.tvCount);
        nestCommentView = findViewById(R.id.tv_nest_count);

        // 初始化评论列表
        commentList = findViewById(R.id.rlv_comment);
        commentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commentAdapter = new CommentListAdapter(this);
        // Row clicks reuse the same commentClickListener as the bottom input bar, so replies and
        // top-level comments share one publish path.
        commentAdapter.commentClickListener = commentClickListener;
        commentAdapter.moreClickListener = moreClickListener;
        commentAdapter.zanClickListener = zanListener;
        commentList.setAdapter(commentAdapter);
        commentAdapter.setOnLoadMoreListener(
                new CommentLoadMoreListener(this));
        commentAdapter.setOnEmptyReloadListener(// 重新加载列表
                new CommentEmptyReloadListener(this));
        nestedContainer.setOnScrollChangeListener(new ContainerScrollChangeListener(this));

        TextView inputView = findViewById(R.id.tvInput);
        // The input bar and the comment icon both go to onClick in this class.
        inputView.setOnClickListener(this);
        ConstraintLayout inputBottomLayout = findViewById(R.id.cl_input_bottom);

        commentIcon = findViewById(R.id.ivComment);
        commentCountView = findViewById(R.id.tvCommentCount);
        commentIcon.setOnClickListener(this);


        zanView = findViewById(R.id.ivZan);
        zanCountView = findViewById(R.id.tvZanCount);
        zanView.setOnZanClickListener(this);

        // Shown by default; setContentDetail hides the icon and the like view when the detail does
        // not show them.
        commentIcon.setVisibility(View.VISIBLE);
        zanView.setVisibility(View.VISIBLE);
        inputView.setVisibility(View.VISIBLE);

        // 评论输入
        commentInput = new CommentInputDialog(this);
        commentInput.setOnTopicCommentListener(this);
        commentInput.setTextMaxSize(300);


        loadingLayout = findViewById(R.id.loading_layout);
        // The loading layout covers the body until JsPostsNotification reports a positive document
        // height.
        loadingLayout.setVisibility(View.VISIBLE);

        emptyView = findViewById(R.id.empty_layout);
        emptyView.setListener(new EmptyReloadListener(this));

        // Both requests are issued here on first load; their results arrive through
        // setContentDetail and setCommentList.
        BasePresenter basePresenter = presenter;
        if (null != basePresenter) {
            ((ContentDetailPresenter) basePresenter).requestDetail(targetId);
            loadComments(false);
        }

    }

    /**
     * Called from onCreate after the title bar is enabled; the report button's click goes to
     * TitleReportClickListener.
     */
    private void setupTitleBar() {
        // 举报
        addTitleRight(new TitleImageButton(
                this, getDrawable(R.drawable.shhxj_common_ic_titlebar_report),
                new TitleReportClickListener(this)));
    }

    @Override
    public void onStart() {
        super.onStart();
        UserUtils.isLogin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View v) {

        // Two ids are handled: the comment icon scrolls to the comments, and the input bar opens
        // the comment dialog in mode 1. Any other id is ignored.
        int id = v.getId();
        if (id == R.id.ivComment) {
            // Posted with a 50 ms delay so the scroll runs on a later frame. The web view's own
            // scroll is stopped first, so it does not keep moving after the container's scrollTo.
            getContentLayout().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // 滚动到评论
                    if (nestCommentView.getVisibility() == View.VISIBLE) {
                        // When nestCommentView is visible, the target is the list itself;
                        // otherwise it is the count label above it. Either way the container
                        // scrolls to that view's top.
                        View target = commentList;
                        if (target != null) {
                            NestedWebView nestedWebView = nestedContainer.nestedWebView;
                            if (nestedWebView != null) {
                                nestedWebView.stopScroll();
                            }
                            nestedContainer.scrollTo(0, target.getTop());
                        }
                    } else {
                        View target = commentTotalView;
                        if (target != null) {
                            NestedWebView nestedWebView = nestedContainer.nestedWebView;
                            if (nestedWebView != null) {
                                nestedWebView.stopScroll();
                            }
                            nestedContainer.scrollTo(0, target.getTop());
                        }
                    }
                }
            }, 50);

            TrackBuilder trackBuilder = new TrackBuilder();
            trackBuilder.setTargetId(targetId);
            trackBuilder.report("jdgp_newsdetail", "jdgp_newsdetail_comment");
        } else if (id != R.id.iv_collect && id == R.id.tvInput) {
            // Tagging the view as mode 1 lets the shared listener treat it as a top-level comment,
            // with the same comment-enabled and login checks.
            v.setTag(R.id.type, 1);
            commentClickListener.onClick(v);

            TrackBuilder trackBuilder = new TrackBuilder();
            trackBuilder.setTargetId(targetId);
            trackBuilder.report("jdgp_newsdetail", "jdgp_newsdetail_comment_publish");
        }
    }

    @Override
    public void onShowFileChooser(ValueCallback<Uri[]> filePathCallback) {

    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile) {

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Keeps loadedPageUrl in step with navigation inside the web view, so the jsCallNative
        // whitelist check uses the current page.
        loadedPageUrl = url;
    }

    @Override
    public void reloadWebView() {

    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }

    @Override
    public void onProgressChanged(int newProgress) {
        // Once progress reaches 100, device and app info is written into the page's localStorage
        // in a single javascript: load. Test builds take the channel from AppHelper and other
        // builds from DeviceInfo2; app_themeId is always written as 0.
        if (newProgress == 100) {
            // 页面加载完成后，把设备信息写入 localStorage
            CustomWebView view = webView;
            view.loadUrl(new StringBuilder()
                    .append("javascript:window.localStorage.setItem('screen','"
                            + app.util2.DeviceInfo2.getInstance(view.context).getScreenWidth() + "*"
                            + app.util2.DeviceInfo2.getInstance(view.context).getScreenHeight() + "');")
                    .append("javascript:window.localStorage.setItem('deviceId','"
                            + app.util2.DeviceInfo2.getDeviceId(view.context) + "');")
                    .append("javascript:window.localStorage.setItem('channel','"
                            + (AppConfig.testEnv ? AppHelper.getChannel(AppUtils.appContext)
                            : app.util2.DeviceInfo2.getInstance(view.context).getChannel()) + "');")
                    .append("javascript:window.localStorage.setItem('platCode','2');")
                    .append("javascript:window.localStorage.setItem('platVersion','"
                            + app.util2.DeviceInfo2.getInstance(view.context).getOsVersion() + "');")
                    .append("javascript:window.localStorage.setItem('appVersion','"
                            + app.util2.DeviceInfo2.getInstance(view.context).getVersionName() + "');")
                    .append("javascript:window.localStorage.setItem('machineName','"
                            + app.util2.DeviceInfo2.getInstance(view.context).getModel() + "');")
                    .append("javascript:window.localStorage.setItem('redGreenFlag','"
                            + CommonUtils.getDisplaySetting(view.context) + "');")
                    .append("javascript:window.localStorage.setItem('app_themeId','" + "0" + "');")
                    .toString());
        }
    }

    @Override
    public void JSCallCommonFn(String regex) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }

    @Override
    public void jsSetNavRightBtn(List<JsCallWebBtn> jsCallWebBtns) {

    }

    @Override
    public void JsSetReport(JsSetReportBean jsSetReportBean) {
    }

    @Override
    public void JsTrackCustomKeyValueEvent(JsTrackH5CustomKVBean customKV) {
    }

    @Override
    public void JsTrackPageViewBegin(JsTrackH5PvBean jsTrackH5Pv) {
    }

    @Override
    public void JsPostsNotification(JsPostsNotificationBean jsPostsNotificationBean) {
        // Null notifications are ignored. Only code 1001 is handled; any other code falls through
        // with no effect.
        if (jsPostsNotificationBean == null) {
            return;
        }
        switch (jsPostsNotificationBean.code) {
            case "1001":
                //前端用来获取文章高度的
                LogUtils.i("JsPostsNotificationCode", "1001 time " + (System.currentTimeMillis() - webView.loadStartTime));
                // documentHeight arrives in dp and is converted to px, then applied through a
                // runnable posted to the web view. If the key is missing, the content height is
                // not set and the loading layout stays visible.
                JsonObject jsonObject = jsPostsNotificationBean.params;
                if (jsonObject.has("documentHeight")) {
                    int target_value = jsonObject.get("documentHeight").getAsInt();
                    int height = CommonUtils.dipToPx(this, (float) target_value);
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.measure(0, 0);
                            int webViewHeight = webView.getMeasuredHeight();
                            LogUtils.i(webViewHeight + " " + height);
                            webView.setJsCallWebViewContentHeight(height);
                        }
                    });
                    // Only a positive height hides the loading layout, 100 ms later, so a report
                    // of zero keeps the placeholder up.
                    if (target_value > 0) {
                        loadingLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingLayout.setVisibility(View.GONE);
                            }
                        }, 100L);
                    }
                }
                break;
        }
    }


    @Override
    public void jsCallNative(String events) {
        // Messages from pages outside the whitelist are dropped before parsing.
        if (!WebWhiteListManager.getInstance().isWhiteUrl(loadedPageUrl)) {
            return;
        }
        try {
            // Unparseable input yields null and ends here. Any exception below is swallowed and
            // printed only in debug builds.
            JsonObject jsonObject = app.util2.ConvertUtils.parseJsonObject(events);
            if (jsonObject == null) {
                return;
            }
            // t selects the action. It defaults to empty, which falls to the generic jump branch.
            String type = "";
            if (jsonObject.has("t")) {
                type = app.util2.ConvertUtils.getString(jsonObject, "t");
            }

            if (jsonObject.has("ex")
                    && jsonObject.get("ex").isJsonObject()) {
                JsonObject exJsonObject = app.util2.ConvertUtils.getJsonObject(jsonObject, "ex");
                // The callback name is stored before the type is dispatched, so it is kept even if
                // a later branch fails.
                if (exJsonObject != null && exJsonObject.has("callback")) {
                    try {
                        jsCallbackName = app.util2.ConvertUtils.getString(exJsonObject, "callback");
                    } catch (Exception e) {
                        if (AppConfig.isDebug) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            String appRoute = "p";

            // jdreport parses the p object into JsCallReportBean and forwards its source type and
            // id to jsReport; a parse failure leaves bean null and nothing happens. jdstockfund is
            // accepted with no action. Any other type, including empty, passes the raw message
            // string to JumpUtils.jump.
            if ("jdreport".equals(type)) {
                JsCallReportBean bean = null;
                try {
                    bean = new Gson().fromJson(app.util2.ConvertUtils.getJsonObject(jsonObject, appRoute), JsCallReportBean.class);
                } catch (Exception e) {

                }
                if (bean != null) {
                    jsReport(bean.srctype, bean.srcid);
                }
            } else if ("jdstockfund".equals(type)) {

            } else {
                JumpUtils.jump(this, events, -1);
            }
        } catch (Exception e) {
            if (AppConfig.isDebug) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void jsReport(String srctype, String srcid) {

    }

    @Override
    public void jsSetTitleName(String title) {
    }

    @Override
    public void jsSetTitleColor(String color) {
    }

    @Override
    public void onReceivedTitle(String code) {

    }

    @Override
    public void JsShowTextEditor(JsTextEditorBean jsTextEditorBean) {

    }

    @Override
    public void JSCallJDPayCashier(String events) {
    }

    @Override
    public void jsCloseWebView() {
    }

    @Override
    public void showEmptyView(EmptyNewView.EmptyViewType state, String err) {
        // Remembers the state and has the adapter show the empty row with the error text.
        emptyState = state;
        commentAdapter.setEmptyTip(err);
        commentAdapter.notifyEmpty(state);
    }

    @Override
    public void setContentDetail(ContentDetailBean target_value) {
        // Fills the header and bottom bar from the detail; the title view is hidden when the title
        // is empty.
        contentType = target_value.getContentType();
        if (CommonUtils.isEmptyStr(target_value.getTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(target_value.getTitle());
        }
        headerContainer.setVisibility(View.VISIBLE);
        UserAvatarBean userAvatarBean = target_value.getUserAvatar();
        // productId stays empty unless the avatar's jump data supplies one; both the avatar click
        // and the name click receive it.
        String productId = "";
        if (userAvatarBean != null && userAvatarBean.getJumpData() != null && userAvatarBean.getJumpData().getProductId() != null) {
            productId = userAvatarBean.getJumpData().getProductId();
        }
        if (userAvatarBean != null) {
            avatarView.showAvatar(userAvatarBean.getAvatar(), userAvatarBean.getUserLogo());
            nameView.setText(userAvatarBean.getName());
            avatarView.setOnClickListener(new AvatarClickListener(this, userAvatarBean, productId));
            nameView.setOnClickListener(new NameClickListener(this, userAvatarBean, productId));
        }
        // Example: a publish date and a pv of 1200 give "<date> 1200阅读".
        timeView.setText(String.format("%s %s", target_value.getPublishDate(), target_value.getPv() + "阅读"));
        ContentUserType contentUserType = (target_value.getContentUserType() == 2) ? ContentUserType.USER : ContentUserType.SEIVIE;
        contentUserType.getValue();
        InteractionVo commentVo = target_value.getCommentVo();
        target_value.getCollectionVo();
        InteractionVo praiseVo = target_value.getPraiseVo();
        int commentAble = target_value.getCommentAble();
        // Only 1 allows comments; any other value makes a comment click show a toast.
        commentEnabled = commentAble == 1;    //1:允许评论
        // The comment icon shows only when isShow is 1. Counts above 99 show "99+" (150 gives
        // "99+", 42 gives "42"). A count of 0 or less makes the bubble INVISIBLE, so its space is
        // kept. When isShow is not 1, both views are removed with GONE.
        if (commentVo != null && 1 == commentVo.isShow()) {
            commentIcon.setImageResource(R.drawable.shhxj_community_ic_comment_bottom);
            commentInteractionNum = commentVo.getInteractionNum();
            if (commentInteractionNum > 0) {
                commentCountView.setText(commentInteractionNum > 99 ? "99+" : String.valueOf(commentInteractionNum));
                commentCountView.setVisibility(View.VISIBLE);
            } else {
                commentCountView.setVisibility(View.INVISIBLE);
            }
            commentIcon.setVisibility(View.VISIBLE);
        } else {
            commentIcon.setVisibility(View.GONE);
            commentCountView.setVisibility(View.GONE);
        }

        // Likes follow the same display rules; isInteract 1 is passed to ZanView.update as true.
        if (praiseVo != null && 1 == praiseVo.isShow()) {
            int praiseCount = praiseVo.getInteractionNum();
            boolean interact = (1 == praiseVo.isInteract() ? true : false);
            zanView.update(praiseCount, 50, interact);

            if (praiseCount > 0) {
                zanCountView.setText(praiseCount > 99 ? "99+" : String.valueOf(praiseCount));
                zanCountView.setVisibility(View.VISIBLE);
            } else {
                zanCountView.setVisibility(View.INVISIBLE);
            }
            zanView.setVisibility(View.VISIBLE);
        } else {
            zanView.setVisibility(View.GONE);
            zanCountView.setVisibility(View.GONE);
        }
        // 加载中布局放到头部下方
        titleView.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the header has been measured. The loading layout's top margin is set
                // to the header height, but only while the layout is still showing and has
                // ConstraintLayout params.
                if (loadingLayout.getVisibility() == View.VISIBLE
                        && loadingLayout.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                    int loadingTop = headerLayout.getMeasuredHeight();
                    ((ConstraintLayout.LayoutParams) loadingLayout.getLayoutParams()).setMargins(0, loadingTop, 0, 0);
                }
            }
        });

    }

    @Override
    public void setCommentList(CommentListBean commentListBean, boolean isLoadMore, boolean isEnd) {
        // A null response changes nothing, leaving the list and the counts as they were.
        if (commentListBean == null) {
            return;
        }
        // The server count overwrites commentCount, replacing any local increments made in
        // onCommentSend.
        int count = commentCount = commentListBean.getCommentCnt();
        commentTotalView.setText(String.format("全部评论·%s条", count));
        nestCommentView.setText(String.format("全部评论·%s条", commentCount));
        // Load-more appends to the current rows; otherwise the list is replaced.
        if (isLoadMore) {
            commentAdapter.appendToList(commentListBean.getResultList());
        } else {
            commentAdapter.refresh(commentListBean.getResultList());
        }
        // The if statement stores !isEnd in hasMore and tests it. A page with isEnd false bumps
        // pageNum (for example from 1 to 2); the final page leaves it as it is. The adapter is
        // then given the same flag.
        AbstractRecyclerAdapter adapter = commentAdapter;
        CustomRecyclerView recyclerView = commentList;
        // 还有更多时页码加一
        if (recyclerView.hasMore = !isEnd) {
            recyclerView.pageNum++;
        }
        adapter.setHasMore(recyclerView.hasMore);
    }

    @Override
    public void onCommentSend(String text, EditText editText) {
        // Text containing emoji is rejected with a toast before any request is sent.
        if (EmojiUtils.containsEmoji(text)) {//表情包
            ToastUtils.showToast(this, getString(R.string.common_no_support_emoji));
            return;
        }
        // A null replyCommentId publishes a top-level comment and a set id publishes a reply; the
        // extra params pass through unchanged. Failure and completion callbacks take no action.
        CommentPublishManager.getInstance().publish(this, targetId, text,
                replyCommentId, publishParamA, publishParamB, publishParamC,
                new OnPublishCallback() {
                    @Override
                    public void onFail(String msg) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(Object object) {
                        //清空输入框内容
                        if (null != commentInput) {
                            EditText input = commentInput.editText;
                            if (input != null) {
                                input.setText("");
                            }
                        }

                        // commentMode is read when the response arrives, so it reflects the last
                        // time the input was opened.
                        if (1 == commentMode) { // 评论文章
                            if (object instanceof PublishBean) {
                                // The new comment is prepended locally with zero likes and "刚刚" as
                                // its time, so it shows without a reload. A result that is not a
                                // PublishBean skips both the insert and the count update.
                                PublishBean published = (PublishBean) object;
                                CommentBean comment = new CommentBean(targetId, "",
                                        "", published.getId(), text,
                                        UserUtils.getUserId(), "", "", 0, 0, false, null, "",
                                        true, "刚刚", published.getUserInfo());
                                commentAdapter.getList().add(0, comment);
                                commentAdapter.notifyDataSetChanged();

                                // 评论文章，更新文章评论数量
                                updateCommentCount(ContentDetailActivity.this, ++commentCount);
                            }
                        } else if (2 == commentMode) { // 回复评论
                            // In reply mode the result must be a PublishBean, and replyCommentId
                            // is needed to locate the parent row.
                            PublishBean published = (PublishBean) object;
                            ReplyBean reply = new ReplyBean(targetId, "",
                                    "", published.getId(), text,
                                    UserUtils.getUserId(), "", "", "刚刚",
                                    true, 0, 0, false, published.getUserInfo(),
                                    null);
                            CommentListAdapter adapter = commentAdapter;
                            // If the parent comment is no longer in the list (-1), nothing is
                            // inserted, but the count below still rises. Otherwise the reply is
                            // prepended to the parent's reply list, which is created if absent,
                            // and only that row is redrawn.
                            int position = adapter.findCommentPosition(replyCommentId);
                            if (-1 != position) {
                                List<ReplyBean> replyList = adapter.getList().get(position).getReplyList();
                                if (replyList == null) {
                                    replyList = new ArrayList<>();
                                }
                                replyList.add(0, reply);
                                adapter.getList().get(position).setReplyList(replyList);
                                adapter.notifyItemChanged(position);
                            }

                            // 回复评论，更新文章评论数量
                            updateCommentCount(ContentDetailActivity.this, ++commentCount);
                        }
                    }
                });
    }

    @Override
    public void onDiscussionSend(DiscussionBean discussion, String publishId, String timelineA, String timelineB, boolean isSupport) {

    }

    /**
     * 加载评论数据
     *
     * @param isLoadMore true  加载更多  false  首次加载和刷新
     */
    public final void loadComments(boolean isLoadMore) {
        BasePresenter basePresenter = this.presenter;

        // Returns without requesting anything when there is no presenter.
        if (basePresenter == null) {
            return;
        }

        ContentDetailPresenter detailPresenter = (ContentDetailPresenter) basePresenter;
        String targetId = this.targetId;
        // Builds a ContentDetailService client on the presenter's context and asks for 10
        // comments. Load-more sends the presenter's cursor and a refresh sends an empty cursor.
        // The request is subscribed on the io scheduler, and CommentListObserver receives the
        // result together with isLoadMore.
        HttpRequest request = new HttpRequest<>();
        request.create(detailPresenter.context, ContentDetailService.class, 2);
        request.observe(new CommentListObserver(detailPresenter, isLoadMore),
                ((ContentDetailService) request.service).queryCommentList(targetId, isLoadMore ? detailPresenter.cursor : "", 10)
                        .subscribeOn(Schedulers.io()));
    }


}
