/*
 * Base vertical layout for a template element group configured by an ElementGroupBean. The
 * constructor copies the bean's fields in initBean, lets the subclass build its views in initView,
 * and then calls fillData. fillData either passes the bean's inline data array to fillElementGroup
 * or fetches the first data source URL and passes that result instead. Auto-refreshing groups, and
 * groups built with the event bus flag, join the poll timer and the event bus while attached.
 * Timer events with a matching interval id re-fetch during market trading, and skin events call
 * onSkinChangeUpdate. jumpByActionJson fills ${key} placeholders in the action JSON from one row
 * and routes the result.
 */
package app.market.collapse;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.jr.stock.frame.R;
import com.jd.jr.stock.template.bean.AnchorBean;
import com.jd.jr.stock.template.bean.DataSourceItemBean;
import com.jd.jr.stock.template.bean.ElementGroupBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.TimerRefreshEvent;
import app.jump.UrlRouter;
import app.net.task.TaskCallback;
import app.prefs.StockUtils2;
import app.stock.market.AppConfig;
import app.ticker.PollTimer;
import app.util2.ConvertUtils;
import app.web.stub.WebStubB;
import channel.data.ChannelManager;

public abstract class ElementGroupView extends LinearLayout {

    public Context context;

    public boolean isShowMore;

    public boolean isSkinNight = false;

    public boolean isMatchParent = false;
    /**
     * 匹配 ${key} 占位符中的key
     */
    public Pattern pattern = Pattern.compile("(?<=\\$\\{)(.+?)(?=\\})");
    /**
     * 更多部分的布局
     */
    public ConstraintLayout mConsMore;
    public JsonObject actionJson;
    public JsonArray dataJson;
    public JsonObject moreActionJson;

    /**
     * Rows from the last async fetch; an object result is wrapped as a one-element array.
     */
    public JsonArray dataSourceResultJson;

    public AnchorBean anchorBean;

    public ElementGroupBean groupBean;

    public JsonObject styleJson;

    public JsonObject ext;

    public List<DataSourceItemBean> dataSource;

    public boolean isSynchronized;

    /**
     * Set on attach, cleared on detach and tracked through visibility changes; onTemplateRefresh
     * fetches only while it is true.
     */
    public boolean isVisibile;

    private boolean mIsHasEventBus;
    /**
     * 底部
     */
    public TextView mTvMore;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A night-skin flag raised before attach is applied now; detach resets it.
        if(isSkinNight){
            onSkinChangeUpdate();
        }
        isVisibile = true;
        if(groupBean != null && groupBean.isAutoRefresh() || mIsHasEventBus){
            // Registers this group's interval with the shared timer and subscribes to the event
            // bus, so timer refresh and skin events reach this view.
            PollTimer.getInstance().addInterval(groupBean.getInterval());
            StockUtils2.registerIfNeeded(this);
        }
    }

    public void trackPoint(JsonObject jsonObject,int position){

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isSkinNight = false;
        isVisibile = false;
        // Unsubscribes under the same condition that was used to subscribe on attach.
        if(groupBean != null && groupBean.isAutoRefresh() || mIsHasEventBus){
            StockUtils2.unregisterIfNeeded(this);
        }
    }

    @Override
    public  void onVisibilityChanged(@NonNull View changedView, int visibility)
    {
        super.onVisibilityChanged(changedView, visibility);
        isVisibile = visibility == View.VISIBLE ? true : false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkinChangeEventMainThread(WebStubB event) {
        if(groupBean != null){
            onSkinChangeUpdate();
        }
    }

    public void onSkinChangeUpdate(){

    }


    public interface OnMoreClickListener {
        void onClick(View v);
    }

    public ElementGroupView(@NonNull Context context, ElementGroupBean egBean) {
        super(context);
        this.context = context;
        this.groupBean = egBean;
        // isSynchronized is read only here, so refreshData keeps the value taken from the first
        // bean.
        this.isSynchronized = this.groupBean.isSynchronized();
        initBean(egBean);
        initView();
        fillData();
    }

    private void fillData() {
        // A non-empty inline data array takes precedence; otherwise the rows come from the
        // network.
        if (dataJson == null || dataJson.size() <= 0) {
            fillAsyncData();
        } else {
            fillElementGroup(dataJson);
        }
    }

    /**
     * 解析egBean
     *
     * @param egBean
     */
    private void initBean(ElementGroupBean egBean) {
        this.isShowMore = egBean.isShowMore();
        this.actionJson = egBean.getAction();
        this.dataJson = egBean.getData();
        this.moreActionJson = egBean.getMoreAction();
        this.anchorBean = egBean.getAnchor();
        this.styleJson = egBean.getStyle();
        this.dataSource = egBean.getDataSource();
        this.ext = egBean.getExt();
        // For synchronized groups, the anchor key is the text between the braces of productId; for
        // example, "x{code}" yields "code".
        if (isSynchronized) {
            String productId = this.anchorBean.getProductId();
            if (!StockUtils2.isEmptyString(productId) && productId.contains("{")) {
                String key = productId.substring(productId.indexOf("{") + 1, productId.indexOf("}"));
                this.anchorBean.setKey(key);
            }
        }
        initParams();
    }

    public void initParams() {

    }

    public abstract void initView();

    /**
     * 是否可见
     *
     * @return
     */
    public Boolean checkIsVisible() {
        Rect rect = new Rect();
        this.getGlobalVisibleRect(rect);
        // True only when the top of the on-screen visible area is below y = 0, so a view that
        // starts at the very top of the window counts as not visible.
        return rect.top > 0 ? true : false;
    }

    public void fillAsyncData() {
        // Only the first data source is requested; with none, nothing is fetched.
        if (dataSource == null || dataSource.size() == 0) {
            return;
        }
        try {
            ChannelManager.getInstance().requestByUrl(context, false, dataSource.get(0).getUrl(), new TaskCallback() {
                @Override
                public void onSuccess(Object o) {
                    String content = (String) o;

                    try {
                        JsonObject jsonObject = ConvertUtils.parseJsonObject(content);
                        if (jsonObject != null) {
                            JsonObject resultData = jsonObject.getAsJsonObject("resultData");
                            // resultData.data may be either an array of rows or a single object.
                            if (resultData.get("data") instanceof JsonArray) {
                                dataSourceResultJson = resultData.getAsJsonArray("data");
                            } else {
                                JsonObject dataArray = resultData.getAsJsonObject("data");
                                dataSourceResultJson = new JsonArray();
                                dataSourceResultJson.add(dataArray);
                            }
                            if (dataSourceResultJson != null) {
                                fillElementGroup(dataSourceResultJson);
                            }
                        }
                    } catch (Exception e) {
                        if (AppConfig.isDebug) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(String code, String message) {

                }
            });
        } catch (Exception ex) {
            if (AppConfig.isDebug) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Hook that renders the rows; it receives either the inline array or the fetched array.
     */
    public void fillElementGroup(JsonArray array) {

    }

    /**
     * 初始化底部更多按钮
     *
     * @param pListener
     */
    public void initBottomMore(final OnMoreClickListener pListener) {
        // Expects the layout inflated by the subclass in initView to contain both bottom views;
        // setGroupBottomMore relies on this method having run first.
        mConsMore = findViewById(R.id.cons_bottom);
        mTvMore = findViewById(R.id.tv_element_group_bottom);
        if (this.isShowMore) {
            mConsMore.setVisibility(VISIBLE);
            mTvMore.setText(groupBean.getMoreText());
            mConsMore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pListener != null) {
                        pListener.onClick(v);
                    }
                }
            });
        } else {
            mConsMore.setVisibility(GONE);
        }
    }



    /**
     * ElementGroup刷新数据源
     *
     * @param egBean
     */
    public void refreshData(ElementGroupBean egBean) {
        this.groupBean = egBean;
        initBean(egBean);
        fillData();
    }

    /**
     * 设置底部是否显示
     *
     * @param isShow
     */
    public void setGroupBottomMore(boolean isShow) {
        mConsMore.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 点击跳转
     *
     * @param position
     */
    public void jumpByActionJson(int position) {
        try {
            JsonObject jsonData = null;
            // Inline data takes precedence; async rows are used only when the position is within
            // their range.
            if (dataJson != null && dataJson.size() > 0) {
                jsonData = dataJson.get(position).getAsJsonObject();
            } else if (dataSourceResultJson != null && dataSourceResultJson.size() > position) {
                jsonData = dataSourceResultJson.get(position).getAsJsonObject();
            }
            if (this.actionJson != null && jsonData != null) {
                // The whole action object is serialized and used as the URL template for
                // substitution.
                String url = this.actionJson.toString();

                if (StockUtils2.isEmptyString(url)) {
                    return;
                }

                // The pattern's lookbehind and lookahead keep "${" and "}" out of the match, so
                // the whole match is just the key, for example "code" for "${code}".
                Matcher matcher = pattern.matcher(url);
                Map<String, String> map = new HashMap<>(16);
                // Collects each placeholder key with the row's value under that key; a key missing
                // from the row throws, the catch below swallows it, and no jump happens.
                while (matcher.find()) {
                    map.put(matcher.group(1), jsonData.get(matcher.group()).getAsString());
                }

                // Example: with the row {"code":"A1"}, every "${code}" becomes "A1" before
                // routing.
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    if (entry != null && entry.getKey() != null && entry.getValue() != null) {
                        url = url.replace("${" + entry.getKey() + "}", entry.getValue());
                    }
                }

                UrlRouter.handleUrl(context, url, -1);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Manual refresh; a null event skips the interval id check.
     */
    public void onTemplateRefresh() {
        onTemplateRefresh(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTemplateRefresh(TimerRefreshEvent event) {
        String stockMarket = "";
        if (dataSource != null && dataSource.size() > 0) {
            JsonObject ext = dataSource.get(0).getExt();
            if (ext != null && ext.has("stockMarket")) {
                stockMarket = ConvertUtils.getString(ext, "stockMarket");
            }
        }

        // A timer event applies only to the group whose interval id it matches.
        if (event != null && (groupBean == null || !event.matchesId(groupBean.getInterval()))) {
            return;
        }
        // Fetches only when the view is visible, the factory switch is off and the market of the
        // first data source is trading; stockMarket stays empty when no ext supplies one.
        if (isVisibile && !ElementGroupFactory.elementGroupEnabled && StockUtils2.isMarketTrading(context, stockMarket)) {
            fillAsyncData();
        }
    }

    public ElementGroupView(@NonNull Context context, ElementGroupBean egBean, boolean isRegisterEvent) {
        this(context, egBean);
        // Set after the main constructor has run, so it takes effect at the next attach.
        this.mIsHasEventBus = isRegisterEvent;
    }

}
