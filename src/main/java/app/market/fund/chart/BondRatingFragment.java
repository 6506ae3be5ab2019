/*
 * Fetches a bond's basic information for stockCode and turns it into list rows for the tab. The
 * response holds up to five groups of labels. Each non-empty group becomes a header row of type 4
 * followed by one row of type 8 per label, and the whole list replaces the adapter content in one
 * refresh. A null response shows the no-data view and a failure shows the exception view.
 */
package app.market.fund.chart;

import com.google.gson.JsonObject;
import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.market.bean.Cell;
import com.jd.jr.stock.market.bean.DebtBasicInfoBean;
import com.jd.jr.stock.market.bean.Label;

import app.market.api.StockDataApi;
import app.net.StringHelper;
import app.network.http.HttpRequest;
import jhttp.callback.HttpCallback;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BondRatingFragment extends BondDetailFragmentBase {
    @Override
    public void loadData(boolean isRefresh) {
        // The request runs on the IO scheduler, set by the subscribeOn on the observable passed
        // last, and reports back through this callback without showing a loading dialog.
        HttpRequest request = new HttpRequest<>();
        request.createWithType(host, StockDataApi.class, 1);
        request.setShowDialog(false);
        request.observe(new HttpCallback<DebtBasicInfoBean>() {
            @Override
            public void onSuccess(DebtBasicInfoBean bean) {
                // A null body is treated as no data rather than as an error, so the no-data view
                // is shown instead of the exception view.
                if (bean == null) {
                    //提示暂无数据
                    adapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_NO_DATA);
                    return;
                }

                // Rows are appended in a fixed order, the five groups in the order checked below.
                // Each group is skipped entirely when it is null, has a null list or has an empty
                // list.
                ArrayList<DetailItem> list = new ArrayList<>();

                if (bean.getJbxx() != null && bean.getJbxx().getDataList() != null && bean.getJbxx().getDataList().size() > 0) {
                    //基本信息
                    list.add(new DetailItem(4, new DetailItem.CellHeaderItem(new Cell("基本信息", new JsonObject()))));
                    // Each label becomes its own type 8 row carrying a LabelItem, placed after the
                    // type 4 header row that carries a CellHeaderItem with the group title.
                    List<Label> labels = bean.getJbxx().getDataList();
                    for (int i = 0; i < labels.size(); i++) {
                        list.add(new DetailItem(8, new DetailItem.LabelItem(labels.get(i))));
                    }
                    // addCardItem(3, list) is called after each of the first four groups but not
                    // after the last one, so the last group's label rows end the list directly.
                    StringHelper.addCardItem(3, list);
                }

                if (bean.getZgxx() != null && bean.getZgxx().getDataList() != null && bean.getZgxx().getDataList().size() > 0) {
                    //转股信息
                    list.add(new DetailItem(4, new DetailItem.CellHeaderItem(new Cell("转股信息", new JsonObject()))));

                    List<Label> labels = bean.getZgxx().getDataList();
                    for (int i = 0; i < labels.size(); i++) {
                        list.add(new DetailItem(8, new DetailItem.LabelItem(labels.get(i))));
                    }
                    StringHelper.addCardItem(3, list);
                }

                if (bean.getFxxx() != null && bean.getFxxx().getDataList() != null && bean.getFxxx().getDataList().size() > 0) {
                    //发行信息
                    list.add(new DetailItem(4, new DetailItem.CellHeaderItem(new Cell("发行信息", new JsonObject()))));

                    List<Label> labels = bean.getFxxx().getDataList();
                    for (int i = 0; i < labels.size(); i++) {
                        list.add(new DetailItem(8, new DetailItem.LabelItem(labels.get(i))));
                    }
                    StringHelper.addCardItem(3, list);
                }

                if (bean.getFxsm() != null && bean.getFxsm().getDataList() != null && bean.getFxsm().getDataList().size() > 0) {
                    //付息说明
                    list.add(new DetailItem(4, new DetailItem.CellHeaderItem(new Cell("付息说明", new JsonObject()))));

                    List<Label> labels = bean.getFxsm().getDataList();
                    for (int i = 0; i < labels.size(); i++) {
                        list.add(new DetailItem(8, new DetailItem.LabelItem(labels.get(i))));
                    }
                    StringHelper.addCardItem(3, list);
                }

                if (bean.getZqpj() != null && bean.getZqpj().getDataList() != null && bean.getZqpj().getDataList().size() > 0) {
                    //债券评级
                    list.add(new DetailItem(4, new DetailItem.CellHeaderItem(new Cell("债券评级", new JsonObject()))));

                    List<Label> labels = bean.getZqpj().getDataList();
                    for (int i = 0; i < labels.size(); i++) {
                        list.add(new DetailItem(8, new DetailItem.LabelItem(labels.get(i))));
                    }
                }

                // If every group was skipped, an empty list is passed to refresh rather than the
                // no-data view being shown.
                adapter.refresh(list);
            }

            @Override
            public void onFailure(String code, String msg) {
                // The exception view is shown only when isAdded() is true; otherwise the list keeps its
                // current content.
                if (isAdded()) {
                    adapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_EXCEPTION);
                }
            }

            @Override
            public void onComplete() {
            }
        }, ((StockDataApi) request.service).getDebtBasicInfo(stockCode).subscribeOn(Schedulers.io()));
    }

    @Override
    public String getTypeCode() {
        // The base class copies this into the adapter's stockType when the view is created.
        return "csbond";
    }
}
