/*
 * Loads a stock's financial summary through StockDataApi.getFinanceSummary and renders it as
 * DetailItem rows in the inherited adapter. The request runs on RxJava's io scheduler. The success
 * callback builds up to four sections in a fixed order: key indicators laid out two per row, then
 * per-share earnings, net profit and total operating revenue. Each section has a title cell whose
 * JSON request comes from buildRequest, using the report date read from the indicators block's
 * title. A null response shows the no-data view and a failure shows the exception view. Otherwise
 * adapter.refresh receives the list, even when it is empty.
 */
package app.market.fund.chart;

import com.google.gson.JsonObject;
import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.market.bean.Cell;
import com.jd.jr.stock.market.bean.FinanceBean;
import com.jd.jr.stock.market.bean.Label;

import app.market.api.StockDataApi;
import app.market.detail.listener.DetailTabFactory;
import app.net.StringHelper;
import app.network.http.HttpRequest;
import app.prefs.StockUtils2;
import jhttp.callback.HttpCallback;
import market.code.MarketCodeMapper;
import stock.detail.state.DetailState;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FinanceReportTab extends BondDetailFragmentBase {

    @Override
    public String getTypeCode() {
        // When no DetailState is found, an empty type code is returned without calling
        // MarketCodeMapper.resolveCode.
        DetailState info = DetailTabFactory.findStockInfo(host, stockCode);
        return info == null ? "" : MarketCodeMapper.resolveCode(info.market, info.symbol);
    }

    @Override
    public void loadData(boolean refresh) {
        // Each call builds a fresh HttpRequest; the Observable passed to observe is created from
        // its service at the end of the call.
        HttpRequest http = new HttpRequest();
        http.createWithType(host, StockDataApi.class, 1);
        http.setShowDialog(false);
        http.observe(new HttpCallback() {

            @Override
            public void onSuccess(Object obj) {
                // The cast expects a FinanceBean; null falls through to the no-data branch at the
                // end.
                FinanceBean financeBean = (FinanceBean)obj;
                // The response is dropped while isAdded() is false.
                if (isAdded()) {
                    if (financeBean != null) {
                        FinanceReportTab financeTab = FinanceReportTab.this;
                        ArrayList<DetailItem> arrayList = new ArrayList<>();
                        // The indicators section needs info, its list and at least one entry.
                        if (financeBean.getInfo() != null && financeBean.getInfo().getDataList() != null && financeBean.getInfo().getDataList().size() > 0) {
                            String date = "";
                            // With a null title the header shows "- -", and date stays empty, so
                            // the key indicators request omits a date that
                            // StockUtils2.isEmptyString rejects.
                            String value = financeBean.getInfo().getTitle() == null ? "- -" : financeBean.getInfo().getTitle().getValue();
                            if (financeBean.getInfo().getTitle() != null) {
                                date = financeBean.getInfo().getTitle().getDate();
                            }
                            // joinThree wraps value in the literal prefix and closing parenthesis,
                            // and the cell's request uses tab "0".
                            arrayList.add(new DetailItem(5, new DetailItem.CellItem(new Cell(StringHelper.joinThree("主要指标(", value, ")"), financeTab.buildRequest("financial_report", "0", date)))));
                            int size = financeBean.getInfo().getDataList().size();
                            int i = 0;
                            // two indicators per row, an odd last one gets a row of its own
                            while (true) {
                                // Example with size 5: i=0 adds (0,1), i=2 adds (2,3), and at i=4
                                // 6 exceeds 5 but 4 < 5, so (4,null) is added. With size 4 the
                                // loop stops at i=4 and adds no single row.
                                int i2 = i + 2;
                                if (i2 <= size) {
                                    arrayList.add(new DetailItem(16, new DetailItem.TwoLabelItem(financeBean.getInfo().getDataList().get(i), financeBean.getInfo().getDataList().get(i + 1))));
                                    i = i2;
                                } else {
                                    if (i < size) {
                                        arrayList.add(new DetailItem(16, new DetailItem.TwoLabelItem(financeBean.getInfo().getDataList().get(i), null)));
                                    }
                                    // addCardItem runs once, after the last row, whether or not a
                                    // single row was added.
                                    StringHelper.addCardItem(3, arrayList);
                                    break;
                                }
                            }
                        }
                        // Read separately from the block above, which is skipped for an empty
                        // list; with no info or title the date is empty for every request below.
                        String reportDate = financeBean.getInfo() != null && financeBean.getInfo().getTitle() != null ? financeBean.getInfo().getTitle().getDate() : "";
                        // Earnings section: title cell with tab "0", a type 18 chart from toEntrys
                        // and toLabels, a type 10 header, type 9 rows, then addCardItem.
                        if (financeBean.getBasicEPS() != null && financeBean.getBasicEPS().getDataList() != null && financeBean.getBasicEPS().getDataList().size() > 0) {
                            JsonObject jsonObjectBuildRequest = financeTab.buildRequest("financial_report", "0", reportDate);
                            Cell cell = new Cell("每股收益", jsonObjectBuildRequest);
                            DetailItem.CellItem cellItem = new DetailItem.CellItem(cell);
                            arrayList.add(new DetailItem(5, cellItem));
                            DetailItem.SectionItem sectionItem = new DetailItem.SectionItem(financeBean.getBasicEPS().toEntrys(), financeBean.getBasicEPS().toLabels(), "每股收益:", "每股收益");
                            arrayList.add(new DetailItem(18, sectionItem));
                            DetailItem.LabelPairItem labelPairItem = new DetailItem.LabelPairItem("报告期", "每股收益");
                            arrayList.add(new DetailItem(10, labelPairItem));
                            List<Label> dataList = financeBean.getBasicEPS().getDataList();
                            for (int i3 = 0; i3 < dataList.size(); i3++) {
                                Label label = dataList.get(i3);
                                DetailItem.LabelValueItem labelValueItem = new DetailItem.LabelValueItem(label);
                                arrayList.add(new DetailItem(9, labelValueItem));
                            }
                            StringHelper.addCardItem(3, arrayList);
                        }
                        // Net profit section: tab "1", a type 19 table, a type 3 item, a type 13
                        // header and type 12 rows, then addCardItem.
                        if (financeBean.getProfits() != null && financeBean.getProfits().getDataList() != null && financeBean.getProfits().getDataList().size() > 0) {
                            List<Label> dataList2 = financeBean.getProfits().getDataList();
                            JsonObject jsonObjectBuildRequest2 = financeTab.buildRequest("financial_report", "1", reportDate);
                            Cell cell2 = new Cell("净利润", jsonObjectBuildRequest2);
                            DetailItem.CellItem cellItem2 = new DetailItem.CellItem(cell2);
                            arrayList.add(new DetailItem(5, cellItem2));
                            DetailItem.TableItem tableItem = new DetailItem.TableItem("净利润(元)", "同比增长(%)", financeBean.getProfits().toEntrys(), financeBean.getProfits().toLabels(), "净利润:", "同比增长:", "净利润");
                            arrayList.add(new DetailItem(19, tableItem));
                            arrayList.add(new DetailItem(3));
                            DetailItem.SeparatedLabelTriple separatedLabelTriple = new DetailItem.SeparatedLabelTriple("报告期", "净利润", "同比增长");
                            arrayList.add(new DetailItem(13, separatedLabelTriple));
                            for (int i4 = 0; i4 < dataList2.size(); i4++) {
                                Label label2 = dataList2.get(i4);
                                DetailItem.LabelNoteItem labelNoteItem = new DetailItem.LabelNoteItem(label2);
                                arrayList.add(new DetailItem(12, labelNoteItem));
                            }
                            StringHelper.addCardItem(3, arrayList);
                        }
                        // Revenue section: tab "0" and the same layout as net profit, but without
                        // a type 3 item between table and header and without addCardItem after its
                        // rows.
                        if (financeBean.getOperatingReenue() != null && financeBean.getOperatingReenue().getDataList() != null && financeBean.getOperatingReenue().getDataList().size() > 0) {
                            List<Label> dataList3 = financeBean.getOperatingReenue().getDataList();
                            JsonObject jsonObjectBuildRequest3 = financeTab.buildRequest("financial_report", "0", reportDate);
                            Cell cell3 = new Cell("营业总收入", jsonObjectBuildRequest3);
                            DetailItem.CellItem cellItem3 = new DetailItem.CellItem(cell3);
                            arrayList.add(new DetailItem(5, cellItem3));
                            DetailItem.TableItem tableItem2 = new DetailItem.TableItem("营业总收入(元)", "同比增长(%)", financeBean.getOperatingReenue().toEntrys(), financeBean.getOperatingReenue().toLabels(), "营业总收入:", "同比增长:", "营业总收入");
                            arrayList.add(new DetailItem(19, tableItem2));
                            DetailItem.SeparatedLabelTriple separatedLabelTriple2 = new DetailItem.SeparatedLabelTriple("报告期", "营业总收入", "同比增长");
                            arrayList.add(new DetailItem(13, separatedLabelTriple2));
                            for (int i5 = 0; i5 < dataList3.size(); i5++) {
                                Label label3 = dataList3.get(i5);
                                DetailItem.LabelNoteItem labelNoteItem2 = new DetailItem.LabelNoteItem(label3);
                                arrayList.add(new DetailItem(12, labelNoteItem2));
                            }
                        }
                        // Runs even when every section was skipped, so a bean with no usable
                        // blocks clears the list instead of showing the no-data view.
                        financeTab.adapter.refresh(arrayList);
                    } else {
                        adapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_NO_DATA);
                    }
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(String code, String message) {
                // Any failure shows the exception view, and only while isAdded() is true.
                if (isAdded()) {
                    adapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_EXCEPTION);
                }
            }
        }, ((StockDataApi)http.service).getFinanceSummary(stockCode, "-5").subscribeOn(Schedulers.io()));
    }

    /**
     * Example: buildRequest("financial_report", "1", d) gives
     * {"t":"financial_report","p":{"uCode":stockCode,"tab":"1","date":d}}. The date key is left
     * out when StockUtils2.isEmptyString reports d empty.
     */
    public JsonObject buildRequest(String type, String tab, String date) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uCode", stockCode);
        jsonObject.addProperty("tab", tab);
        if (!StockUtils2.isEmptyString(date)) {
            jsonObject.addProperty("date", date);
        }
        JsonObject jsonObject2 = new JsonObject();
        jsonObject2.addProperty("t", type);
        jsonObject2.add("p", jsonObject);
        return jsonObject2;
    }
}
