/*
 * A lottery page screen that inflates its layout, wires a presenter and model to itself, and
 * starts loading activity info as soon as it is built. Presenter callbacks arrive through the
 * interface methods, each of which posts a coded message to uiHandler, so every change to the
 * views happens in handleMessage on the thread that created the view. Shared fields such as
 * activityId, userId, currentPrizePoolType and the selected or shared rule positions carry state
 * between clicks, network results and dialogs. Draw counts are kept only in the text of the two
 * count views and are read back by parsing digits out of that text.
 */
package app.luckydraw;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiUrls;
import app.dialog.LotteryEndPopup;
import app.dialog.LotteryPopup;
import app.dialog2.SharePopup;
import app.util2.AppUtils;
import app.util.ImageUtils;
import app.util.LoginHelper;
import app.util.NetworkClient;
import app.util.AppApi;
import app.ui.adapter.LuckyDrawCouponAdapter;
import app.ui.adapter.LuckyDrawRuleAdapter;
import app.lottery.dialog.LotteryDialog;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.LuckyDrawActivity;
import com.jd.jt2.app.bean.LotteryNumBean;
import com.jd.jt2.app.bean.LuckyDrawAllInfoResponseBean;
import com.jd.jt2.app.bean.LuckyDrawBean;
import com.jd.jt2.app.bean.LuckyDrawCouponBean;
import com.jd.jt2.app.bean.LuckyDrawRuleListBean;
import com.jd.jt2.app.bean.LuckyDrawUserInfoBean;
import com.jd.jt2.app.vu.luckydraw.LuckyDrawModel;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LuckyDrawView2 extends FrameLayout implements LuckyDrawView {

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates this view. Results requested on Schedulers.io() in loadActivityInfo therefore reach
     * the views through here. Each code from 200 to 208 maps to exactly one interface method
     * below, and any other code is ignored.
     */
    @SuppressLint("HandlerLeak")
    public final Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200: {
                    LuckyDrawBean bean = (LuckyDrawBean) msg.obj;
                    setInfoData(bean);
                    break;
                }
                case 201: {
                    List<LuckyDrawCouponBean> list = (List<LuckyDrawCouponBean>) msg.obj;
                    setCouponInfoList(list);
                    break;
                }
                case 202: {
                    List<LuckyDrawRuleListBean> list = (List<LuckyDrawRuleListBean>) msg.obj;
                    setRuleListInfo(list);
                    break;
                }
                case 203: {
                    List<LotteryNumBean> list = (List<LotteryNumBean>) msg.obj;
                    setLotteryNum(list);
                    break;
                }
                case 204: {
                    LuckyDrawUserInfoBean bean = (LuckyDrawUserInfoBean) msg.obj;
                    userId = bean.getUserId();
                    ruleAdapter.userInfo = bean;
                    break;
                }
                case 205: {
                    int prizePoolType = (int) msg.obj;
                    setLotteryFail(prizePoolType);
                    break;
                }
                case 206: {
                    Boolean result = (Boolean) msg.obj;
                    setLotteryRecordRequest(result);
                    break;
                }
                // Posted by hideLoading, despite that method's name. It adds one to the share
                // count of the rule at shareRulePosition, does nothing while that position is -1,
                // and rebinds that row.
                case 207: {
                    // 分享规则的分享次数加一
                    if (shareRulePosition == -1) return;
                    if (ruleAdapter != null) {
                        // findViewHolderForAdapterPosition returns null for a row that is not
                        // currently laid out, so the holder can be null here.
                        LuckyDrawRuleAdapter.RuleViewHolder holder = findRuleViewHolder(shareRulePosition);
                        LuckyDrawRuleListBean bean = ruleAdapter.rules.get(shareRulePosition);
                        bean.setShareNum(bean.getShareNum() + 1);
                        ruleAdapter.bindShareRule(holder, bean);
                    }
                    break;
                }
                case 208: {
                    LuckyDrawCouponBean coupon = (LuckyDrawCouponBean) msg.obj;
                    setLotterySuccess(coupon);
                    break;
                }
            }
        }
    };
    public Context context;
    public static final String TAG = LuckyDrawView2.class.getSimpleName();
    public TextView titleView;
    public ImageView posterView;
    public TextView explainView;
    public TextView tipsView;
    public TextView normalView; // 普通抽奖
    public View hitView; // 高中率抽奖

    public RecyclerView prizeList;
    public LuckyDrawCouponAdapter prizeAdapter;

    public ImageView shareImageView;
    public RecyclerView ruleList;
    public LuckyDrawRuleAdapter ruleAdapter;

    public LinearLayout backLayout;
    public SharePopup shareHelper;
    public String activityId;
    public LotteryEndPopup deadlineDialog;
    public LuckyDrawPresenter presenter;
    public TextView normalCountView;
    public TextView hitCountView;
    public Activity activity;

    public LotteryPopup recordDialog;
    public String userId;
    public LotteryDialog resultDialog;
    /**
     * Position of the rule whose reward is being claimed; setLotteryRecordRequest reads it to
     * update that row after a successful claim, and -1 means none.
     */
    public int selectedRulePosition = -1;
    /**
     * Position of the share rule whose count goes up on message 207; -1 disables that update.
     */
    public int shareRulePosition = -1;
    /**
     * Pool of the last claim: 0 selects the normal count and 1 selects the hit count when a claim
     * succeeds.
     */
    public int currentPrizePoolType;
    public boolean shareFromInvite;

    /**
     * The activity must also implement LifecycleOwner for the event-bus observer, and must be a
     * LuckyDrawActivity for showLotteryResultDialog to work.
     */
    public LuckyDrawView2(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        context = activity;
        LayoutInflater.from(activity).inflate(R.layout.lucky_draw_vu, this, true);

        // The presenter and model have to be wired before loadActivityInfo runs, because that
        // method returns without doing anything while presenter.model is null.
        presenter = new LuckyDrawPresenter();
        presenter.view = this;
        if (presenter.model == null) {
            presenter.model = new LuckyDrawModel(presenter);
        }

        titleView = this.findViewById(R.id.tv_top_title);
        backLayout = this.findViewById(R.id.ll_top_back);
        posterView = this.findViewById(R.id.ivImg);
        explainView = this.findViewById(R.id.tvExplain);
        tipsView = this.findViewById(R.id.tvTips);

        normalView = this.findViewById(R.id.tvNormal);
        hitView = this.findViewById(R.id.tvHit);

        prizeList = this.findViewById(R.id.rvPrize);
        shareImageView = this.findViewById(R.id.ivShareImg);
        ruleList = this.findViewById(R.id.rvRule);

        normalCountView = this.findViewById(R.id.tvNormalNum);
        hitCountView = this.findViewById(R.id.tvHitNum);
        ImageView mLoadingIv = this.findViewById(R.id.ivLoading);
        Group loadingGroup = this.findViewById(R.id.loadGroup);

        prizeAdapter = new LuckyDrawCouponAdapter(context);
        // Prizes scroll horizontally and rules vertically. Spacing between prize cards comes from
        // PrizeItemDecoration, which reads prizeAdapter back through this view.
        LinearLayoutManager manager = new LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false);
        prizeList.setLayoutManager(manager);
        app.net.StringHelper.setDefaultAnimator(prizeList);
        prizeList.setAdapter(prizeAdapter);
        prizeList.addItemDecoration(new PrizeItemDecoration(this));

        ruleAdapter = new LuckyDrawRuleAdapter(activity, ruleClickListener);
        LinearLayoutManager ruleManager = new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false);
        ruleList.setLayoutManager(ruleManager);
        app.net.StringHelper.setDefaultAnimator(ruleList);
        ruleList.setAdapter(ruleAdapter);

        backLayout.setOnClickListener(new CloseClickListener(this));
        normalView.setOnClickListener(new DrawOnceClickListener(this));
        hitView.setOnClickListener(new DrawTypeOneClickListener(this));
        shareImageView.setOnClickListener(new RetryClickListener(this));

        loadActivityInfo();

        // Registered after the first load, so an "userInfoChange" event is handled by
        // LoginEventObserver for as long as the activity's lifecycle allows.
        LiveEventBus.get("userInfoChange", EventData.class)
                .observe((LifecycleOwner) activity, new LoginEventObserver(this));
    }

    /**
     * Replaces the adapter's coupon list in place rather than swapping the adapter. An empty list
     * clears the prize row.
     */
    private void setCouponInfoList(List<LuckyDrawCouponBean> list) {
        prizeAdapter.coupons.clear();
        prizeAdapter.coupons.addAll(list);
        prizeAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the handler thread through message 200. It also stores activityId, which other code
     * reads later.
     */
    private void setInfoData(LuckyDrawBean bean) {
        activityId = bean.getActivityId();
        titleView.setText(bean.getActivityName());
        ImageUtils.loadImageWithDefault(context, bean.getPosterUrl(), posterView);
        explainView.setText(bean.getExplain());
        tipsView.setText(bean.getReminder());

        // The deadline is compared in whole seconds since the epoch. For example,
        // 1,700,000,000,500 ms becomes 1,700,000,000, and a deadline at or before that shows the
        // end popup. The popup is created once and reused on later reloads.
        long getTime = System.currentTimeMillis() / 1000;
        if (getTime >= bean.getActivityDeadlineDt()) {
            // 活动过期描述
            if (deadlineDialog == null) {
                deadlineDialog = new LotteryEndPopup(activity);
            }
            deadlineDialog.showAtLocation(deadlineDialog.contentView, Gravity.CENTER, 0, 0);
            deadlineDialog.setWindowDimmed(true);
        }
    }

    private void setRuleListInfo(List<LuckyDrawRuleListBean> list) {
        ruleAdapter.rules.clear();
        ruleAdapter.rules.addAll(list);
        ruleAdapter.notifyDataSetChanged();
    }

    /**
     * The request runs on the io scheduler. AllInfoConsumer receives the combined response and
     * errors go to the model's errorConsumer. Results come back through the interface methods,
     * which post to uiHandler.
     */
    public final void loadActivityInfo() {
        BaseModel baseModel = presenter.model;
        if (baseModel != null) {
            LuckyDrawModel model = (LuckyDrawModel) baseModel;
            Class<LuckyDrawAllInfoResponseBean> responseClass = LuckyDrawAllInfoResponseBean.class;
            NetModel.RequestModel request = new NetModel.RequestModel().url(ApiUrls.allInfoUrl);
            app.net.StringHelper.queryWithMapper(responseClass, NetworkClient.INSTANCE, request, null).subscribeOn(Schedulers.io())
                    .subscribe(new AllInfoConsumer(model), model.errorConsumer, Functions.EMPTY_ACTION);
        }
    }

    /**
     * Only pool types 0 (normal) and 1 (hit) are shown; other types, and a null or empty list,
     * leave the counts unchanged.
     */
    private void setLotteryNum(List<LotteryNumBean> list) {
        if (AppUtils.isEmptyList(list)) return;
        for (LotteryNumBean item : list) {
            if (item.getPrizePoolType() == 0) {
                setCountText(normalCountView, item.getLotteryNum());
            } else if (item.getPrizePoolType() == 1) {
                setCountText(hitCountView, item.getLotteryNum());
            }
        }
    }

    /**
     * The count is embedded in a sentence, and parseCount recovers it later by removing every
     * non-digit character. The surrounding text must therefore contain no other digits.
     */
    public final void setCountText(TextView textView, int count) {
        String text = "拥有 " + count + " 次机会";
        textView.setText(text);
    }

    /**
     * Each override below only posts a message with its argument, so presenter code may call it
     * from any thread.
     */
    @Override
    public void setActivityInfo(LuckyDrawBean bean) {
        Message message = uiHandler.obtainMessage(200, bean);
        uiHandler.sendMessage(message);
    }

    @Override
    public void hideLoading() {
        Message message = uiHandler.obtainMessage(207);
        uiHandler.sendMessage(message);
    }

    @Override
    public void setCouponInfo(List<LuckyDrawCouponBean> list) {
        Message message = uiHandler.obtainMessage(201, list);
        uiHandler.sendMessage(message);
    }

    @Override
    public void setRuleList(List<LuckyDrawRuleListBean> list) {
        Message message = uiHandler.obtainMessage(202, list);
        uiHandler.sendMessage(message);
    }

    @Override
    public void setLotteryCount(List<LotteryNumBean> list) {
        Message message = uiHandler.obtainMessage(203, list);
        uiHandler.sendMessage(message);
    }

    @Override
    public void setUserBean(LuckyDrawUserInfoBean bean) {
        Message message = uiHandler.obtainMessage(204, bean);
        uiHandler.sendMessage(message);
    }

    @Override
    public void showCouponError(int prizePoolType) {
        Message message = uiHandler.obtainMessage(205, prizePoolType);
        uiHandler.sendMessage(message);
    }

    @Override
    public void showResult(boolean result) {
        Message message = uiHandler.obtainMessage(206, result);
        uiHandler.sendMessage(message);
    }

    @Override
    public void updateCoupon(LuckyDrawCouponBean coupon) {
        Message message = uiHandler.obtainMessage(208, coupon);
        uiHandler.sendMessage(message);
    }

    /**
     * On success the record popup switches to its claimed-record layout, one chance is added to
     * the pool in currentPrizePoolType, and the rule at selectedRulePosition is marked type 1 and
     * rebound. On failure only a toast is shown.
     */
    private void setLotteryRecordRequest(boolean result) {
        if (result) {
            if (recordDialog == null) {
                recordDialog = new LotteryPopup(activity);
            }
            recordDialog.showAtLocation(recordDialog.contentView, Gravity.CENTER, 0, 0);
            recordDialog.setWindowDimmed(true);
            recordDialog.recordLayout.setVisibility(View.VISIBLE);
            recordDialog.prizeLayout.setVisibility(View.GONE);
            recordDialog.recordNameText.setText("领取成功");
            recordDialog.recordIcon.setImageResource(R.mipmap.record_success);
            if (currentPrizePoolType == 0) {
                // A count of "拥有 2 次机会" parses to 2 and is rewritten as 3.
                int num = parseCount(normalCountView.getText().toString().trim());
                setCountText(normalCountView, ++num);
            } else if (currentPrizePoolType == 1) {
                int num = parseCount(hitCountView.getText().toString().trim());
                setCountText(hitCountView, ++num);
            }

            if (ruleAdapter != null) {
                LuckyDrawRuleAdapter.RuleViewHolder holder = findRuleViewHolder(selectedRulePosition);
                LuckyDrawRuleListBean bean = ruleAdapter.rules.get(selectedRulePosition);
                bean.setType(1);
                int ruleType = bean.getRuleType();
                // Register rules (0) and invitation rules (1) are only rebound. Share rules (2)
                // also have their received count raised by one, and any other rule type changes
                // only its stored type.
                if (ruleType == 0) {
                    ruleAdapter.bindRegisterRule(holder, bean);
                } else if (ruleType == 1) {
                    ruleAdapter.bindInvitationRule(holder, bean);
                } else if (ruleType == 2) {
                    bean.setReceiveNum(bean.getReceiveNum() + 1);
                    ruleAdapter.bindShareRule(holder, bean);
                }
            }
        } else {
            AppUtils.showToast(context, "领取失败");
        }
    }

    /**
     * When no result dialog has been created, only the count is updated. Otherwise the dialog is
     * flagged ready with prizeType 1 before showResult, so it shows the no-prize outcome.
     */
    private void setLotteryFail(int prizePoolType) {
        if (resultDialog != null) {
            resultDialog.dataReady = true;
            resultDialog.prizeType = 1;
            resultDialog.showResult();
        }
        decrementCountByPrizeType(prizePoolType);
    }

    /**
     * Same as setLotteryFail, but with prizeType 0 and the won coupon, and the pool to decrement
     * comes from the coupon itself.
     */
    private void setLotterySuccess(LuckyDrawCouponBean coupon) {
        if (resultDialog != null) {
            // 获取奖品
            resultDialog.dataReady = true;
            resultDialog.prizeType = 0;
            resultDialog.prizeBean = coupon;
            resultDialog.showResult();
        }
        decrementCountByPrizeType(coupon.getPrizePoolType());
    }

    /**
     * 根据抽奖结果类型递减对应奖池(普通/命中)的次数
     *
     * @param prizePoolType 0=普通奖池, 1=命中奖池
     */
    public final void decrementCountByPrizeType(int prizePoolType) {
        if (prizePoolType == 0) {
            String text = normalCountView.getText().toString().trim();
            int num = parseCount(text);
            num--;
            // Clamped so a shown count never goes negative. For example, "0" becomes -1, which is
            // reset to 0.
            if (num < 0) num = 0;
            setCountText(normalCountView, num);
        } else if (prizePoolType == 1) {
            String text = hitCountView.getText().toString().trim();
            int num = parseCount(text);
            num--;
            if (num < 0) num = 0;
            setCountText(hitCountView, num);
        }
    }

    /**
     * Removes every character that is not an ASCII digit and parses what is left. For example, "拥有
     * 12 次机会" gives "12", which is 12. Text with no digits leaves an empty string, and
     * Integer.parseInt throws NumberFormatException on that.
     */
    public final int parseCount(String text) {
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(text);
        String numberStr = m.replaceAll("").trim();
        return Integer.parseInt(numberStr);
    }

    /**
     * Returns null when the row at that position is not currently laid out.
     */
    public final LuckyDrawRuleAdapter.RuleViewHolder findRuleViewHolder(int position) {
        return (LuckyDrawRuleAdapter.RuleViewHolder) ruleList.findViewHolderForAdapterPosition(position);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor passes it to the rule adapter.
     */
    public LuckyDrawRuleAdapter.RuleClickCallback ruleClickListener = new LuckyDrawRuleListener(this);

    /**
     * 展示结果
     */
    public final void showLotteryResultDialog() {
        // The dialog is created once and reused, so its flags and prize data stay set from earlier
        // draws until the result methods overwrite them.
        if (resultDialog == null) {
            resultDialog = new LotteryDialog(activity);
        }
        androidx.fragment.app.DialogFragment dialog = resultDialog;
        androidx.fragment.app.FragmentManager fragmentManager = ((LuckyDrawActivity) activity).getSupportFragmentManager();
        String tag = TAG;
        dialog.show(fragmentManager, tag);
    }

    /**
     * 展示邀请好友分享
     */
    public final void showInviteShareDialog() {

        if (shareHelper == null) {
            shareHelper = new SharePopup(activity);
        }

        // Only a logged-in user with no recommend code goes through checkConfigFlag with rule type
        // -1. In that case no share panel is shown on this call, and a logged-out user is shared
        // the link without a code.
        if (AppUtils.isEmptyStr(ApiUrls.recommendCode) && LoginHelper.isLoggedIn()) {
            // 暂无推荐码
            DrawCallback callback = new DrawCallback(this, -1);
            AppApi.checkConfigFlag(callback);
            return;
        }

        // Marking shareFromInvite before showing the panel tells later share handling that this
        // share came from the invitation flow.
        Map<String, String> params;
        params = buildShareParams();
        shareFromInvite = true;
        shareHelper.showWithParams(params);
    }

    /**
     * 展示普通分享
     */
    public final void showShareDialog(int ruleType) {

        if (shareHelper == null) {
            shareHelper = new SharePopup(activity);
        }

        // Here any missing recommend code, logged in or not, triggers the config check with the
        // given rule type, and nothing is shared on this call.
        if (AppUtils.isEmptyStr(ApiUrls.recommendCode)) {
            // 暂无推荐码
            DrawCallback callback = new DrawCallback(this, ruleType);
            AppApi.checkConfigFlag(callback);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Type 2 shares the collection page and type 1 shares the register link carrying the
        // recommend code. Any other type sends an empty parameter map and leaves shareFromInvite
        // unchanged.
        if (ruleType == 2) {
            params = buildShareParams();
            shareFromInvite = true;
        } else if (ruleType == 1) {
            params = app.net.StringHelper.pairMap("title", "新人注册即可免费抽奖领好礼！",
                    "content", "抽奖活动进行中");
            params.put("url", ApiUrls.inviteRegisterUrl + "?recommendCode=" + ApiUrls.recommendCode);
            params.put("image", "");
            params.put("type", "url");
            params.put("scene", "0");
            shareFromInvite = false;
        }
        shareHelper.showWithParams(params);

    }

    @NonNull
    public final Map<String, String> buildShareParams() {
        String url = ApiUrls.digitalCollectionUrl;
        // The recommend code is appended only for logged-in users, so a logged-out share uses the
        // bare collection URL.
        if (LoginHelper.isLoggedIn()) {
            url = app.net.StringHelper.concat2(ApiUrls.digitalCollectionUrl, "?recommendCode=").append(ApiUrls.recommendCode).toString();
        }
        Map<String, String> params = app.net.StringHelper.pairMap("title", "示例平台邀您领取数字藏品", "content",
                "数字藏品活动进行中");
        params.put("url", url);
        params.put("image", "");
        params.put("type", "url");
        params.put("scene", "0");
        return params;
    }
}
