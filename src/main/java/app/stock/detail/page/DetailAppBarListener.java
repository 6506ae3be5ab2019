/*
 * Reacts to the detail page's app bar. On each state change it decides whether pull-to-refresh is
 * allowed and whether data is pending. On each scroll offset it checks whether the summary panel
 * is still on screen and switches the title bar between its two title forms. It works only through
 * fields of the fragment it was built with, sharing isFirstShown with the chart touch listener.
 */
package app.stock.detail.page;

import android.graphics.Rect;

import app.market.detail.listener.DetailTabFactory;
import app.market.detail.offer.StockSummaryPanel;
import app.market.detail.offer.StockTitleBar;
import app.ui.appbar2.AppBarStateListener;

import com.google.android.material.appbar.AppBarLayout;
import com.jd.jr.stock.market.detail.bean.QtBean;

import stock.detail.state.DetailState;

public class DetailAppBarListener extends AppBarStateListener {

    public final StockDetailFragment fragment;

    public DetailAppBarListener(StockDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
        // The pending flag is cleared on every state change and set again only when the bar is
        // collapsed.
        fragment.isDataPending = false;
        // Refresh is allowed only when the bar is fully expanded and no finger is in the chart.
        if (state == AppBarState.EXPANDED) {
            // 展开
            fragment.refreshLayout.setEnabled(!fragment.isFirstShown);
        } else if (state == AppBarState.COLLAPSED) {
            // 折叠
            fragment.isDataPending = true;
            fragment.refreshLayout.setEnabled(false);
        } else {
            // Intermediate states between expanded and collapsed also block refresh.
            fragment.refreshLayout.setEnabled(false);

        }
    }

    @Override
    public void onOffsetScrolled(int verticalOffset) {
        StockSummaryPanel infoModule = fragment.infoModule;
        if (null != infoModule) {
            DetailTabFactory tabFactory = fragment.dataSource;
            if (tabFactory != null) {
                // header is dereferenced below without a null check, so it must be set whenever
                // the info module and data source exist.
                StockTitleBar header = fragment.header;
                DetailState stockInfo = tabFactory.stockInfo;
                QtBean quoteBean = fragment.quoteBean;
                // the title bar shows the quote only while the summary view is not fully visible
                boolean summaryVisible;
                // Without a summary layout the summary counts as hidden, so the title bar shows
                // the quote.
                if (infoModule.summaryLayout != null) {
                    Rect rect = new Rect();
                    infoModule.summaryLayout.getLocalVisibleRect(rect);
                    summaryVisible = rect.top >= 0 && rect.bottom <= infoModule.summaryLayout.getHeight();
                } else {
                    summaryVisible = false;
                }
                // The title is rebuilt only when visibility flips, not on every scroll offset.
                if (!summaryVisible && !header.showChangeInfo) {
                    header.showChangeInfo = true;
                    header.updateTitle(stockInfo, quoteBean);
                } else if (summaryVisible && header.showChangeInfo) {
                    header.showChangeInfo = false;
                    header.updateTitle(stockInfo, quoteBean);
                }
            }
        }
    }
}
