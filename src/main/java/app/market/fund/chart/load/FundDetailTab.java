/*
 * Loads a fund's basic information for the current stock code and turns it into one flat list of
 * typed detail rows for the tab's adapter. loadData sends a single request on the IO scheduler. On
 * success it appends up to four sections, from the bean's jjgk, jjcf, jjfh and zcpz parts, each
 * only when its data is present, then hands the whole list to the adapter in one refresh. A null
 * bean shows the no-data view and a failure shows the exception view. buildRequestParams builds
 * the nested jump parameters that the section header cells carry.
 */
package app.market.fund.chart.load;

import app.market.detail.listener.DetailTabFactory;
import app.market.api.StockDataApi;
import app.market.fund.chart.BondDetailFragmentBase;
import app.market.fund.chart.DetailItem;
import app.net.StringHelper;
import app.network.http.HttpRequest;
import stock.detail.state.DetailState;
import jhttp.callback.HttpCallback;
import market.chart.pie.legend.LegendItem;

import com.google.gson.JsonObject;
import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.market.bean.Cell;
import com.jd.jr.stock.market.bean.FundBasicInfoBean;
import com.jd.jr.stock.market.bean.Label;
import com.jd.jr.stock.market.bean.LabelList;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FundDetailTab extends BondDetailFragmentBase {

    @Override
    public void loadData(boolean append) {
        HttpRequest request = new HttpRequest<>();
        request.createWithType(host, StockDataApi.class, 1);
        request.setShowDialog(false);

        HttpCallback<FundBasicInfoBean> callback = new HttpCallback<FundBasicInfoBean>() {
            @Override
            public void onSuccess(FundBasicInfoBean bean) {
                // Both callbacks do nothing unless isAdded() returns true.
                if (FundDetailTab.this.isAdded()) {
                    // A null bean shows the no-data view. A non-null bean whose sections are all
                    // missing or empty instead refreshes the adapter with an empty list.
                    if (bean != null) {
                        FundDetailTab tab = FundDetailTab.this;
                        ArrayList<DetailItem> detailItems = new ArrayList<>();
                        LabelList overview = bean.getJjgk();
                        if (overview != null && bean.getJjgk().getDataList() != null
                                && bean.getJjgk().getDataList().size() > 0) {
                            // These are the same nested parameters that buildRequestParams builds,
                            // but with type "fund_overview" and no "pos" entry. "name" is added
                            // only when stock info is found.
                            JsonObject p = new JsonObject();
                            p.addProperty("uCode", tab.stockCode);
                            DetailState state = DetailTabFactory.findStockInfo(tab.host, tab.stockCode);
                            if (state != null) {
                                p.addProperty("name", state.getValidCode());
                            }
                            JsonObject params = new JsonObject();
                            params.addProperty("t", "fund_overview");
                            params.add("p", p);
                            Cell cell = new Cell("\u57fa\u91d1\u6982\u51b5", params);
                            // Each of the jjgk, jjcf and jjfh sections opens with a type 5 cell
                            // row carrying its jump parameters, followed by one row per label. The
                            // first three sections each end with an addCardItem(3, ...) call on
                            // the same list.
                            detailItems.add(new DetailItem(5, new DetailItem.CellItem(cell)));
                            List<Label> dataList = bean.getJjgk().getDataList();
                            for (int i = 0; i < dataList.size(); i++) {
                                Label label = dataList.get(i);
                                detailItems.add(new DetailItem(8, new DetailItem.LabelItem(label)));
                            }
                            StringHelper.addCardItem(3, detailItems);
                        }
                        if (bean.getJjcf() != null && bean.getJjcf().getDataList() != null
                                && bean.getJjcf().getDataList().size() > 0) {
                            // The jjcf and jjfh sections share the type "fund_bonus_split" and
                            // differ only by pos: 1 here, 0 for jjfh.
                            JsonObject params = tab.buildRequestParams("fund_bonus_split", 1);
                            Cell cell = new Cell("\u57fa\u91d1\u62c6\u5206", params);
                            detailItems.add(new DetailItem(5, new DetailItem.CellItem(cell)));
                            DetailItem.SeparatedLabelTriple header = new DetailItem.SeparatedLabelTriple("\u57fa\u91d1\u62c6\u5206\u65e5",
                                    "\u62c6\u5206\u6bd4\u4f8b", "\u62c6\u5206\u540e\u51c0\u503c");
                            // A type 13 header row with three column texts precedes the type 12
                            // label rows.
                            detailItems.add(new DetailItem(13, header));
                            List<Label> dataList = bean.getJjcf().getDataList();
                            for (int i = 0; i < dataList.size(); i++) {
                                Label label = dataList.get(i);
                                detailItems.add(new DetailItem(12, new DetailItem.LabelNoteItem(label)));
                            }
                            StringHelper.addCardItem(3, detailItems);
                        }
                        if (bean.getJjfh() != null && bean.getJjfh().getDataList() != null
                                && bean.getJjfh().getDataList().size() > 0) {
                            JsonObject params = tab.buildRequestParams("fund_bonus_split", 0);
                            Cell cell = new Cell("\u57fa\u91d1\u5206\u7ea2", params);
                            detailItems.add(new DetailItem(5, new DetailItem.CellItem(cell)));
                            DetailItem.LabelPairItem header = new DetailItem.LabelPairItem("\u5206\u7ea2\u9664\u606f\u65e5",
                                    "\u6536\u76ca\u5206\u914d\u65b9\u6848");
                            // This section uses a two-column type 10 header before its type 9
                            // label rows.
                            detailItems.add(new DetailItem(10, header));
                            List<Label> dataList = bean.getJjfh().getDataList();
                            for (int i = 0; i < dataList.size(); i++) {
                                Label label = dataList.get(i);
                                detailItems.add(new DetailItem(9, new DetailItem.LabelValueItem(label)));
                            }
                            StringHelper.addCardItem(3, detailItems);
                        }
                        // The zcpz section needs both a list and a title cell. A non-empty title
                        // value is wrapped between the fixed opening text and ")", otherwise the
                        // fixed text is used alone.
                        if (bean.getZcpz() != null && bean.getZcpz().getList() != null
                                && bean.getZcpz().getTitle() != null) {
                            Cell title = bean.getZcpz().getTitle();
                            if (title != null && !app.prefs.StockUtils2.isEmptyString(title.getValue())) {
                                String text = StringHelper.joinThree("\u8d44\u4ea7\u914d\u7f6e(", title.getValue(), ")");
                                Cell cell = new Cell(text, null);
                                detailItems.add(new DetailItem(4, new DetailItem.CellHeaderItem(cell)));
                            } else {
                                Cell cell = new Cell("\u8d44\u4ea7\u914d\u7f6e", null);
                                detailItems.add(new DetailItem(4, new DetailItem.CellHeaderItem(cell)));
                            }
                            // The entries from toEntrys go into a single type 17 row under two
                            // column headings.
                            List<LegendItem> entries = bean.getZcpz().toEntrys();
                            DetailItem.TextListItem pieItem = new DetailItem.TextListItem("\u914d\u7f6e\u7c7b\u578b",
                                    "\u5360\u6bd4", entries);
                            detailItems.add(new DetailItem(17, pieItem));
                        }
                        // The adapter receives all sections in one call, in the fixed order jjgk,
                        // jjcf, jjfh, zcpz.
                        tab.adapter.refresh(detailItems);
                    } else {
                        FundDetailTab.this.adapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_NO_DATA);
                    }
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                if (FundDetailTab.this.isAdded()) {
                    FundDetailTab.this.adapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_EXCEPTION);
                }
            }

            @Override
            public void onComplete() {
            }
        };

        // The fund info call for stockCode is subscribed on the RxJava IO scheduler, and its
        // result goes to the callback above through request.observe.
        request.observe(callback, ((StockDataApi) request.service).getFundBasicInfo(stockCode).subscribeOn(Schedulers.io()));
    }

    @Override
    public String getTypeCode() {
        return "csfund";
    }


    /**
     * Returns {"t": type, "p": {"uCode": stockCode, "name": valid code, "pos": position}}, with
     * "name" present only when stock info is found. For example, ("fund_bonus_split", 0) yields t
     * "fund_bonus_split" and p.pos 0.
     */
    public JsonObject buildRequestParams(String type, int position) {
        JsonObject p = new JsonObject();
        p.addProperty("uCode", this.stockCode);
        DetailState state = DetailTabFactory.findStockInfo(host, stockCode);
        if(state != null){
            p.addProperty("name", state.getValidCode());
        }
        p.addProperty("pos", Integer.valueOf(position));
        JsonObject params = new JsonObject();
        params.addProperty("t", type);
        params.add("p", p);
        return params;
    }

}
