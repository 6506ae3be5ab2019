/*
 * Shows a fund's dividend records. onCreateView inflates the layout, wires a FundBonusAdapter into
 * the list and wraps the list in an EmptyView. loadData asks DetailApi for the records on an IO
 * thread and hands the reply to JjFhCallback. That callback calls showFenhongData, which fills the
 * two-value label row and the list.
 */
package app.fund.dividend.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import app.market.quotes.api.DetailApi;
import app.network.http.HttpRequest;
import app.ui.widget.EmptyView;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.Cell;
import com.jd.jr.stock.market.bean.Label;
import com.jd.jr.stock.market.detail.fund.bean.FenhongBean;
import com.jd.jr.stock.market.view.StockItem2;

import fund.ui.tabs.FundBonusAdapter;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 基金分红送配
 */
public class FundBonusFragment extends BaseFundFragment {

    public StockItem2 labelView;
    public ListView bonusListView;
    public FundBonusAdapter bonusAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fund_bonus_fragment_layout, container, false);
        labelView = (StockItem2) view.findViewById(R.id.si_fund_bonus_label);
        bonusListView = (ListView) view.findViewById(R.id.lv_bonus_list_id);
        bonusAdapter = new FundBonusAdapter(host, true);
        bonusListView.setAdapter(bonusAdapter);
        // Must exist before the optional auto-load, because the callback writes to statusView on
        // every outcome.
        statusView = new EmptyView(host, bonusListView);
        if (autoLoad) {
            loadData();
        }
        return view;
    }

    public void loadData() {
        // Reset so the flag turns true again only after this request succeeds.
        dataLoaded = false;
        HttpRequest httpRequest = new HttpRequest<>();
        httpRequest.createWithType(host, DetailApi.class, 1);
        httpRequest.setShowDialog(true);
        // The cast to DetailApi matches the class given to createWithType, and subscribeOn moves
        // the network call onto the IO scheduler.
        httpRequest.observe(new JjFhCallback(this), ((DetailApi) httpRequest.service).getJjFh(stockCode).subscribeOn(Schedulers.io()));
    }

    @Override
    public void showFenhongData(FenhongBean data) {
        // On null only the label row is hidden; the adapter keeps whatever rows it already had.
        if (data == null) {
            labelView.setVisibility(View.GONE);
            return;
        } else {
            Label label = data.getLabelList();
            if (label != null) {
                List<Cell> labels = label.getData();
                if (labels != null) {
                    labelView.setVisibility(View.VISIBLE);
                    // Missing cells become empty strings, so a one-cell label fills the first
                    // value and blanks the second. A null cell list leaves the row's visibility
                    // unchanged.
                    labelView.setFirstValue(labels.size() > 0 ? labels.get(0).getValue() : "", R.color.shhxj_color_level_three);
                    labelView.setSecondValue(labels.size() > 1 ? labels.get(1).getValue() : "", R.color.shhxj_color_level_three);
                }
            }
        }
        bonusAdapter.labels = data.getDataList();
        bonusAdapter.notifyDataSetChanged();
    }
}
