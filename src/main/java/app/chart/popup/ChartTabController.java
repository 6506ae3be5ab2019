/*
 * Binds a set of chart fragments to the titles of a StockChartTabLayout and keeps the shared
 * TabState that records the selected tab and the chart display choices. The constructor loads the
 * state from DisplayOptions, setTabs then wires each title and triggers the first onTabChanged,
 * and bindTabData hands callbacks to the fragments that setTabs registered. When the last fragment
 * is a BaseKLineFragment and periods exist, its title opens a popup that is built once by
 * showMinPopup and shown by showPopupAt. The popup's listeners (dismiss, item click, dismiss
 * callback) read and write this controller's public fields directly.
 */
package app.chart.popup;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util2.AppUtils;
import app.stock.market.AppConfig;
import com.selroza.stock.utils.StockUtils;
import app.chart.config.ChartPeriods.KlinePeriod;
import app.chart.callback.ChartStateListener;
import stock.detail.state.DetailState.DisplayOptions;
import app.market.detail.event.TitleBarSwitchEvent;
import app.market.detail.event.UserHabitSwitchEvent;

import com.jd.jr.stock.frame.widget.SimpleListView;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.chart.ui.widget.StockChartTabLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import market.detail.chart.BaseKLineFragment;
import market.detail.chart.StockChartBaseFragment;

import stock.detail.callback.QuoteDetailListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * K线Tab
 */

public abstract class ChartTabController {

    public String stockCode; //股票代码
    public String marketType; //市场类型

    /**
     * Carries the tab state in and out: applyParams reads it into state, reportEvent writes state
     * back before posting.
     */
    public DisplayOptions indicatorParams;

    public StockChartTabLayout tabLayout;

    public List<StockChartBaseFragment> tabs;

    /**
     * Position-to-fragment map rebuilt by setTabs; bindTabData walks it, so it stays empty until
     * setTabs succeeds.
     */
    public HashMap<Integer, StockChartBaseFragment> tabMap = new HashMap<>();

    public FragmentManager chartTabHost;

    /**
     * Shared with the popup listeners, which write mainType and read indicators and candleType.
     */
    public ChartTabController.TabState state = new ChartTabController.TabState();

    public boolean landscape;

    public androidx.fragment.app.FragmentActivity activity;

    public boolean userSwitched;//用户手动切换TAB

    public FragmentTransaction tabManager;

    /**
     * Null until showMinPopup first builds it; afterwards the same window is reused for every
     * later click.
     */
    public PopupWindow popupWindow;

    /**
     * Copies five TabState fields into indicatorParams (creating it if null) using the same field
     * pairing as applyParams, so the posted event can be fed back through applyParams.
     */
    public final void reportEvent(String fromName, String toName) {
        if (indicatorParams == null) {
            indicatorParams = new DisplayOptions();
        }
        indicatorParams.textSize = state.selectedIndex;
        indicatorParams.lineCount = state.mainType;
        indicatorParams.colorIndex = state.unit;
        indicatorParams.leftPadding = state.candleType;
        indicatorParams.topPadding = state.indicatorType;
        StockUtils.postEvent(new UserHabitSwitchEvent(fromName, toName, indicatorParams));
    }

    /**
     * The null check runs before chartTabHost is used; applyParams runs before the periods are
     * stored, so state.indicators is set only after the options are applied.
     */
    public ChartTabController(androidx.fragment.app.FragmentActivity activity, FragmentManager chartTabHost, StockChartTabLayout tabLayout,
                              boolean landscape, KlinePeriod[] klinePeriods, DisplayOptions options) {
        this.activity = activity;
        this.landscape = landscape;
        this.tabLayout = tabLayout;
        if (this.tabLayout == null) {
            throw new IllegalArgumentException("必须传递一个 StockChartTabLayout");
        }
        this.chartTabHost = chartTabHost;
        this.tabManager = chartTabHost.beginTransaction();
        applyParams(options);
        // May be null or empty; setTabs, updateTabStyles and showMinPopup all skip the period
        // dropdown in that case.
        state.indicators = klinePeriods;
    }

    /**
     * Sets the tab count first, then binds titles only when the layout returns exactly one holder
     * per fragment; otherwise tabs stays empty, tabMap stays empty and onTabChanged is not called.
     * Each fragment gets this controller as its dataBean.
     */
    public final void setTabs(StockChartBaseFragment... fragments) {
        this.tabMap = new HashMap<>();
        tabs = new ArrayList<>();
        tabLayout.setTabCount(fragments.length);
        ArrayList<StockChartTabLayout.TabItemHolder> titles = tabLayout.getTabItemList();
        if (titles != null && fragments.length == titles.size()) {
            int i = 0;
            for (int position = 0; position < titles.size(); position++) {
                StockChartTabLayout.TabItemHolder item = titles.get(position);
                StockChartBaseFragment tabItem = fragments[position];
                tabs.add(tabItem);
                String title = tabItem.getTitle();
                tabItem.dataBean = this;
                item.lineView.setText(title);
                // Only the final position qualifies, e.g. with three fragments only position 2
                // gets the arrow, and only if it is a K-line fragment and periods exist.
                if (position == fragments.length - 1 && tabItem instanceof BaseKLineFragment && state.indicators != null && state.indicators.length > 0) {
                    // 最后一个K线Tab带下拉箭头
                    item.titleView.setCompoundDrawablePadding(5);
                    // Landscape starts with the up arrow and portrait with the down arrow;
                    // ArrowClickListener and PopupDismissListener swap between the two.
                    item.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, landscape ? R.drawable.shhxj_ic_common_arrow_up : R.drawable.shhxj_ic_common_arrow_down, 0);
                    item.titleView.setOnClickListener(new ArrowClickListener((BaseKLineFragment) tabItem, item.titleView));
                } else {
                    item.titleView.setOnClickListener(new TabClickListener(tabLayout));
                }
                item.titleView.setText(title);
                if (!tabMap.containsKey(position)) {
                    tabMap.put(position, tabItem);
                }
            }
            if (!tabMap.isEmpty()) {
                // A stored index past the end falls back to the first tab, e.g. selectedIndex 5
                // with 3 fragments becomes 0.
                i = state.selectedIndex;
                i = i >= fragments.length ? 0 : i;
                state.selectedIndex = i;
                // init is true here so the subclass can tell this first selection apart from user
                // clicks.
                onTabChanged(true, i);
            }
        }
    }

    /**
     * Resets every title to the unselected look (level-two colour, normal weight, 16sp, hidden
     * underline); it does not mark any tab as selected itself.
     */
    public void updateTabStyles() {

        if (this.tabLayout == null) {
            return;
        }

        // 顶部Tab切换UI
        int size = this.tabLayout.getTabItemList().size();
        for (int i = 0; i < size; i++) {
            StockChartTabLayout.TabItemHolder holder = this.tabLayout.getTabItemList().get(i);
            holder.titleView.setSelected(false);
            holder.titleView.setTextColor(AppUtils.getColorCompat(activity, R.color.shhxj_color_level_two));
            holder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.lineView.setVisibility(View.INVISIBLE);
            holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // The last title is shortened to a generic label when periods exist, e.g. "5分钟"
            // becomes "分钟" and any other text becomes "K线".
            if (i == size - 1) {
                // K线Tab
                if (state != null && state.indicators != null && state.indicators.length > 0) {
                    String text = holder.titleView.getText().toString();
                    if (text.contains("分钟")) {
                        holder.titleView.setText("分钟");
                    } else {
                        holder.titleView.setText("K线");
                    }
                }
            }
        }
    }

    /**
     * Opens the period popup for the last K-line tab; any exception is swallowed and printed only
     * in debug builds.
     */
    public class ArrowClickListener implements View.OnClickListener {
        public BaseKLineFragment tabItem;
        public TextView textView;

        public ArrowClickListener(BaseKLineFragment tabItem, TextView textView) {
            this.tabItem = tabItem;
            this.textView = textView;
        }

        @Override
        public void onClick(View v) {
            try {
                // 创建POP
                showMinPopup(ChartTabController.this, tabItem, textView);
                // 显示POP
                showPopupAt(ChartTabController.this, v);
                // Shows the opposite arrow from the one set in setTabs while the popup is open.
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, landscape ? R.drawable.shhxj_ic_common_arrow_down : R.drawable.shhxj_ic_common_arrow_up, 0);
            } catch (Exception e) {
                if (AppConfig.debug) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Handles clicks on ordinary tabs, reading the tab index from the view's tag.
     */
    public class TabClickListener implements View.OnClickListener {

        public StockChartTabLayout tabLayout;

        public TabClickListener(StockChartTabLayout tab) {
            this.tabLayout = tab;
        }

        @Override
        public void onClick(View v) {
            try {

                // The cast needs an Integer tag on the title view; a missing tag throws and is
                // caught below.
                int index = (int) v.getTag();
                if (state.selectedIndex == index) {
                    // 点击当前Tab不做任何处理
                    return;
                }
                // 手动切换选项卡
                userSwitched = true;
                // The subclass sees the change before state.tabIndex and the fragments' tab
                // positions are updated.
                onTabChanged(false, index);

                if (this.tabLayout != null) {
                    state.tabIndex = index;
                    if (tabs != null && tabs.get(index) != null) {
                        // Stops one short of the end, so the last tab never receives
                        // setTabPosition here; others get their index when selected and -1
                        // otherwise.
                        for (int i = 0; i < tabs.size() - 1; i++) {
                            StockChartBaseFragment fragment = tabs.get(i);
                            fragment.getTitle();
                            if (index == i) {
                                fragment.setTabPosition(index);
                            } else {
                                fragment.setTabPosition(-1);
                            }
                        }
                    }
                    if (tabLayout.chartTabClickListener != null) {
                        tabLayout.chartTabClickListener.onTabSelected(index);
                    }

                    // Both the layout's listener and the event bus are told about the new index.
                    StockUtils.postEvent(new TitleBarSwitchEvent(index));
                }
            } catch (Exception e) {
                if (AppConfig.debug) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Called with init true from setTabs and false from tab clicks and period picks.
     */
    public abstract void onTabChanged(boolean init, int index);

    public int getSelectedIndex() {
        // Returns 0 when no state exists.
        return state == null ? 0 : state.selectedIndex;
    }

    /**
     * Serializable holder of the tab selection and chart display choices, encoded as small integer
     * codes.
     */
    public static class TabState implements Serializable {
        public int selectedIndex;// Tab当前选中的位置
        public int tabIndex = 0; // Tab当前选中的位置
        public boolean flag;
        public int mainType; //主指标
        public int indicatorType; //副样式
        public int candleType; //蜡烛类型
        public KlinePeriod[] indicators;
        public int unit;

        /**
         * Maps candleType 0, 1, 2 to the front, back and none text ids; any other value keeps the
         * front id.
         */
        public int getCandleTextId() {
            int textId = R.id.candleFrontText;
            switch (candleType) {
                case 0:
                    textId = R.id.candleFrontText;
                    break;
                case 1:
                    textId = R.id.candleBackText;
                    break;
                case 2:
                    textId = R.id.candleNoText;
                    break;
                default:
                    break;
            }
            return textId;
        }

        /**
         * Maps indicatorType 0 to 6 to VOL, MACD, KDJ, OBV, RSI, WR and BOLL text ids; any other
         * value keeps the volume id.
         */
        public int getIndicatorTextId() {
            int textId = R.id.barVolumeText;
            switch (indicatorType) {
                case 0:
                    textId = R.id.barVolumeText;
                    break;
                case 1:
                    textId = R.id.barMacdText;
                    break;
                case 2:
                    textId = R.id.barKDJText;
                    break;
                case 3:
                    textId = R.id.barOBVText;
                    break;
                case 4:
                    textId = R.id.barRSIText;
                    break;
                case 5:
                    textId = R.id.barWRText;
                    break;
                case 6:
                    textId = R.id.barBOLLText;
                    break;
            }
            return textId;
        }
    }

    /**
     * A null argument leaves both state and indicatorParams unchanged; otherwise the options
     * object itself is kept, not a copy.
     */
    public final void applyParams(DisplayOptions indicator) {

        if (indicator != null) {
            indicatorParams = indicator;
            state.selectedIndex = indicator.textSize;
            state.mainType = indicator.lineCount;
            state.unit = indicator.colorIndex;
            state.candleType = indicator.leftPadding;
            state.indicatorType = indicator.topPadding;
        }
    }

    /**
     * Only fragments in tabMap are wired, so calling this before setTabs has no effect.
     */
    public void bindTabData(ChartStateListener callback, QuoteDetailListener dataSource) {
        for (Map.Entry<Integer, StockChartBaseFragment> entry : tabMap.entrySet()) {
            StockChartBaseFragment fragment = entry.getValue();
            if (fragment != null) {
                fragment.callback = callback;
                fragment.dataSource = dataSource;
            }
        }
    }

    /**
     * 显示POP
     */
    public static void showPopupAt(ChartTabController owner, View view) {

        // Does nothing until showMinPopup has created the window.
        if (owner.popupWindow != null) {
            owner.popupWindow.update();
            // Dims the activity window to half opacity; PopupDismissListener restores full
            // opacity.
            if (owner.activity != null && !owner.activity.isFinishing()) {
                Window windowManager = owner.activity.getWindow();
                WindowManager.LayoutParams layoutParams = windowManager.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.alpha = 0.5f;
                windowManager.setAttributes(layoutParams);
            }
            // 不同的方向，需要不同处理
            if (owner.landscape) {
                // In landscape the popup opens above the anchor: with 4 periods the y offset is
                // -120 minus the pixels of 164dp (4 × 44 − 12), and x shifts by -50.
                owner.popupWindow.showAsDropDown(view, -50, (-120 - StockUtils.dpToPx(owner.activity, (owner.state.indicators.length * 44) - 12)));
            } else {
                owner.popupWindow.showAsDropDown(view, 0, 0);
            }
        }
    }

    /**
     * 创建周期选择弹窗
     */
    public static void showMinPopup(ChartTabController owner, BaseKLineFragment tabItem, TextView textView) {

        // 创建一个PopupWindow
        if (owner.popupWindow == null && owner.state.indicators != null) {
            View contentView = LayoutInflater.from(owner.activity).inflate(R.layout.view_chart_min_pop, null);
            if (contentView == null) {
                // Inflation failure is turned into an exception before any window is created.
                throw new IllegalArgumentException("传参contentView为空");
            }
            // 设置弹出窗口的宽高
            owner.popupWindow = new PopupWindow(owner.activity);
            owner.popupWindow.setContentView(contentView);
            owner.popupWindow.setWidth(StockUtils.dpToPx(owner.activity, 80));
            // Height grows with the number of periods, e.g. 3 periods give 3 × 44 + 12 = 144dp, in
            // a window 80dp wide.
            owner.popupWindow.setHeight(StockUtils.dpToPx(owner.activity, (owner.state.indicators.length * 44) + 12));

            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            // 设置弹出窗口的背景
            owner.popupWindow.setBackgroundDrawable(colorDrawable);
            // 设置点击弹出窗口外部，窗口消失
            owner.popupWindow.setOutsideTouchable(true);
            // 设置弹出窗口获取焦点
            owner.popupWindow.setFocusable(true);
            owner.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

            // Tapping the popup's background area, outside the list rows, closes it.
            contentView.setOnClickListener(new DismissOnClickListener(owner));

            owner.popupWindow.setOnDismissListener(new PopupDismissListener(owner, textView));

            SimpleListView listView = contentView.findViewById(R.id.listView);
            ImageView top = contentView.findViewById(R.id.iv_pop_arrow_up);
            ImageView bottom = contentView.findViewById(R.id.iv_pop_arrow_down);
            // Landscape shows the bottom arrow (popup above the tab), portrait the top arrow
            // (popup below).
            if (owner.landscape) {
                top.setVisibility(View.GONE);
                bottom.setVisibility(View.VISIBLE);
            } else {
                top.setVisibility(View.VISIBLE);
                bottom.setVisibility(View.GONE);
            }
            // Names keep the order of state.indicators, so a list position indexes the same period
            // in ItemClickListener.
            String[] names = new String[owner.state.indicators.length];
            for (int i = 0; i < owner.state.indicators.length; i++) {
                names[i] = owner.state.indicators[i].getName();
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(owner.activity, R.layout.view_chart_min_pop_item, R.id.textView, names);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new ItemClickListener(owner, tabItem, textView, names));
        }
    }

}
