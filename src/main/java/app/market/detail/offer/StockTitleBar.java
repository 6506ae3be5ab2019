/*
 * Builds the custom title area of a stock detail activity and fills its subtitle with either a
 * quote or the stock name. The constructor inflates the title layout, adds it and a search button
 * to the activity's title bar, and wires the left and right change layouts to the previous-page
 * and next-page listeners. Those listeners call setArrowVisibility back on the activity's
 * detailHelper. When showChangeInfo is set, updateTitle formats the current price, change and
 * change range from a QtBean; otherwise it shows the name in a fixed color.
 */
package app.market.detail.offer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.bean.QtBean;
import com.jd.jr.stock.market.detail.custom.StockDetailContainerActivity;

import app.util.CommonUtils;
import app.chart.config.ChartPeriods.Market;
import app.ui.titlebar.TitleBarImageButton;
import app.util.CommonUtils;
import app.util2.AppUtils;
import stock.detail.state.DetailState;
import app.prefs.StockUtils2;

/**
 * Detail page title bar: name + change + paging arrows + search button.
 */
public class StockTitleBar {
    public StockDetailContainerActivity activity;
    /**
     * Selects which of the two subtitle modes updateTitle uses.
     */
    public boolean showChangeInfo;
    public LinearLayout endTagsLayout;
    public String pendingCode;
    public LinearLayout leftChangeLayout;
    public TextView mainTitleText;
    public LinearLayout rightChangeLayout;
    public LinearLayout tagsLayout;
    public TextView subTitleText;

    public StockTitleBar(StockDetailContainerActivity activity) {
        this.activity = activity;
        View inflate = View.inflate(activity, R.layout.stock_detail_title, null);
        this.leftChangeLayout = (LinearLayout) inflate.findViewById(R.id.ll_stock_change_left);
        this.rightChangeLayout = (LinearLayout) inflate.findViewById(R.id.ll_stock_change_right);
        this.mainTitleText = (TextView) inflate.findViewById(R.id.tv_stock_detail_title_main);
        this.subTitleText = (TextView) inflate.findViewById(R.id.tv_stock_detail_title_sub);
        this.tagsLayout = (LinearLayout) inflate.findViewById(R.id.ll_tags);
        this.endTagsLayout = (LinearLayout) inflate.findViewById(R.id.ll_end_tags);
        this.activity.addTitleMiddle(inflate);
        this.activity.addTitleRight(new TitleBarImageButton(this.activity, R.drawable.shhxj_ic_common_search, new SearchClickListener(this)));
        this.leftChangeLayout.setOnClickListener(new PrevPageClickListener(this));
        this.rightChangeLayout.setOnClickListener(new NextPageClickListener(this));
    }

    public void setArrowVisibility(boolean isShowFront, boolean isShowBack) {
        // Hidden arrows use INVISIBLE rather than GONE, so they keep their space and the title
        // does not shift.
        this.leftChangeLayout.setVisibility(isShowFront ? View.VISIBLE : View.INVISIBLE);
        this.rightChangeLayout.setVisibility(!isShowBack ? View.INVISIBLE : View.VISIBLE);
    }

    public final void updateTitle(DetailState stockInfo, QtBean qtBean) {
        // Nothing is drawn when the activity is no longer valid.
        if (AppUtils.isContextValid(this.activity)) {
            String rangeText = "- -";
            if (qtBean == null) {
                // A missing quote shows three placeholders, whatever showChangeInfo is.
                this.subTitleText.setText(String.format("%s  %s  %s", "- -", "- -", "- -"));
                return;
            }
            if (this.showChangeInfo) {
                float change = qtBean.getFloat("change");
                String sCurrent = qtBean.getString("current");
                String sChange = qtBean.getString("change");
                String sChangeRange = qtBean.getString("changeRange");
                // A positive change gets a leading plus on both the change and the range when none
                // is present. For example, change 1.25 and range 0.80% become +1.25 and +0.80%.
                // Zero and negative values are shown as given.
                if (change > 0.0f) {
                    if (CommonUtils.isEmptyString(sCurrent)) {
                        sCurrent = "- -";
                    }
                    if (CommonUtils.isEmptyString(sChange)) {
                        sChange = "- -";
                    } else if (sChange.indexOf("+") <= -1) {
                        sChange = "+" + sChange;
                    }
                    if (!CommonUtils.isEmptyString(sChangeRange)) {
                        if (sChangeRange.indexOf("+") <= -1) {
                            rangeText = "+" + sChangeRange;
                        } else {
                            rangeText = sChangeRange;
                        }
                    }
                } else {
                    if (CommonUtils.isEmptyString(sCurrent)) {
                        sCurrent = "- -";
                    }
                    if (CommonUtils.isEmptyString(sChange)) {
                        sChange = "- -";
                    }
                    if (!CommonUtils.isEmptyString(sChangeRange)) {
                        rangeText = sChangeRange;
                    }
                }
                // For AU and AG markets the color comes from current minus zuoJie instead of the
                // change field. For example, current 10.5 and zuoJie 10.2 give about 0.3.
                this.subTitleText.setTextColor(StockUtils2.getChangeColorFloat(this.activity,
                        !Market.AU.getValue().equals(stockInfo.market) && !Market.AG.getValue().equals(stockInfo.market)
                                ? qtBean.getFloat("change")
                                : qtBean.getFloat("current") - qtBean.getFloat("zuoJie")));
                // Two spaces separate the three parts, for example "12.30  +0.25  +2.07%".
                this.subTitleText.setText(String.format("%s  %s  %s", sCurrent, sChange, rangeText));
            } else {
                // When isEmptyString holds for the name, an empty subtitle is set.
                this.subTitleText.setText(CommonUtils.isEmptyString(stockInfo.name) ? "" : stockInfo.name);
                this.subTitleText.setTextColor(CommonUtils.getColorCompat(this.activity, R.color.shhxj_color_level_three));
            }
        }
    }
}
