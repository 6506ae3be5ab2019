/*
 * Loads a financial summary for the stock in stockCode and builds it into the rows of a detail
 * list. loadData subscribes on the IO scheduler, and onSuccess reads the report title first so its
 * date can feed the header payloads. It then appends up to four optional sections, each as a
 * header with a buildRequest payload plus chart and Label rows, and ends with one adapter refresh.
 * A failure or a null body puts the adapter into an empty state instead.
 */
package app.market.fund.chart;

import com.google.gson.JsonObject;
import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.market.bean.Cell;
import com.jd.jr.stock.market.bean.FinanceBean;
import com.jd.jr.stock.market.bean.Label;
import app.market.api.StockDataApi;
import app.net.StringHelper;
import app.network.http.HttpRequest;
import jhttp.callback.HttpCallback;
import app.prefs.StockUtils2;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FinancialReportPage extends BondDetailFragmentBase {

    @Override
    public void loadData(boolean isLoadMore) {
        HttpRequest<StockDataApi> httpRequest = new HttpRequest<>();
        httpRequest.createWithType(host, StockDataApi.class, 1);
        httpRequest.setShowDialog(false);
        httpRequest.observe(new HttpCallback<FinanceBean>() {

            @Override
            public void onSuccess(FinanceBean response) {
                // Any adapter update happens only while isViewValid() is true, so a response
                // arriving after the view is gone changes nothing.
                if (isViewValid()) {
                    if (response != null) {
                        ArrayList<DetailItem> items = new ArrayList<>();
                        // report date used by the detail links of all sections
                        String titleDate = "";
                        if (response.getInfo() != null && response.getInfo().getTitle() != null) {
                            titleDate = response.getInfo().getTitle().getDate();
                        }
                        // The main-indicators header falls back to "- -" and an empty report date
                        // when the title is missing. With a title value of "中报" the header reads
                        // "主要指标(中报)" and its payload carries the title's date.
                        if (response.getInfo() != null && response.getInfo().getDataList() != null && response.getInfo().getDataList().size() > 0) {//主要指标
                            String typeStr = "- -";
                            String reportType = "";
                            if (response.getInfo().getTitle() != null) {
                                typeStr = response.getInfo().getTitle().getValue();
                                reportType = response.getInfo().getTitle().getDate();
                            }
                            items.add(new DetailItem(5, new DetailItem.CellItem(new Cell(StringHelper.joinThree("主要指标(", typeStr, ")"), buildRequest("financial_report", "0", reportType)))));
                            List<Label> list = response.getInfo().getDataList();
                            for (int i = 0; i < list.size(); i++) {
                                items.add(new DetailItem(11, new DetailItem.LabelDataItem(list.get(i))));
                            }
                            // Called after each of the first three sections' rows, so whatever it
                            // adds lands between that section and the next.
                            StringHelper.addCardItem(3, items);
                        }
                        if (response.getBasicEPS() != null && response.getBasicEPS().getDataList() != null && response.getBasicEPS().getDataList().size() > 0) {//每股收益
                            items.add(new DetailItem(5, new DetailItem.CellItem(new Cell("每股收益", buildRequest("financial_report", "0", titleDate)))));
                            // Chart row built from the same data as the Label rows below it:
                            // toEntrys() and toLabels() supply the chart values and their labels.
                            items.add(new DetailItem(18, new DetailItem.SectionItem(response.getBasicEPS().toEntrys(), response.getBasicEPS().toLabels(), "每股收益:", "每股收益")));
                            items.add(new DetailItem(10, new DetailItem.LabelPairItem("报告期", "每股收益")));
                            List<Label> list = response.getBasicEPS().getDataList();
                            for (int i = 0; i < list.size(); i++) {
                                items.add(new DetailItem(9, new DetailItem.LabelValueItem(list.get(i))));
                            }
                            StringHelper.addCardItem(3, items);
                        }
                        if (response.getProfits() != null && response.getProfits().getDataList() != null && response.getProfits().getDataList().size() > 0) {//净利润
                            List<Label> list = response.getProfits().getDataList();
                            // This is the only header built with tab "1"; the others pass "0". Its
                            // payload otherwise matches the others: same type and same titleDate.
                            items.add(new DetailItem(5, new DetailItem.CellItem(new Cell("净利润", buildRequest("financial_report", "1", titleDate)))));
                            items.add(new DetailItem(19, new DetailItem.TableItem("", "", response.getProfits().toEntrys(), response.getProfits().toLabels(), "净利润:", "", "净利润")));
                            items.add(new DetailItem(3));
                            // Column titles for the rows that follow: report period, net profit
                            // and unit; each LabelNoteItem row fills those three columns.
                            items.add(new DetailItem(13, new DetailItem.SeparatedLabelTriple("报告期", "净利润", "单位")));
                            for (int i = 0; i < list.size(); i++) {
                                items.add(new DetailItem(12, new DetailItem.LabelNoteItem(list.get(i))));
                            }
                            StringHelper.addCardItem(3, items);
                        }
                        if (response.getOperatingReenue() != null && response.getOperatingReenue().getDataList() != null && response.getOperatingReenue().getDataList().size() > 0) {//营业总收入
                            List<Label> list = response.getOperatingReenue().getDataList();
                            items.add(new DetailItem(5, new DetailItem.CellItem(new Cell("营业总收入", buildRequest("financial_report", "0", titleDate)))));
                            items.add(new DetailItem(19, new DetailItem.TableItem("", "", response.getOperatingReenue().toEntrys(), response.getOperatingReenue().toLabels(), "营业总收入:", "", "营业总收入")));
                            items.add(new DetailItem(13, new DetailItem.SeparatedLabelTriple("报告期", "营业总收入", "单位")));
                            for (int i = 0; i < list.size(); i++) {
                                items.add(new DetailItem(12, new DetailItem.LabelNoteItem(list.get(i))));
                            }
                        }
                        // Sections are skipped independently, so a non-null response with no
                        // usable section refreshes with an empty list rather than showing the
                        // no-data state.
                        adapter.refresh(items);
                    } else {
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
        }, httpRequest.service.getHkFinanceSummary(stockCode, "-5").subscribeOn(Schedulers.io()));
    }

    /**
     * Example: buildRequest("financial_report", "1", "") gives
     * {"t":"financial_report","p":{"uCode":stockCode,"tab":"1"}}. A non-empty date is added as
     * "p.date", with StockUtils2.isEmptyString deciding what counts as empty.
     */
    public JsonObject buildRequest(String type, String tab, String date) {
        JsonObject params = new JsonObject();
        params.addProperty("uCode", stockCode);
        params.addProperty("tab", tab);
        if (!StockUtils2.isEmptyString(date)) {
            params.addProperty("date", date);
        }
        JsonObject json = new JsonObject();
        json.addProperty("t", type);
        json.add("p", params);
        return json;
    }

    @Override
    public String getTypeCode() {
        return "hks";
    }
}
