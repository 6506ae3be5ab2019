/*
 * Shows a fund's split records with the same flow as the dividend fragment, but uses a StockItem4
 * label row. loadData requests the split data from DetailApi on an IO thread and JjCfCallback
 * receives the reply. showFenhongData then fills a three-value label row and hands the record list
 * to FundSplitAdapter.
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
import app.util2.AppUtils;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.Cell;
import com.jd.jr.stock.market.bean.Label;
import com.jd.jr.stock.market.detail.fund.bean.FenhongBean;
import com.jd.jr.stock.market.view.StockItem4;

import fund.ui.tabs.FundSplitAdapter;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 基金拆分
 */
public class FundSplitFragment extends BaseFundFragment {

    public StockItem4 splitLabelView;
    public ListView splitListView;
    public FundSplitAdapter splitAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fund_split_fragment_layout, container, false);
        splitLabelView = (StockItem4) view.findViewById(R.id.si_fund_split_label);
        splitListView = (ListView) view.findViewById(R.id.lv_split_list_id);
        splitAdapter = new FundSplitAdapter(host, true);
        splitListView.setAdapter(splitAdapter);
        // Created before the optional auto-load, since JjCfCallback hides or fills this view on
        // every reply.
        statusView = new EmptyView(host, splitListView);
        if (autoLoad) {
            loadData();
        }
        return view;
    }

    public void loadData() {
        // Cleared so that a reload counts as unfinished until JjCfCallback sees a non-null
        // payload.
        dataLoaded = false;
        HttpRequest httpRequest = new HttpRequest<>();
        httpRequest.createWithType(host, DetailApi.class, 1);
        httpRequest.setShowDialog(true);
        // The request runs on the IO scheduler, and observe delivers its success or failure to
        // JjCfCallback.
        httpRequest.observe(new JjCfCallback(this), ((DetailApi) httpRequest.service).getJjCf(stockCode).subscribeOn(Schedulers.io()));
    }

    @Override
    public void showFenhongData(FenhongBean data) {
        // Null comes from a failed or empty reply; the label row is hidden and the adapter keeps
        // its previous rows.
        if (data == null) {
            splitLabelView.setVisibility(View.GONE);
            return;
        } else {
            Label label = data.getLabelList();
            if (label != null) {
                List<Cell> labels = label.getData();
                if (labels != null) {
                    splitLabelView.setVisibility(View.VISIBLE);
                    // Each of the three slots takes the cell at its index or an empty string. For
                    // example, two cells fill the first two slots and leave the third blank.
                    splitLabelView.firstValueView.setText(labels.size() > 0 ? labels.get(0).getValue() : "");
                    splitLabelView.firstValueView.setTextColor(AppUtils.getColor(splitLabelView.getContext(), R.color.shhxj_color_level_three));
                    String text1 = labels.size() > 1 ? labels.get(1).getValue() : "";
                    String text2 = labels.size() > 2 ? labels.get(2).getValue() : "";
                    splitLabelView.secondValueView.setText(text1);
                    splitLabelView.thirdValueView.setText(text2);
                    splitLabelView.secondValueView.setTextColor(AppUtils.getColor(splitLabelView.getContext(), R.color.shhxj_color_level_three));
                    // Set visible on every call, so the second and third slots show even when
                    // their text is empty.
                    splitLabelView.secondValueView.setVisibility(View.VISIBLE);
                    splitLabelView.thirdValueView.setTextColor(AppUtils.getColor(splitLabelView.getContext(), R.color.shhxj_color_level_three));
                    splitLabelView.thirdValueView.setVisibility(View.VISIBLE);
                }
            }
        }
        // Reached only with non-null data, since the null case returned above;
        // notifyDataSetChanged redraws the list from the new records.
        splitAdapter.labels = data.getDataList();
        splitAdapter.notifyDataSetChanged();
    }
}
