/*
 * Fetches a stock's basic information through StockDataApi.getBasicInfo and turns the response
 * into a flat list of DetailItem rows for the inherited adapter. getTypeCode resolves a market
 * code from the DetailState found for host and stockCode. loadData sends the request on RxJava's
 * io scheduler. The success callback appends a section for each block of the response that is
 * present, in a fixed order, and then hands the whole list to the adapter in one refresh call. A
 * null response shows the TAG_NO_DATA view and a failure shows the TAG_EXCEPTION view.
 * buildRequest makes the small JSON request attached to each section's title cell.
 */
package app.market.fund.chart;

import com.google.gson.JsonObject;
import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.market.bean.Cell;
import com.jd.jr.stock.market.bean.HSBasicInfoBean;
import com.jd.jr.stock.market.bean.Label;

import app.market.api.StockDataApi;
import app.market.detail.listener.DetailTabFactory;
import app.net.StringHelper;
import app.network.http.HttpRequest;
import jhttp.callback.HttpCallback;
import market.chart.pie.legend.LegendItem;
import market.chart.pie.model.AxisPointWithWeight;
import market.code.MarketCodeMapper;
import stock.detail.state.DetailState;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CompanyProfileTab extends BondDetailFragmentBase {

    @Override
    public String getTypeCode() {
        // When no DetailState is found, the type code is an empty string and
        // MarketCodeMapper.resolveCode is not called.
        DetailState info = DetailTabFactory.findStockInfo(host, stockCode);
        return info == null ? "" : MarketCodeMapper.resolveCode(info.market, info.symbol);
    }

    @Override
    public void loadData(boolean refresh) {
        // Each call builds a new HttpRequest bound to host, and its service is cast to
        // StockDataApi at the end of the call to create the getBasicInfo Observable.
        HttpRequest http = new HttpRequest();
        http.createWithType(host, StockDataApi.class, 1);
        http.setShowDialog(false);
        http.observe(new HttpCallback() {

            @Override
            public void onSuccess(Object obj) {
                // The cast expects the Observable to emit an HSBasicInfoBean; a null result is
                // handled just below.
                HSBasicInfoBean hSBasicInfoBean = (HSBasicInfoBean)obj;
                // The response is dropped while isAdded() is false, so the adapter is never touched
                // then.
                if (isAdded()) {
                    // cell is assigned only in the getZygc section, where it ends up as the
                    // currency entry or null.
                    Cell cell;
                    // A null bean returns before any list is built, while a non-null bean with
                    // every block absent still reaches refresh with an empty list.
                    if (hSBasicInfoBean == null) {
                        adapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_NO_DATA);
                        return;
                    }
                    // The enclosing fragment, used to reach buildRequest and adapter from inside
                    // the anonymous callback.
                    CompanyProfileTab companyTab = CompanyProfileTab.this;
                    // Blocks are appended in the order of the if statements below, so reordering
                    // them reorders the sections on screen.
                    ArrayList<DetailItem> arrayList = new ArrayList<>();
                    // The getSsbk block becomes a single type 20 row holding the whole list, then
                    // a type 3 item; it has no title cell or request.
                    if (hSBasicInfoBean.getSsbk() != null && hSBasicInfoBean.getSsbk().getDataList() != null && hSBasicInfoBean.getSsbk().getDataList().size() > 0) {
                        DetailItem.LabelListItem labelListItem = new DetailItem.LabelListItem(hSBasicInfoBean.getSsbk().getDataList());
                        arrayList.add(new DetailItem(20, labelListItem));
                        arrayList.add(new DetailItem(3));
                    }
                    // A type 5 title cell carrying a company_detail_list request, then one type 8
                    // row per Label, then StringHelper.addCardItem with 3.
                    if (hSBasicInfoBean.getGszl() != null && hSBasicInfoBean.getGszl().getDataList() != null && hSBasicInfoBean.getGszl().getDataList().size() > 0) {
                        JsonObject jsonObjectBuildRequest = companyTab.buildRequest("company_detail_list");
                        Cell cell2 = new Cell("公司资料", jsonObjectBuildRequest);
                        DetailItem.CellItem cellItem2 = new DetailItem.CellItem(cell2);
                        arrayList.add(new DetailItem(5, cellItem2));
                        List<Label> dataList = hSBasicInfoBean.getGszl().getDataList();
                        for (int i = 0; i < dataList.size(); i++) {
                            Label label2 = dataList.get(i);
                            DetailItem.LabelItem labelItem = new DetailItem.LabelItem(label2);
                            arrayList.add(new DetailItem(8, labelItem));
                        }
                        StringHelper.addCardItem(3, arrayList);
                    }
                    // Unlike the other blocks, this one only needs info and list to be non-null,
                    // so an empty list still produces the section.
                    if (hSBasicInfoBean.getZygc() != null && hSBasicInfoBean.getZygc().getInfo() != null && hSBasicInfoBean.getZygc().getList() != null) {
                        // unit stays empty when info has no title; otherwise the title's value is
                        // shown by the CellTitleItem.
                        String unit = "";
                        if (hSBasicInfoBean.getZygc().getInfo() != null && hSBasicInfoBean.getZygc().getInfo().getTitle() != null) {
                            unit = hSBasicInfoBean.getZygc().getInfo().getTitle().getValue();
                        }
                        JsonObject jsonObjectBuildRequest2 = companyTab.buildRequest("income_percent");
                        Cell cell3 = new Cell("主营构成", jsonObjectBuildRequest2);
                        DetailItem.CellTitleItem cellTitleItem = new DetailItem.CellTitleItem(cell3, unit);
                        arrayList.add(new DetailItem(7, cellTitleItem));
                        List dataList2 = hSBasicInfoBean.getZygc().getInfo().getDataList();
                        String value = "";
                        // first entry holds the displayed value, second one the currency
                        if (dataList2 == null || dataList2.size() <= 1) {
                            // With a null list or fewer than two entries, value stays empty and
                            // cell is null, so the currency text becomes only its prefix.
                            cell = null;
                        } else {
                            // Only index 0 of each entry's getData() list is read. Example:
                            // entries [A, B] with A.data = [x] and B.data empty give value =
                            // x.getValue() and cell = null.
                            value = (((Label) dataList2.get(0)).getData() == null || ((Label) dataList2.get(0)).getData().size() <= 0) ? "" : ((Label) dataList2.get(0)).getData().get(0).getValue();
                            cell = (((Label) dataList2.get(1)).getData() == null || ((Label) dataList2.get(1)).getData().size() <= 0) ? null : ((Label) dataList2.get(1)).getData().get(0);
                        }
                        // The prefix is joined with cell's value, or with an empty string when
                        // cell is null.
                        String strConcatStrings = StringHelper.concatStrings("币种:", cell == null ? "" : cell.getValue());
                        // The block's entries feed the type 17 TextListItem together with value
                        // and the currency text.
                        List<LegendItem> entrys = hSBasicInfoBean.getZygc().toEntrys();
                        DetailItem.TextListItem textListItem = new DetailItem.TextListItem(value, strConcatStrings, entrys);
                        arrayList.add(new DetailItem(17, textListItem));
                        arrayList.add(new DetailItem(3));
                    }
                    // Title cell with a bonus_detail request, a type 15 header with three column
                    // titles, then one type 14 row per Label.
                    if (hSBasicInfoBean.getFhsp() != null && hSBasicInfoBean.getFhsp().getDataList() != null && hSBasicInfoBean.getFhsp().getDataList().size() > 0) {
                        JsonObject jsonObjectBuildRequest3 = companyTab.buildRequest("bonus_detail");
                        Cell cell4 = new Cell("分红送配", jsonObjectBuildRequest3);
                        DetailItem.CellItem cellItem3 = new DetailItem.CellItem(cell4);
                        arrayList.add(new DetailItem(5, cellItem3));
                        DetailItem.SeparatedLabelTripleAltItem labelTripleAltItem = new DetailItem.SeparatedLabelTripleAltItem("年度", "方案", "除权日");
                        arrayList.add(new DetailItem(15, labelTripleAltItem));
                        List<Label> dataList3 = hSBasicInfoBean.getFhsp().getDataList();
                        for (int i = 0; i < dataList3.size(); i++) {
                            Label label3 = dataList3.get(i);
                            DetailItem.LabelSingleItem labelSingleItem = new DetailItem.LabelSingleItem(label3);
                            arrayList.add(new DetailItem(14, labelSingleItem));
                        }
                        StringHelper.addCardItem(3, arrayList);
                    }
                    // Same layout as the previous block, with a company_manage request.
                    if (hSBasicInfoBean.getGsgg() != null && hSBasicInfoBean.getGsgg().getDataList() != null && hSBasicInfoBean.getGsgg().getDataList().size() > 0) {
                        JsonObject jsonObjectBuildRequest4 = companyTab.buildRequest("company_manage");
                        Cell cell5 = new Cell("公司高管", jsonObjectBuildRequest4);
                        DetailItem.CellItem cellItem4 = new DetailItem.CellItem(cell5);
                        arrayList.add(new DetailItem(5, cellItem4));
                        DetailItem.SeparatedLabelTripleAltItem labelTripleAltItem2 = new DetailItem.SeparatedLabelTripleAltItem("名字", "职务", "持股数");
                        arrayList.add(new DetailItem(15, labelTripleAltItem2));
                        List<Label> dataList4 = hSBasicInfoBean.getGsgg().getDataList();
                        for (int i = 0; i < dataList4.size(); i++) {
                            Label label4 = dataList4.get(i);
                            DetailItem.LabelSingleItem labelSingleItem2 = new DetailItem.LabelSingleItem(label4);
                            arrayList.add(new DetailItem(14, labelSingleItem2));
                        }
                        StringHelper.addCardItem(3, arrayList);
                    }
                    // One type 11 row per Label, then a type 3 item, a type 4 header and a type 19
                    // table built from toEntrys and toLabels.
                    if (hSBasicInfoBean.getGbgd() != null && hSBasicInfoBean.getGbgd().getDataList() != null && hSBasicInfoBean.getGbgd().getDataList().size() > 0) {
                        JsonObject jsonObjectBuildRequest5 = companyTab.buildRequest("stock_shareholders");
                        Cell cell6 = new Cell("股本股东", jsonObjectBuildRequest5);
                        DetailItem.CellItem cellItem5 = new DetailItem.CellItem(cell6);
                        arrayList.add(new DetailItem(5, cellItem5));
                        List<Label> dataList5 = hSBasicInfoBean.getGbgd().getDataList();
                        for (int i = 0; i < dataList5.size(); i++) {
                            Label label5 = dataList5.get(i);
                            DetailItem.LabelDataItem labelDataItem2 = new DetailItem.LabelDataItem(label5);
                            arrayList.add(new DetailItem(11, labelDataItem2));
                        }
                        arrayList.add(new DetailItem(3));
                        // This header cell gets a null request instead of buildRequest output.
                        Cell cell7 = new Cell("股东人数变化", null);
                        DetailItem.CellHeaderItem cellHeaderItem = new DetailItem.CellHeaderItem(cell7);
                        arrayList.add(new DetailItem(4, cellHeaderItem));
                        List<AxisPointWithWeight> entrys2 = hSBasicInfoBean.getGbgd().toEntrys();
                        List<Label> labels = hSBasicInfoBean.getGbgd().toLabels();
                        DetailItem.TableItem tableItem = new DetailItem.TableItem("股东人数", "股价", entrys2, labels, "股东人数:", "股价:", "股本股东");
                        arrayList.add(new DetailItem(19, tableItem));
                        arrayList.add(new DetailItem(3));
                    }
                    // As the last block, it adds no type 3 item and no addCardItem call after its
                    // rows.
                    if (hSBasicInfoBean.getXsjj() != null && hSBasicInfoBean.getXsjj().getDataList() != null && hSBasicInfoBean.getXsjj().getDataList().size() > 0) {
                        JsonObject jsonObjectBuildRequest6 = companyTab.buildRequest("restricted_sale");
                        Cell cell8 = new Cell("限售解禁", jsonObjectBuildRequest6);
                        DetailItem.CellItem cellItem6 = new DetailItem.CellItem(cell8);
                        arrayList.add(new DetailItem(5, cellItem6));
                        DetailItem.SeparatedLabelTriple separatedLabelTriple = new DetailItem.SeparatedLabelTriple("解禁日期", "解禁股数", "占比");
                        arrayList.add(new DetailItem(13, separatedLabelTriple));
                        List<Label> dataList6 = hSBasicInfoBean.getXsjj().getDataList();
                        for (int i = 0; i < dataList6.size(); i++) {
                            Label label6 = dataList6.get(i);
                            DetailItem.LabelNoteItem labelNoteItem = new DetailItem.LabelNoteItem(label6);
                            arrayList.add(new DetailItem(12, labelNoteItem));
                        }
                    }
                    // The adapter is refreshed only once, after every block has been appended.
                    companyTab.adapter.refresh(arrayList);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(String code, String message) {
                // The code and message are not used. Any failure shows the same exception view,
                // and only while isAdded() is true.
                if (isAdded()) {
                    adapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_EXCEPTION);
                }
            }
        }, ((StockDataApi)http.service).getBasicInfo(stockCode).subscribeOn(Schedulers.io()));
    }

    /**
     * A new object is built per call. Example: buildRequest("bonus_detail") gives
     * {"t":"bonus_detail","p":{"uCode":stockCode}}.
     */
    public JsonObject buildRequest(String str) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uCode", stockCode);
        JsonObject jsonObject2 = new JsonObject();
        jsonObject2.addProperty("t", str);
        jsonObject2.add("p", jsonObject);
        return jsonObject2;
    }
}
