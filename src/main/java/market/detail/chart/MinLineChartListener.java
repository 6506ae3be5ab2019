/*
 * Handles touch and selection events from the minute chart of a MinChartFragment. show marks the
 * chart busy. refresh, on release, either clears the flag at once or waits 3 seconds; if no finger
 * is down by then, it hides the detail tabs, clears the selection and posts a
 * CrossLineReleaseEvent. bindData shows the minute bar under a long press or indicator toggle in
 * the marker and reports a click when the indicator was toggled.
 */
package market.detail.chart;

import android.app.Activity;

import com.jd.jr.stock.market.detail.bean.MinLineBean;

import app.chart.manager.ChartConfig;
import app.chart.listener.ChartView;
import app.chart.view.BaseChartView;
import app.market.detail.event.CrossLineReleaseEvent;
import app.track.ClickTracker;
import app.prefs.StockUtils2;
import app.util2.AppUtils;
import market.code.MarketCodeMapper;

public class MinLineChartListener implements ChartView {
    public final MinChartFragment host;

    public MinLineChartListener(MinChartFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void clear() {
    }

    @Override
    public void show() {
        host.setChartLoading(true);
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
    public void refresh() {
        if (host.minChartView == null || !AppUtils.isContextValid(host.getContext())) {
            return;
        }
        // The busy flag is cleared inside the delayed task, or at once when no reset is posted.
        boolean valid = host.minChartView.hasActiveSelection() && !host.minChartView.touching;
        if (!valid) {
            host.setChartLoading(false);
        } else {
            // 松手 3 秒后若未再触摸则复位
            ((Activity) host.getContext()).getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // An invalid context abandons the task without clearing the busy flag. A touch
                    // in progress skips the reset but the flag is still cleared.
                    if (!AppUtils.isContextValid(host.getContext())) {
                        return;
                    }
                    if (!host.minChartView.touching) {
                        host.updateTabLayout(false);
                        host.minChartView.resetSelection();
                        StockUtils2.postEvent(new CrossLineReleaseEvent());
                    }
                    host.setChartLoading(false);
                }
            }, 3000L);
        }
    }

    @Override
    public void bindData(BaseChartView chartView, Object obj, int position) {
        ChartConfig params = host.minChartView.getChartAttr();
        // Missing chart attributes or a null bean return the tab layout to normal and skip
        // everything else.
        if (params == null || obj == null) {
            host.updateTabLayout(false);
            return;
        }

        host.updateTabLayout(host.minChartView.longPressing || host.minChartView.indicatorToggled);
        if (host.minChartView.longPressing || host.minChartView.indicatorToggled) {
            // The bean is stored in lastMinLine, and that stored value is what updateMarkerInfo
            // receives.
            host.lastMinLine = (MinLineBean) obj;
            host.updateMarkerInfo(host.lastMinLine);
            // Unlike the K-line listener, the click is reported only inside the long-press or
            // toggle branch.
            if (host.minChartView.indicatorToggled) {
                ClickTracker clickTracker = new ClickTracker();
                String tabText = null;
                // Tab positions 0 and 1 get the two labels, and any other position reports a null
                // tab text.
                switch (host.tabPosition) {
                    case 0:
                        tabText = "分时";
                        break;
                    case 1:
                        tabText = "五日";
                        break;
                    default:
                        tabText = null;
                        break;
                }
                clickTracker.setMatId("", tabText);
                clickTracker.putExtra("screendirec", (host.isLandscape ? "h" : "v"));
                clickTracker.putExtra("stocktype", MarketCodeMapper.resolveCode(host.marketType, host.securityType));
                clickTracker.reportClick("stock_detail", "jdgp_stockdetail_pic_click");
            }
        }
    }

    @Override
    public void hide() {
    }
}
