/*
 * Provides a shared item view for home-feed dynamics and topic-detail lists. The constructor
 * inflates the item layout, shows or hides the discuss-and-like container from an XML attribute,
 * and creates a TextMaxSizeHelper. It then asks ConfigCache for the "textInfo" config, and the
 * listener pushes a text limit into the helper: the configured value, or 400 by default. The
 * helper's limit can therefore change after construction, whenever the listener runs.
 */
package com.jd.jr.stock.core.community.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jd.jr.stock.core.config.bean.CommonConfigBean;
import com.jd.jr.stock.frame.widget.CircleImageView;
import com.ralrarix.stock.core.R;

import app.config.cache.ConfigCache;
import app.prefs.StockUtils2;
import app.util2.ConvertUtils;
import app.stock.lib.base.core.widget.TextMaxSizeHelper;
import app.util2.AppUtils;

/**
 * 主页动态、话题详情页item封装通用view
 */
public class DynamicView extends LinearLayout{

    /**
     * Holds this view itself, because inflate attaches the layout to this and returns the parent.
     */
    public View rootView;
    /*达人说展示数*/
    public int textMaxSize = 400;

    public TextMaxSizeHelper textSizeHelper;

    public Context context;
    /**
     * Starts as the empty string rather than null, so readers need no null check unless a caller
     * passes null to the setter.
     */
    public String foldReportClickFrom = "";

    public void setFoldReportClickFrom(String clickFrom){
        foldReportClickFrom = clickFrom;
    }

    public void setType(int type){

    }
    public void setHasReadManager(boolean hasReadManager){

    }

    public DynamicView(Context context) {
        this(context,null);
    }

    public DynamicView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DynamicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.item_topic_dynamic_no_top_space, this, true);
        LinearLayout foldHead = rootView.findViewById(R.id.fold_head);
        TextView tvFoldTitle = rootView.findViewById(R.id.tv_fold_title);
        LinearLayout headContainer = rootView.findViewById(R.id.head_container);
        TextView tvTieziFromTag = rootView.findViewById(R.id.tv_tiezi_from_tag);
        CircleImageView ivHeader = rootView.findViewById(R.id.iv_header);
        TextView tvName = rootView.findViewById(R.id.tv_name);
        ImageView ivHeaderTag = rootView.findViewById(R.id.iv_header_tag);
        TextView tvTime = rootView.findViewById(R.id.tv_time);
        SpaceLineAlignTextView tvDynamicContent = rootView.findViewById(R.id.tv_dynamic_content);
        TextView tvGoDynamicDetails = rootView.findViewById(R.id.tv_go_dynamic_details);
        FrameLayout flContent = rootView.findViewById(R.id.fl_content);
        TextView tvGoReply = rootView.findViewById(R.id.tv_go_reply);
        TextView tvSayGood = rootView.findViewById(R.id.tv_say_good);
        LinearLayout llHeader = rootView.findViewById(R.id.ll_header);
        SpaceLineAlignTextView tvDynamicTitle = rootView.findViewById(R.id.tv_dynamic_title);
        FrameLayout flDiscussLikeContainer = rootView.findViewById(R.id.fl_discuss_like_container);

        // Created before the config request so the listener has a helper to update; the listener
        // still checks it for null.
        textSizeHelper = new TextMaxSizeHelper(this.context);

        // When attrs is null, as for a view built in code, getBoolean returns its default of true,
        // so the container stays visible.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DymamicView);
        if (ta != null) {
            boolean visible = ta.getBoolean(R.styleable.DymamicView_discuss_and_like_visible, true);
            if (flDiscussLikeContainer != null) {
                if (visible) {
                    flDiscussLikeContainer.setVisibility(VISIBLE);
                }else {
                    flDiscussLikeContainer.setVisibility(GONE);
                }
            }
            // recycle hands the TypedArray back to the framework, so it must come after the last
            // attribute read.
            ta.recycle();
        }
        //请求配置文件看是否支持动态、话题详情列表页面达人展示的字数
        ConfigCache.getInstance().fetchConfig(AppUtils.appContext, "textInfo", new ConfigCache.ConfigListener() {
            @Override
            public boolean onConfigLoaded(CommonConfigBean bean) {
                // Each link from bean to textMaxSize is checked because the config may be partial;
                // an empty or missing value skips this branch and keeps the current limit.
                if (bean != null && bean.data != null && bean.data.text != null && !StockUtils2.isEmptyString(bean.data.text.textMaxSize)) {
                    textMaxSize = ConvertUtils.parseInt(bean.data.text.textMaxSize);
                    // A parsed 0 falls back to 400: a config value of "250" sets the limit to 250,
                    // while "0" restores 400.
                    if (textMaxSize == 0){
                        textMaxSize = 400;
                    }
                    if (textSizeHelper != null) {
                        textSizeHelper.setTextMaxSize(textMaxSize);
                    }
                    return true;
                }
                // Without a usable config value, the helper still receives the current limit (400
                // unless an earlier callback changed it), and false is returned instead of true.
                if (textSizeHelper != null) {
                    textSizeHelper.setTextMaxSize(textMaxSize);
                }
                return false;
            }
        });
    }

    public void setOnSayGoodListener(final SayGoodListener sayGoodListener) {
    }

    public void setRefreshListener(RefreshListener refreshListener) {
    }

    public interface SayGoodListener {

    }

    public interface RefreshListener {

    }
}
