/*
 * Provides the shared base for stock chart fragments: subclasses create and bind the content view,
 * and this class caches that view and serves it again on each onCreateView. The constructor
 * defaults the market and security type. onCreate then settles the chart tab state from the saved
 * bundle, the attached controller or a fresh object, in that order. Other helpers switch the
 * portrait header between tabs and title, build styled text and route loading state to the panel
 * listener. They also turn horizontal chart scrolling on or off across the view tree while the
 * page scrolls.
 */
package market.detail.chart;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.AppUtils;
import app.activity.base.BaseFragment;
import app.stock.detail.page.ChartTouchListener;
import stock.detail.callback.QuoteDetailListener;
import app.market.detail.offer.StockChartPanel;
import app.chart.callback.ChartEventListener;
import app.chart.callback.ChartStateListener;
import app.chart.view.BaseChartView;
import app.chart.popup.ChartTabController;
import app.chart.config.ChartPeriods.Market;
import app.stock.market.StockCategory;
import app.util2.ConvertUtils;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.chart.ui.widget.StockChartTabLayout;

public abstract class StockChartBaseFragment extends BaseFragment {
    public ChartEventListener periodSelector;
    public ChartStateListener callback;
    public StockChartTabLayout tabLayout;
    public ChartTabController dataBean;
    public ChartTabController.TabState chartDataBean;
    public boolean isLandscape;
    public String stockUnicode;
    /**
     * Starts at -1, an index no tab can have, until a subclass stores a real position.
     */
    public int tabPosition = -1;
    public String marketType;
    public String securityType;
    public boolean isIndexShown = false;
    public boolean isVolumeShown = false;
    public String volumeUnit = "分钟";
    public String title;

    public QuoteDetailListener dataSource;

    public String getStockUnicode() {
        return stockUnicode;
    }

    public String getTitle() {
        return title;
    }

    public void onVisibilityChanged(boolean isVisibleToUser) {
    }

    public View rootView;

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    public abstract void bindContentView(View rootView);

    public abstract void setTabPosition(int tabPosition);

    /**
     * Defaults are set here so getVolumeLabel and other readers see a market and security type
     * even if the caller never assigns them.
     */
    public StockChartBaseFragment() {
        this.marketType = Market.CN.getValue();
        this.securityType = StockCategory.BASE.getValue();
    }

    /**
     * Only the HK market together with the index security type gets the turnover label. Every
     * other pair falls to a volume label, including a null marketType, because equals is called on
     * the constant side. For example, marketType HK with securityType BASE returns the volume
     * label.
     */
    public String getVolumeLabel() {
        if (Market.CN.getValue().equals(marketType)) {
            return "成交量 ";
        } else if(Market.HK.getValue().equals(marketType) && StockCategory.INDEX.getValue().equals(securityType)){
            return "成交额 ";
        } else {
            return "成交量 ";
        }

    }

    /**
     * A null tabLayout or a landscape layout makes this a no-op. Each branch first checks the tab
     * row's current visibility, so repeated calls with the same flag change nothing.
     */
    public void updateTabLayout(boolean showTitle) {
        StockChartTabLayout tabLayout = this.tabLayout;
        if (tabLayout != null) {
            boolean landscape = this.isLandscape;
            boolean showTabs = !showTitle;
            // only the portrait layout switches between the tab row and the title row
            if (!landscape) {
                int padding = 8;
                if (showTabs && tabLayout.tabContainer.getVisibility() != View.VISIBLE) {
                    tabLayout.tabContainer.setVisibility(View.VISIBLE);
                    tabLayout.titleContainer.setVisibility(View.GONE);
                    tabLayout.titleView.setVisibility(View.GONE);
                } else if (!showTabs && tabLayout.tabContainer.getVisibility() == View.VISIBLE) {
                    tabLayout.tabContainer.setVisibility(View.GONE);
                    tabLayout.titleContainer.setVisibility(View.VISIBLE);
                    tabLayout.titleContainer.setBackgroundColor(AppUtils.getColorCompat(tabLayout.context,
                            landscape ? R.color.stock_text_gray_F6F7F9 : R.color.shhxj_color_bg_level_two));
                    tabLayout.titleView.setVisibility(View.VISIBLE);
                    tabLayout.titleView.setPadding(ConvertUtils.dpToPxIfPositive(tabLayout.context, !landscape ? 0 : padding), 0, 0, 0);
                }
            }
        }
    }

    /**
     * Forwards the loading flag as the touch-in-chart state of the panel's listener. It does
     * nothing when either the callback or the panel listener is null.
     */
    public void setChartLoading(boolean isLoading) {
        if (callback != null) {
            StockChartPanel.ChartStateListener listener = ((StockChartPanel.ChartTouchListener) callback).getPanel().listener;
            if (listener != null) {
                ((ChartTouchListener) listener).setTouchInChart(isLoading);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fallbacks run in priority order: saved state, then the controller's state, then a
        // new TabState. This guarantees chartDataBean is non-null once onCreate returns.
        if (savedInstanceState != null) {
            this.chartDataBean = (ChartTabController.TabState) savedInstanceState.getSerializable("dataBean");
        } else if (dataBean != null) {
            this.chartDataBean = dataBean.state;
        }
        if (chartDataBean == null) {
            this.chartDataBean = new ChartTabController.TabState();
        }
    }

    public void setDisplayOptions(boolean isIndexShown, boolean isVolumeShown) {
        this.isIndexShown = isIndexShown;
        this.isVolumeShown = isVolumeShown;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is created and bound only on the first call. Later calls return the same
        // instance, so bindContentView never runs twice on one view.
        if (rootView == null) {
            rootView = createContentView(inflater, container);
            bindContentView(rootView);
        }

        Bundle arguments = getArguments();
        // The tab position from the arguments is re-applied as a view tag on every call, and only
        // when the key is present.
        if (arguments != null && arguments.containsKey("page_tab_pos")) {
            rootView.setTag(com.ralrarix.stock.core.R.id.shhxj_page_tab_pos, arguments.getInt("page_tab_pos"));
        }
        return rootView;
    }

    /**
     * The span covers only the text just appended, starting at the builder's old length. For
     * example, a builder of length 4 given "123" gets the span over 4 to 7. Null or empty text is
     * skipped, so no zero-length span is added.
     */
    public void appendSpan(SpannableStringBuilder ssb, CharSequence text, Object what, int flags) {
        if (!TextUtils.isEmpty(text)) {
            int start = ssb.length();
            ssb.append(text);
            ssb.setSpan(what, start, ssb.length(), flags);
        }
    }

    /**
     * 详情页滚动状态：页面滚动时关闭图表自身的横向滑动，停下后再打开，避免两者抢手势。
     */
    public void setScrollStatus(boolean scrolling) {
        setChartScrollEnabled(rootView, !scrolling);
    }

    /**
     * Walks the tree depth-first and toggles every BaseChartView found. It does not descend into a
     * BaseChartView's own children, and a null view matches neither branch.
     */
    private static void setChartScrollEnabled(View view, boolean enabled) {
        if (view instanceof BaseChartView) {
            ((BaseChartView) view).setScrollEnable(enabled);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setChartScrollEnabled(group.getChildAt(i), enabled);
            }
        }
    }
}
