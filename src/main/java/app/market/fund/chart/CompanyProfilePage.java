/*
 * Fetches basic information for the stock in stockCode and turns it into the rows of a detail
 * list. loadData starts the request on the IO scheduler. onSuccess checks up to five optional
 * sections of the response in a fixed order. For each section that has data, it adds a header row,
 * sometimes a column-title row, and one row per Label, then hands the whole list to the adapter in
 * a single refresh. buildRequest supplies the JSON payload attached to most section headers, and a
 * failure or a null body puts the adapter into an empty state instead.
 */
package app.market.fund.chart;

import com.google.gson.JsonObject;
import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.market.bean.Cell;
import com.jd.jr.stock.market.bean.HSBasicInfoBean;
import com.jd.jr.stock.market.bean.Label;
import app.market.api.StockDataApi;
import app.net.StringHelper;
import app.network.http.HttpRequest;
import jhttp.callback.HttpCallback;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CompanyProfilePage extends BondDetailFragmentBase {

    /**
     * Each call builds a fresh HttpRequest, and its result replaces the whole list rather than
     * adding to it.
     */
    @Override
    public void loadData(boolean isLoadMore) {
        HttpRequest<StockDataApi> httpRequest = new HttpRequest<>();
        httpRequest.createWithType(host, StockDataApi.class, 1);
        httpRequest.setShowDialog(false);
        httpRequest.observe(new HttpCallback<HSBasicInfoBean>() {

            @Override
            public void onSuccess(HSBasicInfoBean response) {
                // The callback can arrive after the page's view is gone, so every adapter update
                // waits for isViewValid() to return true; a late response is simply dropped.
                if (isViewValid()) {
                    if (response != null) {
                        // Sections are appended to one list, so the order of the blocks below is
                        // the order shown on screen. A section whose getter, data list or list
                        // size fails the check is skipped entirely, header included. If all five
                        // are skipped, refresh receives an empty list; the no-data state is used
                        // only for a null response.
                        ArrayList<DetailItem> items = new ArrayList<>();
                        if (response.getGszl() != null && response.getGszl().getDataList() != null && response.getGszl().getDataList().size() > 0) {//公司资料
                            items.add(new DetailItem(5, new DetailItem.CellItem(new Cell("公司资料", buildRequest("company_detail_list")))));
                            List<Label> list = response.getGszl().getDataList();
                            for (int i = 0; i < list.size(); i++) {
                                items.add(new DetailItem(8, new DetailItem.LabelItem(list.get(i))));
                            }
                            // Called after this section's rows, so whatever it adds to items sits
                            // between this section and the next.
                            StringHelper.addCardItem(3, items);
                        }

                        if (response.getGsgg() != null && response.getGsgg().getDataList() != null && response.getGsgg().getDataList().size() > 0) {//公司高管
                            items.add(new DetailItem(5, new DetailItem.CellItem(new Cell("公司高管", buildRequest("company_manage")))));
                            // The column-title row must be added before the Label rows, since list
                            // position is display position; its three titles are name, position
                            // and shares held.
                            items.add(new DetailItem(15, new DetailItem.SeparatedLabelTripleAltItem("名字", "职务", "持股数")));
                            List<Label> list = response.getGsgg().getDataList();
                            for (int i = 0; i < list.size(); i++) {
                                items.add(new DetailItem(14, new DetailItem.LabelSingleItem(list.get(i))));
                            }
                            StringHelper.addCardItem(3, items);
                        }

                        if (response.getGbgd() != null && response.getGbgd().getDataList() != null && response.getGbgd().getDataList().size() > 0) {//股本结构
                            // The share-structure header is a CellHeaderItem with a null payload,
                            // so unlike the other headers it carries no request built by
                            // buildRequest.
                            items.add(new DetailItem(4, new DetailItem.CellHeaderItem(new Cell("股本结构", null))));
                            List<Label> list = response.getGbgd().getDataList();
                            for (int i = 0; i < list.size(); i++) {
                                items.add(new DetailItem(11, new DetailItem.LabelDataItem(list.get(i))));
                            }
                            StringHelper.addCardItem(3, items);
                        }

                        if (response.getZygd() != null && response.getZygd().getDataList() != null && response.getZygd().getDataList().size() > 0) {//主要股东
                            items.add(new DetailItem(5, new DetailItem.CellItem(new Cell("主要股东", buildRequest("stock_shareholders")))));
                            // Column titles for the shareholder rows that follow: holder name,
                            // shares held and share of total capital.
                            items.add(new DetailItem(13, new DetailItem.SeparatedLabelTriple("股东名称", "持股数", "占总股本比")));
                            List<Label> list = response.getZygd().getDataList();
                            for (int i = 0; i < list.size(); i++) {
                                items.add(new DetailItem(12, new DetailItem.LabelNoteItem(list.get(i))));
                            }
                            StringHelper.addCardItem(3, items);
                        }

                        if (response.getFhsp() != null && response.getFhsp().getDataList() != null && response.getFhsp().getDataList().size() > 0) {//分红送派
                            items.add(new DetailItem(5, new DetailItem.CellItem(new Cell("分红派息", buildRequest("bonus_detail")))));
                            items.add(new DetailItem(15, new DetailItem.SeparatedLabelTripleAltItem("年度", "方案", "除权日")));
                            List<Label> list = response.getFhsp().getDataList();
                            for (int i = 0; i < list.size(); i++) {
                                items.add(new DetailItem(14, new DetailItem.LabelSingleItem(list.get(i))));
                            }
                        }
                        adapter.refresh(items);
                    } else {
                        // A null body shows TAG_NO_DATA, while a failed request shows
                        // TAG_EXCEPTION, so the two cases stay distinguishable on screen.
                        adapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_NO_DATA);
                    }
                }
            }

            @Override
            public void onFailure(String errCode, String msg) {
                if (isViewValid()) {
                    adapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_EXCEPTION);
                }
            }

            @Override
            public void onComplete() {
            }
        }, httpRequest.service.getHkBasicInfo(stockCode).subscribeOn(Schedulers.io()));
    }

    /**
     * Nests the stock code under "p" and the section type under "t". For example,
     * buildRequest("company_manage") yields {"t":"company_manage","p":{"uCode":stockCode}}, and
     * each call creates new objects, so no two headers share one payload.
     */
    public JsonObject buildRequest(String type) {
        JsonObject params = new JsonObject();
        params.addProperty("uCode", stockCode);
        JsonObject json = new JsonObject();
        json.addProperty("t", type);
        json.add("p", params);
        return json;
    }

    /**
     * Returns a fixed code; FinancialReportPage returns the same "hks".
     */
    @Override
    public String getTypeCode() {
        return "hks";
    }
}
