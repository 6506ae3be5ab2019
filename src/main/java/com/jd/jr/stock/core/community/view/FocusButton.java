/*
 * Implements a follow button for one user. The constructor inflates a label-plus-icon layout,
 * applies XML text size and spacing, draws the not-followed state and hands clicks to
 * FocusClickListener. follow() sends an add-attention request on the io scheduler. Its result sets
 * followStatus, redraws through updateStatus on success, re-enables clicks and sends a tracking
 * report; on success it also notifies the FocusStatusListener and posts a FocusStatusEvent. The
 * request identity comes from the public fields pinId, pin, tradeId and sourceType, which must be
 * set before a request; sceneId, actionType, statisData and targetPin only shape the tracking
 * report.
 */
package com.jd.jr.stock.core.community.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.jd.jr.stock.core.community.bean.SceneIdEnum;
import com.jd.jr.stock.core.community.bean.talent.FocusInfo;
import com.jd.jr.stock.core.jrapp.bean.JumpAppDialogType;
import com.ralrarix.stock.core.R;

import app.network.http.lib.core.HttpManager;
import app.network.http.lib.core.listener.OnHttpListener;
import app.network.http.lib.ui.manager.ContextManager;
import app.stock.lib.base.core.community.view.FocusClickListener;
import app.stock.lib.base.core.event.FocusStatusEvent;
import app.stock.lib.base.core.jump.JumpAppDialogHelper;
import app.stock.lib.base.core.recommend.callback.RecommendFocusCallback;
import app.stock.lib.base.core.service.FocusService;
import mobile.invest.app.module.core.track.TrackBuilder;
import app.prefs.StockUtils2;
import app.util.CommonUtils;
import app.stock.market.AppConfig;
import app.util2.MessageHelper;

import io.reactivex.schedulers.Schedulers;

/**
 * 关注按钮
 */
public class FocusButton extends FrameLayout {
    /**
     * Values handled by updateStatus: -1 borderless style, 0 not followed, 1 followed, 2 mutual
     * follow.
     */
    public int followStatus = 0;
    public String pinId = "";
    public String pin = "";
    public int tradeId;
    public int sourceType;
    public View rootContainer;
    public ImageView plusIcon;
    public TextView focusText;
    public int sceneId;
    public Context context;
    public String jumpParams = "";
    /**
     * 100, the default when the XML attribute is absent, selects the white-icon filled style for
     * state 0; any other value selects the blue style. States 1 and 2 look the same for both
     * values.
     */
    public int btnType;
    public FocusCallback callback;
    public FocusStatusListener statusListener;
    public LoginStatusListener loginListener;
    public String statisData;
    public String targetPin;
    //action 在传入情况下联路埋点切换用
    public int actionType;

    public FocusButton(Context context) {
        this(context, null);
    }

    public FocusButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.view_focus, this, true);
        // Clears padding on this view itself, since root is this; the padding attributes below are
        // applied to rootContainer and to the label's margins instead.
        root.setPadding(0, 0,0,0);
        focusText = root.findViewById(R.id.v_talent_focus);
        plusIcon = root.findViewById(R.id.iv_plus);
        rootContainer = root.findViewById(R.id.root_container);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FocusButton);
        if (ta != null) {
            // Missing attributes fall back to 12dp text, 2dp top and bottom spacing, and 0 left
            // and right.
            btnType = ta.getInt(R.styleable.FocusButton_focus_btn_type,100);
            float textSize = ta.getDimension(R.styleable.FocusButton_focusBtn_textsize, CommonUtils.dipToPx(this.context, 12));
            // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            focusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            float paddingTop = ta.getDimensionPixelOffset(R.styleable.FocusButton_focusBtn_paddingTop,CommonUtils.dipToPx(this.context, 2));
            float paddingBottom = ta.getDimensionPixelOffset(R.styleable.FocusButton_focusBtn_paddingBottom,CommonUtils.dipToPx(this.context, 2));
            float paddingLeft = ta.getDimensionPixelOffset(R.styleable.FocusButton_focusBtn_paddingLeft,CommonUtils.dipToPx(this.context, 0));
            float paddingRight = ta.getDimensionPixelOffset(R.styleable.FocusButton_focusBtn_paddingRight,CommonUtils.dipToPx(this.context, 0));
            // Left and right values become container padding, while top and bottom become margins
            // on the label below, so vertical spacing sits around the text inside the container.
            rootContainer.setPadding((int)paddingLeft,0,(int)paddingRight,0);

            // Requires the label's direct parent in view_focus to be a ConstraintLayout; any other
            // parent type makes this cast throw ClassCastException.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)focusText.getLayoutParams();
            layoutParams.topMargin = (int)paddingTop;
            layoutParams.bottomMargin = (int)paddingBottom;
            focusText.setLayoutParams(layoutParams);
            ta.recycle();
        }

        // followStatus starts at 0, so the button shows the not-followed look before any data
        // arrives.
        updateStatus(followStatus);
        rootContainer.setOnClickListener(new FocusClickListener(this));
    }

    /**
     * Stores status and redraws the label, icon and background; it does nothing if rootContainer
     * was never found. Example: 1 shows "已关注", hides the plus icon and uses the gray border. -1
     * only swaps the background and leaves the text and icon as they were. Values outside -1 to 2
     * are stored but change nothing on screen.
     */
    public void updateStatus(int status) {
        if (rootContainer == null) {
            return;
        }
        followStatus = status;
        switch (status) {
            case -1:
                //无背景样式
                rootContainer.setBackgroundResource(R.drawable.btn_guanzhu_shape_none);
                break;
            case 0:
                //未关注
                focusText.setText("关注");
                plusIcon.setVisibility(VISIBLE);
                if (btnType == 100) {
                    focusText.setTextColor(ContextCompat.getColor(context, R.color.shhxj_color_bg));
                    plusIcon.setImageResource(R.drawable.shhxj_ic_common_focus_white);
                    rootContainer.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.btn_guanzhu_shape_bg));
                }else {
                    focusText.setTextColor(ContextCompat.getColor(context, R.color.shhxj_color_blue));
                    rootContainer.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.btn_focus_blue_shape_bg));
                    plusIcon.setImageResource(R.drawable.shhxj_ic_common_focus_blue);
                }
                break;
            case 1:
                //已关注
                focusText.setText("已关注");
                plusIcon.setVisibility(GONE);
                if (btnType == 100) {
                    focusText.setTextColor(ContextCompat.getColor(context, R.color.shhxj_color_level_three));
                    rootContainer.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.attention_gray_border_bg));
                }else {
                    focusText.setTextColor(ContextCompat.getColor(context, R.color.shhxj_color_level_three));
                    rootContainer.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.attention_gray_border_bg));

                }
                break;
            case  2:
                //互相关注
                focusText.setText("互相关注");
                plusIcon.setVisibility(GONE);
                if (btnType == 100) {
                    focusText.setTextColor(ContextCompat.getColor(context, R.color.shhxj_color_level_three));
                    rootContainer.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.attention_gray_border_bg));
                }else {
                    focusText.setTextColor(ContextCompat.getColor(context, R.color.shhxj_color_level_three));
                    rootContainer.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.attention_gray_border_bg));
                }
            // Case 2 has no break and reaches default, which only breaks, so nothing further
            // happens.
            default:
                break;
        }
    }
    //获取关注状态
    private void getAttentionShip() {
        // Queries the follow relation for pinId, pin, tradeId and sourceType;
        // subscribeOn(Schedulers.io()) runs the call on the io scheduler. createService must run
        // before the request, because manager.service is read when the observable is built.
        HttpManager manager = new HttpManager<>();
        manager.createService(context, FocusService.class, 2);
        manager.request(new OnHttpListener() {
            @Override
            public void onFail(String code, String message) {
                enableClick(FocusButton.this);
                FocusCallback focusCallback = FocusButton.this.callback;
                if (focusCallback != null) {
                    RecommendFocusCallback recommendCallback = (RecommendFocusCallback) focusCallback;
                }
            }

            @Override
            public void onSuccess(Object o) {
                FocusInfo info = (FocusInfo) o;
                // A null result leaves the drawn state unchanged but still re-enables clicks and
                // sends the report.
                if (info == null) {
                    enableClick(FocusButton.this);
                    FocusCallback focusCallback = FocusButton.this.callback;
                    if (focusCallback != null) {
                        RecommendFocusCallback recommendCallback = (RecommendFocusCallback) focusCallback;
                    }
                    trackClick(FocusButton.this);
                } else {
                    // Redraws first, so the followStatus read below already holds the server's
                    // value.
                    FocusButton.this.updateStatus(info.status);
                    enableClick(FocusButton.this);
                    FocusCallback focusCallback = FocusButton.this.callback;
                    if (focusCallback != null) {
                        int status = FocusButton.this.followStatus;
                        RecommendFocusCallback recommendCallback = (RecommendFocusCallback) focusCallback;
                        // When the server reports 0, the callback must be a
                        // RecommendFocusCallback, because it is cast and its host page's loader is
                        // reloaded.
                        if (status == 0) {
                            recommendCallback.host.page.loader.reload();
                        }
                    }
                    trackClick(FocusButton.this);
                }
            }

            @Override
            public void onComplete() {
            }
        }, ((FocusService) manager.service).queryAttention(pinId, pin, tradeId, sourceType).subscribeOn(Schedulers.io()));
    }
    public void setJumParmas(String jumpParmas) {
        jumpParams = jumpParmas;
    }

    /**
     * Sends addAttention for the current identity fields. The server status decides the outcome. A
     * null result or 0 counts as failure: followStatus becomes 0 and the failure toast shows. 1
     * means followed, and any other value, such as 2 or 3, is stored as 2. Every outcome
     * re-enables clicks.
     */
    public void follow() {
        HttpManager manager = new HttpManager<>();
        manager.createService(context, FocusService.class, 2);
        manager.request(new OnHttpListener() {
            @Override
            public void onFail(String code, String message) {
                enableClick(FocusButton.this);
                showMessage(FocusButton.this, "关注失败");
            }

            @Override
            public void onSuccess(Object o) {
                FocusInfo info = (FocusInfo) o;
                if (info == null) {
                    // followStatus is forced to 0 without calling updateStatus, so the view keeps
                    // whatever it drew before.
                    FocusButton.this.followStatus = 0;
                    trackClick(FocusButton.this);
                    enableClick(FocusButton.this);
                    showMessage(FocusButton.this, "关注失败");
                } else {
                    int status = info.status;
                    if (status == 0) {
                        FocusButton.this.followStatus = 0;
                        trackClick(FocusButton.this);
                        enableClick(FocusButton.this);
                        showMessage(FocusButton.this, "关注失败");
                    } else {
                        if (status == 1) {
                            FocusButton.this.followStatus = 1;
                        } else {
                            FocusButton.this.followStatus = 2;
                        }
                        FocusButton.this.updateStatus(FocusButton.this.followStatus);
                        // AppConfig.jumpAppEnabled chooses between showing the shared
                        // JumpAppDialogHelper dialog, after ContextManager is given this button's
                        // context, and a plain success toast.
                        if (AppConfig.jumpAppEnabled) {
                            Context dialogContext = FocusButton.this.context;
                            JumpAppDialogType dialogType = JumpAppDialogType.PERSON;
                            ContextManager.getInstance().attach(FocusButton.this.context);
                            JumpAppDialogHelper.dialog.show();
                        } else {
                            MessageHelper.showToast("关注成功");
                        }
                        // Tracking runs after the status update, so the report carries the new
                        // status.
                        trackClick(FocusButton.this);
                        enableClick(FocusButton.this);
                        // The listener is told first; the listener and the event both receive the
                        // final followStatus.
                        FocusStatusListener listener = FocusButton.this.statusListener;
                        if (listener != null) {
                            listener.onStatusChanged(FocusButton.this.followStatus);
                        }
                        // Posts identity and new status on the default EventBus, reaching every
                        // subscriber registered for FocusStatusEvent.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new FocusStatusEvent(FocusButton.this.pinId, FocusButton.this.pin,
                                FocusButton.this.tradeId, FocusButton.this.followStatus));
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        }, ((FocusService) manager.service).addAttention(pinId, pin, tradeId, sourceType).subscribeOn(Schedulers.io()));
    }

    /**
     * Static so the anonymous listeners can pass the button in; it needs rootContainer to be set
     * and only ever enables clicks.
     */
    public static void enableClick(FocusButton focusButton) {
        focusButton.rootContainer.setClickable(true);
    }

    /**
     * Shows the toast, then reports onFocusFailed with the current followStatus. From follow()
     * that is 0 after a server-side failure and the unchanged earlier status after onFail.
     */
    public static void showMessage(FocusButton focusButton, String message) {
        MessageHelper.showToast(message);
        if (focusButton.statusListener != null) {
            focusButton.statusListener.onFocusFailed(focusButton.followStatus);
        }
    }

    /**
     * Does nothing until rootContainer exists; unlike enableClick it can also disable clicks.
     */
    public void setClickableFlag(boolean flag) {
        if (rootContainer == null){
            return;
        }
        rootContainer.setClickable(flag);
    }

    public void setOnFocusStatusLister(FocusStatusListener l) {
        statusListener = l;
    }

    public void setOnLoginStatusLister(LoginStatusListener l) {
        loginListener = l;
    }

    public void setStatisData(String statisData) {
        this.statisData = statisData;
    }

    /**
     * Sends one of five click reports chosen by actionType; any other value sends nothing. Cases 1
     * and 2 take their category from sceneId through SceneIdEnum, while cases 3 and 4 use fixed
     * names and targetPin.
     */
    public static void trackClick(FocusButton focusButton) {
        switch (focusButton.actionType) {
            case 0:
                String targetPin;
                String category;
                String action;
                // Falls back to pinId only when pin is empty: pin "" with pinId "a1" reports
                // target "a1", while pin "b2" reports "b2" whatever pinId holds.
                if(StockUtils2.isEmptyString(focusButton.pin)){
                    targetPin = focusButton.pinId;
                } else {
                    targetPin = focusButton.pin;
                }

                // Only the GE_REN_ZHU_YE scene gets the jdgp_person category and action; every
                // other scene reports with empty strings.
                if(focusButton.sceneId == SceneIdEnum.GE_REN_ZHU_YE.getSceneId()){
                    category = "jdgp_person";
                    action = "jdgp_person_followclick";
                } else {
                    category = "";
                    action = "";
                }
                TrackBuilder personBuilder = new TrackBuilder();
                personBuilder.setTargetId(targetPin);
                // The status is sent as its decimal string, for example "1" after a successful
                // follow.
                personBuilder.putExtra("follow",""+focusButton.followStatus);
                personBuilder.report(category,action);
                break;
            case 1:
                TrackBuilder kolBuilder = new TrackBuilder();
                kolBuilder.setPosId("", "", focusButton.statisData);
                kolBuilder.putExtra("pin",focusButton.pin);
                kolBuilder.setMatId("", SceneIdEnum.getDescriptionByType(focusButton.sceneId));
                kolBuilder.report(SceneIdEnum.getCtpyType(focusButton.sceneId), "jdgp_zx_kol_follow_click");
                break;
            case 2:
                TrackBuilder followedBuilder = new TrackBuilder();
                followedBuilder.setPosId("", "", focusButton.statisData);
                followedBuilder.setTargetId(focusButton.targetPin);
                followedBuilder.putExtra("pin",focusButton.pin);
                followedBuilder.report(SceneIdEnum.getCtpyType(focusButton.sceneId), "jdgp_zx_followed_follow_click");
                break;
            case 3:
                TrackBuilder rankBuilder = new TrackBuilder();
                rankBuilder.setTargetId(focusButton.targetPin);
                rankBuilder.putExtra("follow",""+focusButton.followStatus);
                rankBuilder.report("nrph", "jdgp_kol_followclick");
                break;
            case 4:
                TrackBuilder noticeBuilder = new TrackBuilder();
                noticeBuilder.setTargetId(focusButton.targetPin);
                noticeBuilder.putExtra("follow",""+focusButton.followStatus);
                noticeBuilder.report("jdgp_mine_notificationcenter_topcategor",
                        "jdgp_mine_notificationcenter_topcategory_notificationclick");
                break;
            default:
                break;
        }
    }
    public interface FocusCallback {

    }

    /**
     * follow() calls onFocusFailed through showMessage with the status at failure time, and
     * onStatusChanged with the new status, 1 or 2.
     */
    public interface FocusStatusListener {
        void onFocusFailed(int oldStatus);

        void onStatusChanged(int newStatus);
    }

    public interface LoginStatusListener {

    }
}
