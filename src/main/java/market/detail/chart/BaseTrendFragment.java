/*
 * Base fragment for a scrollable trend-line chart. bindContentView inflates the chart, attaches a
 * TrendLineAdapter, and installs a chart listener that turns each selected ITrendLine point into
 * strings for the subclass's showTrendInfo. When a selection is showing and the finger is up,
 * refresh schedules a reset of the selection and the tab info three seconds later; onResume clears
 * them at once. A global layout listener keeps the landscape button at the chart's right edge,
 * near the bottom of its content area. Subclasses supply showTrendInfo and may override
 * onLandscapeClick.
 */
package market.detail.chart;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import app.chart.adapter.TrendLineAdapter;
import app.chart.format2.DateTimeFormatter;
import app.chart.listener.ChartView;
import app.chart.view.BaseChartView;
import app.market.detail.offer.StockChartPanel;
import app.track.ClickTracker;
import app.util2.AppUtils;
import com.jd.jr.stock.kchart.inter.entity.ITrendLine;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.chart.view.TrendLineChartView;
import market.code.MarketCodeMapper;

public abstract class BaseTrendFragment extends StockChartBaseFragment {

    /**
     * Set in bindContentView; listeners read it later and may run while it is still null, hence
     * the null checks in refresh and onResume.
     */
    public TrendLineChartView chartView;
    public TrendLineAdapter chartAdapter;
    public String stockCode;
    public ImageView landscapeButton;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        // With a null parent, the root's layout params in the XML are not resolved against the
        // container.
        return inflater.inflate(R.layout.fragment_stock_detail_trend_line, null, false);
    }

    @Override
    public void bindContentView(View contentView) {
        chartView = contentView.findViewById(R.id.linechart_view);
        chartAdapter = new TrendLineAdapter();
        chartView.setAdapter(chartAdapter);
  
        landscapeButton = contentView.findViewById(R.id.iv_landscape);

        // The button is hidden when the fragment is already in landscape.
        landscapeButton.setVisibility(isLandscape ? View.GONE :View.VISIBLE);

        landscapeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLandscapeClick();
            }
        });
        chartView.setDateTimeFormatter(new DateTimeFormatter());
        // The chart attributes may be missing, so mode is set only when they exist.
        if (chartView.getChartAttr() != null) {
            chartView.getChartAttr().mode = 4;
        }
        this.chartView.setOnChartTouchEventListener(new ChartView() {
            @Override
            public void bindData(BaseChartView chartView, Object data, int index) {
                // A null point is ignored, leaving the tab info and tracking untouched.
                if (data == null) return;

                // The tab layout switches to detail info while the indicator is toggled or a long
                // press is in progress.
                updateTabLayout(BaseTrendFragment.this.chartView.indicatorToggled || BaseTrendFragment.this.chartView.longPressing);

                String date = ((ITrendLine)data).getDay();
                // String concatenation turns the numbers into text, so a cv of 1.5 becomes "1.5".
                String cv = "" + ((ITrendLine)data).getCv();
                String change = "" + ((ITrendLine)data).getChange();
                String changeRange = "" + ((ITrendLine)data).getChangeRange();
                showTrendInfo(date, cv, change, changeRange);
                // Here chartView is the bindData parameter, which shadows the field; a click
                // report goes out for every point bound during a long press.
                if (chartView.longPressing) {
                    ClickTracker clickTracker = new ClickTracker();
                    clickTracker.setMatId("", "净值");
                    clickTracker.putExtra("screendirec", isLandscape ? "h" : "v");
                    clickTracker.putExtra("stocktype", MarketCodeMapper.resolveCode(marketType, securityType));
                    clickTracker.reportClick("stock_detail", "jdgp_stockdetail_pic_click");
                }
                

            }

            @Override
            public void show() {
                // show and clear both put the chart into its loading state.
                setChartLoading(true);
            }

            @Override
            public void hide() {

            }

            @Override
            public void refresh() {
                if (chartView == null) return;
                // Stops here if the context is no longer valid, because the delayed task below
                // casts it to Activity.
                if(!AppUtils.isContextValid(getContext()))return;
                // The selection is reset only when one is active and the user has lifted the
                // finger; the task is posted on the Activity's decor view with a 3000 ms delay.
                if (chartView.hasActiveSelection() && !chartView.touching) {
                    ((Activity)getContext()).getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because the context may be gone or the user touching
                            // again after three seconds.
                            if(!AppUtils.isContextValid(getContext()))return;
                            if (!chartView.touching) {
                                if (chartView != null) {
                                    updateTabLayout(false);
                                    chartView.resetSelection();
                                }

                                setChartLoading(false);
                            }
                        }
                    }, 3000);
                }
                // Loading is cleared at once, whether or not a reset was scheduled.
                setChartLoading(false);
            }

            @Override
            public boolean isEmpty() {
                return true;
            }

            @Override
            public boolean isVisible() {
                return true;
            }

            @Override
            public void clear() {
                setChartLoading(true);
            }
        });

        // The listener stays registered, so the button is repositioned on every layout pass.
        chartView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                chartView.updateScrollPosition();
                // Aligns the button's right edge with the chart's right edge.
                landscapeButton.setX(chartView.getRight() - landscapeButton.getWidth());
                // Places the button the button's width above the bottom of the chart content.
                landscapeButton.setY(chartView.getTop() + chartView.getChartAttr().getContentBottom() - landscapeButton.getWidth());
            }
        });
    }

    /**
     * Receives the selected point's day, value, change and change ratio, all as text.
     */
    public abstract void showTrendInfo(String date, String cv, String change, String changeRange);

    /**
     * Does nothing by default.
     */
    public void onLandscapeClick() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Clears any selection left from before the pause and restores the normal tab info.
        if (chartView != null) {
            updateTabLayout(false);
            chartView.resetSelection();
        }

        setChartLoading(false);
    }

}
