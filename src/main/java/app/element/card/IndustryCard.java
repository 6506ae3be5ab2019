/*
 * Shows rows of string data in a three-column grid, together with a list of BaseInfoBean parsed
 * from "secInfos". initView fixes dataKey, builds a fixed-size grid with three spans and creates
 * the IndustryQuotationAdapter with that key. onDataLoaded parses both arrays and hands them to
 * that adapter. One industryRows list is kept and refilled on each load.
 */
package app.element.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.jr.stock.core.bean.stock.BaseInfoBean;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.DataSourceItemBean;

import app.element.adapter.IndustryQuotationAdapter;
import app.market.collapse.BaseElementView;
import com.selroza.stock.utils.StockUtils;

import java.util.ArrayList;
import java.util.List;

public class IndustryCard extends BaseElementView implements View.OnClickListener {

    public IndustryQuotationAdapter industryAdapter;
    public String dataKey;

    public List<List<String>> industryRows;
    public IndustryCard(Context context, JsonObject group, DataSourceItemBean dataSourceItem) {
        super(context, null, dataSourceItem);
    }

    @Override
    public void onDataLoaded(JsonObject data) {
        // A null payload leaves the grid unchanged.
        if (data == null) {
            return;
        }
        try {
            // getAsJsonArray throws if "data" or "secInfos" is missing or not an array. The
            // exception is caught silently and the grid keeps its old content.
            JsonArray chartArray = data.get("data").getAsJsonArray();
            JsonArray secInfosArray = data.get("secInfos").getAsJsonArray();
            // Both arrays must be non-empty. If either is empty, nothing is updated, not even the
            // info list.
            if (chartArray != null && chartArray.size() > 0 && secInfosArray != null && secInfosArray.size() > 0) {
                //解析list<list<String>>
                List<List<String>> dt =  StockUtils.parseStringListList(chartArray);
                List<BaseInfoBean> infos = StockUtils.parseBaseInfoList(secInfosArray);
                // The info list is replaced before dt is checked, so it can change even when the
                // rows do not.
                industryAdapter.infoList = infos;
                if (dt != null) {
                    industryAdapter.groupBean = groupBean;
                    // The first load creates the list. Later loads clear and refill the same
                    // instance, and refresh always receives that one reference.
                    if (industryRows == null) {
                        industryRows = new ArrayList<>();
                        industryRows.addAll(dt);
                        industryAdapter.refresh(industryRows);
                    } else {
                        industryRows.clear();
                        industryRows.addAll(dt);
                        industryAdapter.refresh(industryRows);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void initView() {
        // The key is set before the adapter is built because the adapter's constructor takes it.
        dataKey = "getTopNConceptBlockWithSort";

        removeAllViews();

        View view = LayoutInflater.from(getContext()).inflate(R.layout.element_industry_card, null);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        RecyclerView rv = (RecyclerView) findViewById(R.id.recVi_industry_card);
        rv.setHasFixedSize(true);
        // Each row of dt fills one cell. For example, seven entries lay out as rows of 3, 3 and 1.
        rv.setLayoutManager(new GridLayoutManager(getContext(),3));

        industryAdapter = new IndustryQuotationAdapter(getContext(), dataKey);
        rv.setAdapter(industryAdapter);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {

    }
}
