/*
 * Builds a vertical tab panel: a hidden title row above a tab layout inflated from a portrait or
 * landscape variant, chosen by the isLandscape attribute at construction. setTabCount fills the
 * tab row with item views, and each root view carries a TabItemHolder tag that getTabItemList can
 * later read back. updateLongInfo switches between the long-press info group and the data row.
 * Clicks on the content area and on the previous/next buttons go to listener objects built with
 * this layout. The layout consumes every touch that reaches its own onTouchEvent.
 */
package com.jd.jr.stock.market.chart.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.prefs.StockUtils2;
import app.market.chart.view.CollapseClickListener;
import app.market.chart.view.ExpandClickListener;
import app.market.chart.view.TabClickListener;

import com.jd.jr.stock.market.R;

import java.util.ArrayList;
import java.util.Map;

public class StockChartTabLayout extends LinearLayout {

    public ChartTabClickListener chartTabClickListener;
    public Map<Integer, View> viewMap;
    public float contentHeight;
    public boolean clickEnable;
    public LinearLayout tabTitleLayout;
    public StockChartContentFramlayout contentLayout;
    public Context context;
    public ArrayList<TabItemHolder> tabItems;
    /**
     * Holds the count from the last setTabCount call and starts at 0.
     */
    public int tabCount=0;
    public View longGroup;
    public TextView longTimeText;
    public TextView longDataText;
    public LinearLayout longDataLayout;

    public TextView previousButton;
    public TextView nextButton;

    /**
     * Read once in the constructor to choose the inflated layout; updateLongInfo also checks it
     * later, but changing it afterwards does not re-inflate anything.
     */
    public boolean landscape;
    /** 竖屏时页签行与标题行二选一显示：tabContainer 为页签行，titleContainer/titleView 显示当前图表名 */
    public View tabContainer;
    public LinearLayout titleContainer;
    public TextView titleView;

    public StockChartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        // Attributes are read before inflation because landscape picks the layout file and
        // clickEnable is passed on to the content layout. Each default is the field's own initial
        // value, so a missing attribute gives 0 or false.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StockChartTabLayout);
        contentHeight = a.getDimension(R.styleable.StockChartTabLayout_contentHeight,contentHeight);
        clickEnable = a.getBoolean(R.styleable.StockChartTabLayout_clickEnable,clickEnable);
        landscape = a.getBoolean(R.styleable.StockChartTabLayout_isLandscape, landscape);
        a.recycle();
        View view = View.inflate(this.context,
                landscape ? R.layout.tab_landscape_layout : R.layout.tab_layout, null);
        tabTitleLayout = view.findViewById(R.id.ll_tab_title);
        contentLayout = view.findViewById(R.id.fl_tab_content);
        // Both layout variants must contain fl_tab_content as a StockChartContentFramlayout;
        // otherwise the assignment or this call fails.
        contentLayout.setClickedEnable(clickEnable);
        setOrientation(VERTICAL);
        tabContainer = tabTitleLayout;
        // The title row is added first so it sits above the inflated view. It starts as GONE, so
        // at first only the tab row shows.
        titleContainer = new LinearLayout(context);
        titleContainer.setVisibility(GONE);
        titleView = new TextView(context);
        titleContainer.addView(titleView);
        addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(view);
        contentLayout.setOnClickListener(new TabClickListener(this));

        // These views may be missing from a layout variant; updateLongInfo checks only longGroup,
        // so when longGroup exists the other three must exist as well.
        longGroup = view.findViewById(R.id.chartLongGroup);
        longTimeText = view.findViewById(R.id.chartLongTimeText);
        longDataText = view.findViewById(R.id.chartLongDataText);
        longDataLayout = view.findViewById(R.id.chartLongDataLayout);

        previousButton = view.findViewById(R.id.tv_previous);
        // Each button is optional per layout and gets a listener only when found.
        if(previousButton !=null){
            previousButton.setOnClickListener(new CollapseClickListener(this));
        }
        nextButton = view.findViewById(R.id.tv_next);
        if(nextButton !=null){
            nextButton.setOnClickListener(new ExpandClickListener(this));
        }


    }

    /**
     * 设置上一个/下一个按钮是否可用
     */
    public void setNextPrevEnabled(boolean linePrev, boolean lineNext){
        if(previousButton!=null){
            previousButton.setEnabled(linePrev);
        }
        if(nextButton!=null){
            nextButton.setEnabled(lineNext);
        }
    }

    public void updateLongInfo(String timeText, SpannableStringBuilder dataText){
        if(longGroup == null){
            return;
        }
        // In landscape both the group and the data row are hidden. In portrait, an empty timeText
        // shows the data row and hides the group; any other timeText fills both texts, shows the
        // group and hides the data row.
        if(landscape){
            longGroup.setVisibility(View.GONE);
            longDataLayout.setVisibility(View.GONE);
            return;
        }
        if(StockUtils2.isEmptyString(timeText)){
            longGroup.setVisibility(View.GONE);
            longDataLayout.setVisibility(View.VISIBLE);
        }else{
            longTimeText.setText(timeText);
            longGroup.setVisibility(View.VISIBLE);
            longDataText.setText(dataText);
            longDataLayout.setVisibility(View.GONE);
        }

    }

    public StockChartContentFramlayout getContentLayout(){
        return contentLayout;
    }

    public int getTabCount() {
        return tabCount;
    }

    public ArrayList<TabItemHolder> getTabItemList() {

        // A non-empty cached list is returned as is. Otherwise the list is rebuilt from the
        // children's tags, and children whose tag is not a TabItemHolder are skipped. An empty
        // result is rebuilt again on the next call, and the method returns null when
        // tabTitleLayout and tabItems are both null.
        if(tabItems!=null &&tabItems.size()>0){
            return tabItems;
        }else{
            if(tabTitleLayout!=null){
                tabItems=new ArrayList<>();
                for(int i=0;i<tabTitleLayout.getChildCount();i++){
                    Object object = tabTitleLayout.getChildAt(i).getTag();
                    TabItemHolder tabItemHolder = null;
                    if(object instanceof  TabItemHolder){
                        tabItemHolder = (TabItemHolder)object;
                    }
                    if(tabItemHolder!=null){
                        tabItems.add(tabItemHolder);
                    }
                }

            }

        }
        return tabItems;
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
    }

    public void setNextPrevVisible(boolean visable) {
        previousButton.setVisibility(visable? View.VISIBLE:View.GONE);
        nextButton.setVisibility(visable? View.VISIBLE:View.GONE);
    }


    public void setOnChartTabClickedListener(ChartTabClickListener clickListener) {
        this.chartTabClickListener = clickListener;
    }

    public void setOnCloseMinChartListener(CloseMinChartListener closeMinChartListener){
    }

    public  interface CloseMinChartListener{

    }

    public interface ChartTabClickListener {
        void onTabClicked(View v);
        void onTabSelected(int position);
    }

    /**
     * 设置Tab数量并重建Tab项
     */
    public void setTabCount(int n) {
        // The count is stored even when there is no title row. The old item views and list are
        // discarded before rebuilding.
        tabCount = n;
        if(tabTitleLayout !=null){
            tabTitleLayout.removeAllViews();
            tabItems=new ArrayList<>();
            for (int i = 0; i < tabCount; i++) {
                View tabItemView = View.inflate(this.context, R.layout.tab_item_layout, null);
                TabItemHolder tabItemHolder = new TabItemHolder(tabItemView);
                // The title view is tagged with its Integer index, and the root with its holder,
                // which getTabItemList depends on.
                tabItemHolder.titleView.setTag(i);
                tabItemView.setTag(tabItemHolder);
                tabItems.add(tabItemHolder);
                // Weight 1 on every item makes the items share the row's spare space equally.
                LayoutParams params=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT,1);
                tabTitleLayout.addView(tabItemView,params);

            }
        }

    }

    /**
     * Looks up the two item views once, so callers do not search the item view again.
     */
    public class TabItemHolder{
        public TextView titleView;
        public TextView lineView;
        public TabItemHolder(View rootView) {
            titleView = rootView.findViewById(R.id.tv_stock_tab_title);
            lineView = rootView.findViewById(R.id.tv_stock_tab_line);
        }

    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch that reaches this layout, so it does not bubble up
        // to the parents.
        return true;
    }
}
