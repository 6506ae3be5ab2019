/*
 * Base frame view for a single template element that renders JSON either handed in by its creator
 * or fetched from a data source URL. Each constructor runs prepare() and then the subclass
 * initView(). The data constructor then calls onDataLoaded at once when JSON was given, and
 * otherwise starts getData(). A network result is unwrapped from resultData.data, its data and
 * secInfos arrays are cached in fields, and onDataLoaded receives it; request errors are ignored.
 * setGroupBean derives the anchor key from the group's anchor productId.
 */
package app.market.collapse;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.jr.stock.template.bean.AnchorBean;
import com.jd.jr.stock.template.bean.DataSourceItemBean;
import com.jd.jr.stock.template.bean.ElementGroupBean;

import app.net.task.TaskCallback;
import app.prefs.StockUtils2;
import app.stock.market.AppConfig;
import app.util2.ConvertUtils;
import channel.data.ChannelManager;

/**
 * ELEMENT 基类
 */
public abstract class BaseElementView extends FrameLayout {

    /**
     * Holds the object last passed to onDataLoaded; while it is non-null, bindData renders it
     * again instead of fetching.
     */
    public JsonObject dataJson;

    public JsonArray dataArray;

    public JsonArray secInfoArray;

    public Context context;

    public AnchorBean anchor;

    public DataSourceItemBean dataSourceItem;

    public ElementGroupBean groupBean;

    public BaseElementView(@NonNull Context context) {
        super(context);
        this.context = context;
        prepare();
        initView();
    }

    public BaseElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        prepare();
        initView();
    }

    public BaseElementView(Context context, JsonObject jsonObject, DataSourceItemBean itemBean) {
        super(context);
        this.context = context;
        this.dataJson = jsonObject;
        this.dataSourceItem = itemBean;
        prepare();
        initView();
        if (dataJson != null) {
            onDataLoaded(dataJson);
        } else {
            getData();
        }
    }

    /**
     * Reloads only while the view and its ancestors are shown, so hidden elements make no
     * requests; the trade status check runs before the fetch.
     */
    public void refreshIfShown() {
        if (isShown()) {
            StockUtils2.checkTradeStatus(this.context);
            getData();
        }
    }

    /**
     * ELEMENT 数据重新绑定
     *
     * @param dataJson
     */
    public void bindData(JsonObject dataJson, DataSourceItemBean itemBean) {
        // Only the first bind adopts the given JSON and item; once dataJson is set, later
        // arguments are ignored and the stored JSON is rendered again.
        if (this.dataJson == null) {
            this.dataJson = dataJson;
            this.dataSourceItem = itemBean;
            prepare();
        }
        if (this.dataJson != null) {
            onDataLoaded(this.dataJson);
        } else {
            getData();
        }
    }

    public void setAsyData(DataSourceItemBean itemBean) {
        // Clearing dataJson makes a later bindData fetch again rather than reuse the old data.
        this.dataJson = null;
        this.dataSourceItem = itemBean;
        getData();
    }

    public void prepare() {

    }

    public abstract void initView();

    /**
     * 请求数据
     */
    private void getData() {
        // Without a data source there is nothing to request, and the view keeps whatever it
        // already shows.
        if (dataSourceItem == null) {
            return;
        }
        ChannelManager.getInstance().requestByUrl(getContext(), false, dataSourceItem.getUrl(), new TaskCallback() {
            @Override
            public void onSuccess(Object o) {
                String content = (String) o;
                if (content != null) {
                    try {
                        JsonObject jsonObject = ConvertUtils.parseJsonObject(content);
                        if(jsonObject != null){
                            JsonObject resultData = jsonObject.getAsJsonObject("resultData");
                            if(resultData != null && resultData.has("data")){
                                dataJson = resultData.getAsJsonObject("data");
                                // The nested arrays are cached only when present and of array
                                // type, so subclasses can read them in onDataLoaded.
                                if(dataJson != null && dataJson.has("data") && dataJson.get("data") instanceof JsonArray){
                                    dataArray = dataJson.get("data").getAsJsonArray();
                                }
                                if(dataJson != null && dataJson.has("secInfos") && dataJson.get("secInfos") instanceof JsonArray){
                                    secInfoArray = dataJson.get("secInfos").getAsJsonArray();
                                }
                                onDataLoaded(dataJson);
                            }
                        }
                    } catch (Exception e) {
                        // Parse and cast failures are swallowed, and stack traces print only in
                        // debug builds.
                        if (AppConfig.isDebug) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }

    public void onDataLoaded(JsonObject jsonObject) {

    }

    public void setGroupBean(ElementGroupBean groupBean) {
        this.groupBean = groupBean;
        if (this.groupBean != null) {
            this.anchor = this.groupBean.getAnchor();
            if (this.anchor != null) {
                String productId = this.anchor.getProductId();
                // Takes the text between the first opening brace and the first closing brace; for
                // example, a productId of "x{code}" gives the key "code".
                if (!StockUtils2.isEmptyString(productId) && productId.contains("{")) {
                    String key = productId.substring(productId.indexOf("{") + 1, productId.indexOf("}"));
                    this.anchor.setKey(key);
                }
            }
        }
    }

}
