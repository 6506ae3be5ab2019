/*
 * Displays HKAhBean rows, parsed from the "result" array of the loaded JSON, in a SimpleListView.
 * initView creates the HkAhAdapter from the data source's type and attaches it to the list.
 * onDataLoaded parses the rows with Gson and pushes them into that adapter, so initView has to run
 * first. One ahList instance is kept and refilled on every load.
 */
package app.element.card;

import android.content.Context;
import android.view.LayoutInflater;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jd.jr.stock.core.bean.HKAhBean;
import com.jd.jr.stock.frame.widget.SimpleListView;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.DataSourceItemBean;

import app.element.adapter.HkAhAdapter;
import app.market.collapse.BaseElementView;
import app.stock.market.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AhListCard extends BaseElementView {

    public HkAhAdapter ahAdapter;

    public List<HKAhBean> ahList;

    public AhListCard(Context context, JsonObject group, DataSourceItemBean dataBean) {
        // dataBean goes to the base class. initView reads the data type from dataSourceItem.
        super(context, null, dataBean);
    }

    @Override
    public void onDataLoaded(JsonObject data) {
        // A null payload keeps the rows already shown.
        if (data == null) {
            return;
        }
        try {
            // Any failure is caught here and the current rows are left as they are. That includes
            // a missing "result", a value that is not an array, or malformed rows. The stack trace
            // is printed only in debug builds.
            JsonElement jsonElement = data.get("result").getAsJsonArray();
            Type type = new TypeToken<List<HKAhBean>>(){}.getType();
            List<HKAhBean> detailBeans = new Gson().fromJson(jsonElement.toString(), type);
            if (detailBeans != null) {
                // The group bean is handed to the adapter before the rows, on every successful
                // load.
                ahAdapter.elementGroup = groupBean;
                // The first load creates the list. Later loads clear and refill the same instance,
                // so the adapter is always given the same reference.
                if (ahList == null) {
                    ahList = new ArrayList<>();
                    ahList.addAll(detailBeans);
                    ahAdapter.setItems(ahList);
                } else {
                    ahList.clear();
                    ahList.addAll(detailBeans);
                    ahAdapter.setItems(ahList);
                }
            }
        } catch (Exception e) {
            if (AppConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void prepare() {

    }

    @Override
    public void initView() {
        removeAllViews();
        addView(LayoutInflater.from(getContext()).inflate(R.layout.element_ah_list_card, null), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        SimpleListView listView = (SimpleListView) findViewById(R.id.slv_ah_list_card);
        // The adapter is created here, and onDataLoaded dereferences it.
        ahAdapter = new HkAhAdapter(getContext(), dataSourceItem.getDataType());
        listView.setAdapter(ahAdapter);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
