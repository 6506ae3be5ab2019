/*
 * Builds a ranking card: a subtitle header, a SimpleListView backed by CompanyQuotationAdapter,
 * and an empty-state view. onDataLoaded parses the inherited dataArray into rows and secInfoArray
 * into security info, hands both to the adapter, switches between the list and the empty view, and
 * then calls the OnDataSetListener. A tapped row re-parses secInfoArray and, when the group has an
 * anchor, reports the click with that row's code. Codes passed in lose their last character when
 * three or more long. setTitle and setTitleAndCode need initView to have built the header and
 * adapter.
 */
package app.element.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.market.collapse.BaseElementView;
import app.element.adapter.CompanyQuotationAdapter;
import app.prefs.StockUtils2;
import app.stock.market.AppConfig;
import app.stock.track.StockStatTracker;
import app.track.ClickTracker;

import com.google.gson.JsonObject;
import com.jd.jr.stock.core.bean.stock.BaseInfoBean;
import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.frame.widget.SimpleListView;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.DataSourceItemBean;

import app.prefs.StockUtils2;

import java.util.ArrayList;
import java.util.List;

public class RankingListElement extends BaseElementView {
    /**
     * Used as the header text, the adapter's sortKey and the click-tracking material id.
     */
    public String title;
    /**
     * Example: "ABC1" becomes "ABC", while "AB" stays "AB" because shorter codes are not trimmed.
     */
    public String normalizedCode;
    public TextView subTitleView;
    public SimpleListView listView;
    public CompanyQuotationAdapter adapter;
    public LinearLayout dataLayout;
    public EmptyNewView emptyView;
    /**
     * True only after a load whose group reports isShowMore and whose rows parsed to a list.
     */
    public boolean showMore = false;
    /**
     * One list instance shared with the adapter; later loads clear and refill it.
     */
    public List<List<String>> rows;
    /**
     * False while a load runs; set true only when the parse path reaches its end without an
     * exception.
     */
    public boolean dataLoaded;
    public JsonObject data;
    public OnDataSetListener listener;
    public String pageId;
    public String pageName;

    public RankingListElement(Context context, JsonObject data, DataSourceItemBean itemBean, String code) {
        super(context, null, itemBean);
        this.normalizedCode = code;
        if (!StockUtils2.isEmptyString(normalizedCode) && normalizedCode.length() >= 3) {
            this.normalizedCode = normalizedCode.substring(0, normalizedCode.length() - 1);
        }
    }

    @Override
    public void onDataLoaded(JsonObject data) {
        this.data = data;
        // Reset first so a skipped or failed load leaves it false.
        dataLoaded = false;
        // Nothing is rendered until a listener has been set through setOnDataSetListener, even
        // when data is present.
        if (listener != null && data != null) {
            try {
                if (groupBean != null) {
                    dataSourceItem.getDataType();
                    // The adapter's sort key and code are refreshed from the current title and
                    // code on every load.
                    adapter.sortKey = title;
                    adapter.quoteCode = normalizedCode;

                    // page fields of the group are read but not passed on
                    groupBean.getPageId();
                    groupBean.getPageCode();
                    groupBean.getFloorId();
                    groupBean.getFloorTitle();
                    groupBean.getEgId();
                    JsonObject dataObject = this.data;

                    if (dataObject == null) {
                        this.dataLayout.setVisibility(View.GONE);
                        this.emptyView.setVisibility(View.VISIBLE);
                        showMore = false;
                    } else {
                        // Rows and security info come from the inherited dataArray and
                        // secInfoArray fields, not from the object passed in.
                        List<List<String>> list = StockUtils2.parseStringListList(dataArray);
                        List<BaseInfoBean> infoList = StockUtils2.parseBaseInfoList(secInfoArray);
                        // A null info list keeps the adapter's previous info.
                        if (infoList != null) {
                            adapter.infoList = infoList;
                        }
                        if (list != null) {
                            dataLayout.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            if (groupBean.isShowMore()) {
                                showMore = true;
                            } else {
                                showMore = false;
                            }
                            // The same rows list is reused so the adapter keeps one backing list
                            // across loads.
                            if (rows == null) {
                                rows = new ArrayList<>();
                                rows.addAll(list);
                                adapter.setItems(rows);
                            } else {
                                rows.clear();
                                rows.addAll(list);
                                adapter.setItems(rows);
                            }
                        } else {
                            dataLayout.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                            showMore = false;
                        }
                        // Called for both the filled and the empty outcome.
                        if (listener != null) {
                            listener.onSetData();
                        }
                        dataLoaded = true;
                    }
                }
            } catch (Exception exception) {
                // Exceptions are printed only in debug builds; dataLoaded stays false either way.
                if (AppConfig.isDebug) {
                    exception.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @SuppressLint("InflateParams")
    public void initView() {
        // Clearing first lets initView run again without stacking layouts.
        this.removeAllViews();
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.element_ranking_list_card, null);
        this.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        emptyView = (EmptyNewView) findViewById(R.id.rl_empty_layout);
        dataLayout = (LinearLayout) findViewById(R.id.ll_data_layout);
        emptyView.setEmptyViewType(EmptyNewView.EmptyViewType.TAG_NO_DATA);

        listView = (SimpleListView) findViewById(R.id.slv_ranking_list_card);
        subTitleView = (TextView) findViewById(R.id.tv_sub_title3);
        // title may still be null here; setTitle and setTitleAndCode update the header later.
        subTitleView.setText(title);
        // The adapter receives the title current at this point; later title changes reach it
        // through sortKey.
        adapter = new CompanyQuotationAdapter(getContext(), dataSourceItem.getDataType(), title);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SimpleListView.OnItemClickListener() {
            @Override
            public void onItemClick(Object object, View view1, int position) {
                // With no security info, taps do nothing.
                if (secInfoArray == null) {
                    return;
                }
                // The index is tracked before the position is validated against the parsed list.
                StockStatTracker.trackIndexArray(context, position, secInfoArray.toString());
                List<BaseInfoBean> list = StockUtils2.parseBaseInfoList(secInfoArray);
                // Positions outside the parsed list, such as 5 when only 3 entries parsed, end the
                // handler.
                if (list == null || position < 0 || position >= list.size()) {
                    return;
                }
                if (list.get(position) == null) {
                    return;
                }
                // A click is reported only when the group has an anchor, under the anchor's event
                // id and the group's page code.
                if (groupBean != null && groupBean.getAnchor() != null) {
                    ClickTracker clickTracker = new ClickTracker();
                    clickTracker.setPosId("", pageId, pageName);
                    clickTracker.putExtra("pageid", groupBean.getPageId());
                    clickTracker.putExtra("pagecode", groupBean.getPageCode());
                    clickTracker.setSkuId(list.get(position).getString("code"));
                    clickTracker.setMatId("", title);
                    clickTracker.reportClick(groupBean.getPageCode(), groupBean.getAnchor().getEventId());
                }
            }
        });
    }

    public void setOnDataSetListener(OnDataSetListener listener) {
        this.listener = listener;
    }

    /**
     * Requires initView to have run, since it writes to the header view and the adapter.
     */
    public void setTitle(String title) {
        this.title = title;
        subTitleView.setText(title);
        dataSourceItem.getDataType();
        adapter.sortKey = this.title;
        adapter.quoteCode = this.normalizedCode;
    }

    public void setTitleAndCode(String title, DataSourceItemBean itemBean, String code) {
        this.title = title;
        subTitleView.setText(title);
        normalizedCode = code;
        // Same trimming as the constructor: "XYZ9" becomes "XYZ".
        if (!StockUtils2.isEmptyString(normalizedCode) && normalizedCode.length() >= 3) {
            normalizedCode = normalizedCode.substring(0, normalizedCode.length() - 1);
        }
        itemBean.getDataType();
        adapter.sortKey = this.title;
        adapter.quoteCode = this.normalizedCode;
        // After the title and code are updated, itemBean is handed to the inherited setAsyData.
        setAsyData(itemBean);
    }

    /**
     * Called at the end of each load that reaches the parse step.
     */
    public interface OnDataSetListener {
        void onSetData();
    }
}
