/*
 * Shows a tabbed ranking card. Data-source items are sorted by index into a TreeMap, and each item
 * adds a tab title, a last-column title and a URL to parallel lists. A single RankingListElement
 * shows the item for the selected tab. initView inflates the layout, sets up the horizontal tab
 * strip and registers the tab and bottom "more" click handlers. fillAsyncData rebuilds the lists
 * and either creates the element or points it at the selected item. mCurrentPos is the shared
 * selection index into indexs, titles and lastTitles, which stay aligned by position.
 */
package com.jd.jr.stock.template.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.web.stub.WebStubB;
import app.jump.UrlRouter;
import app.track.ClickTracker;
import app.event.TimerRefreshEvent;
import com.selroza.stock.utils.StockUtils;
import app.util2.ConvertUtils;
import app.util2.DeviceInfo2;
import app.market.collapse.ElementGroupFactory;
import app.market.collapse.ElementGroupView;
import app.element.card.RankingListElement;

import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.DataSourceItemBean;
import com.jd.jr.stock.template.bean.ElementGroupBean;
import com.jd.jr.stock.template.view.HorizonGrideTabsLayou;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;

import org.greenrobot.eventbus.Subscribe;

@SuppressLint("ViewConstructor")
public class RankingListCardElementGroupNew extends ElementGroupView {
    public RankingListCardElementGroupNew(@NonNull Context context, ElementGroupBean groupBean) {
        super(context, groupBean);
    }
    /**
     * Created once on the first non-empty fill and reused afterwards; later fills and tab clicks
     * only call setTitleAndCode on it.
     */
    private RankingListElement mRankingListCardElement;
    /**
     * Selected tab position, kept across refills and reset to 0 when it falls outside the new
     * list.
     */
    private int mCurrentPos = 0;
    private List<String> titles;
    private List<String> lastTitles;
    /**
     * Item indices in ascending order; position i here matches position i in titles, lastTitles
     * and urlList, and is the key into mSoureMap.
     */
    public List<Long> indexs;
    private List<String> urlList;
    private HorizonGrideTabsLayou mGrideTabLayout;
    private FrameLayout mContainer;
    private TreeMap<Long, DataSourceItemBean> mSoureMap;

    /**
     * Drives the group's bottom "more" row from the element's own showMore flag; false before the
     * element exists.
     */
    private boolean isBottomMoreShow() {
        return mRankingListCardElement != null && mRankingListCardElement.showMore;
    }

    @Override
    public void fillAsyncData() {
        if (dataSource == null || dataSource.size() == 0) {
            return;
        }
        // The lists are reused, so they must be cleared before being refilled or old tabs would
        // stay in front of the new ones.
        initList();
        for (int i = 0; i < dataSource.size(); i++) {
            DataSourceItemBean bean = dataSource.get(i);
            // Keyed by item index, so a duplicate index keeps only the last item, giving one tab
            // per distinct index.
            mSoureMap.put(bean.getIndex(), bean);
        }
        // TreeMap iterates keys in ascending order, so items with indices 3, 1, 2 produce tabs in
        // the order 1, 2, 3 whatever their order in dataSource.
        for (long key : mSoureMap.keySet()) {
            DataSourceItemBean bean = mSoureMap.get(key);
            if (bean != null) {
                initDataList(bean);
                indexs.add(key);
            }
        }
        try {
            if (titles != null && titles.size() != 0) {
                // The tab strip reads its tabs field when the adapter is built, so tabs is
                // assigned before a new HorizonTabsAdapter is created.
                mGrideTabLayout.tabs = titles;
                mGrideTabLayout.setAdapter(mGrideTabLayout.adapter = mGrideTabLayout.new HorizonTabsAdapter());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // titles is never null here because initList has just run; an empty list hides the tab
        // strip.
        if (titles.size() > 0) {
            mGrideTabLayout.setVisibility(VISIBLE);
        } else {
            mGrideTabLayout.setVisibility(GONE);
        }

        // Example: tab 4 was selected and the new data has three items, so the selection falls
        // back to the first tab.
        if (mCurrentPos >= indexs.size()) {
            mCurrentPos = 0;
        }
        if (dataSource.size() >= 1) {
            if (mRankingListCardElement == null) {
                mRankingListCardElement = new RankingListElement(context,null,mSoureMap.get(indexs.get(mCurrentPos)), titles.get(0));
                mRankingListCardElement.setTitle(lastTitles.get(mCurrentPos));
                mRankingListCardElement.setGroupBean(groupBean);
                if (mContainer != null) {
                    mContainer.removeAllViews();
                    mContainer.addView(mRankingListCardElement);
                }
                // The "more" row visibility is recomputed each time the element reports that its
                // data was set, because showMore is only known after loading.
                mRankingListCardElement.setOnDataSetListener(new RankingListElement.OnDataSetListener() {
                    @Override
                    public void onSetData() {
                        setGroupBottomMore(isBottomMoreShow());
                    }
                });
            } else {
                // On later fills the existing element is pointed at the selected item instead of
                // building a new view.
                mRankingListCardElement.setTitleAndCode(lastTitles.get(mCurrentPos),mSoureMap.get(indexs.get(mCurrentPos)), titles.get(mCurrentPos));
            }
        }
    }

    /**
     * A missing "title" or "lastColumn" becomes "--". When ext is null, both become "--" as well,
     * so the lists stay aligned with the items.
     */
    private void initDataList(DataSourceItemBean bean) {
        if (bean == null) {
            return;
        }
        try {
            if (bean.getExt() != null) {
                if (bean.getExt().get("title") != null) {
                    titles.add(bean.getExt().get("title").getAsString());
                } else {
                    titles.add("--");
                }
                if (bean.getExt().get("lastColumn") != null) {
                    lastTitles.add(bean.getExt().get("lastColumn").getAsString());
                } else {
                    lastTitles.add("--");
                }
            } else {
                titles.add("--");
                lastTitles.add("--");
            }
            urlList.add(bean.getUrl());
        } catch (Exception e) {

        }
    }

    /**
     * Allocates the four lists and the map on first use and clears them on later calls, so the
     * field references stay stable across refills.
     */
    private void initList() {
        if (mSoureMap == null) {
            mSoureMap = new TreeMap<>(new Comparator<Long>() {
                public int compare(Long obj1, Long obj2) {
                    return obj1.compareTo(obj2);
                }
            });
        } else {
            mSoureMap.clear();
        }
        // Used only as the initial capacity of the new lists.
        int s = dataSource.size();
        if (titles == null) {
            titles = new ArrayList<>(s);
        } else {
            titles.clear();
        }
        if (indexs == null) {
            indexs = new ArrayList<>(s);
        } else {
            indexs.clear();
        }
        if (lastTitles == null) {
            lastTitles = new ArrayList<>(s);
        } else {
            lastTitles.clear();
        }
        if (urlList == null) {
            urlList = new ArrayList<>(s);
        } else {
            urlList.clear();
        }
    }

    @Override
    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.element_group_ranking_list, null);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mGrideTabLayout = findViewById(R.id.element_tab_layout);
        // 8 dp gap to the right of each tab, converted to pixels for the current display.
        mGrideTabLayout.tabRightMargin = ConvertUtils.dpToPx(mGrideTabLayout.getContext(), 8);
        DeviceInfo2.getInstance(mGrideTabLayout.getContext()).getScreenWidth();
        ConvertUtils.dpToPxIfPositive(mGrideTabLayout.getContext(), 16);

        LinearLayoutManager manager = new LinearLayoutManager(mGrideTabLayout.getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mGrideTabLayout.setLayoutManager(manager);

        mContainer = findViewById(R.id.fl_container);

        mGrideTabLayout.setOnTabsClickListener(new HorizonGrideTabsLayou.HorizonTabsClickListener() {
            @Override
            public void onTabsClick(TextView title, int position) {
                // The selection is stored before the guard, so a later fill uses this position
                // even if the element does not exist yet.
                mCurrentPos = position;
                if (mRankingListCardElement == null || mSoureMap == null || mCurrentPos >= mSoureMap.size() || mCurrentPos >= titles.size()){
                    return;
                }
                mRankingListCardElement.setTitleAndCode(lastTitles.get(mCurrentPos),mSoureMap.get(indexs.get(mCurrentPos)), titles.get(mCurrentPos));
                // The element takes its page id and name from the group bean's floor id and
                // element-group code on each tab switch.
                mRankingListCardElement.pageId = groupBean.getFloorId();
                mRankingListCardElement.pageName = groupBean.getEgCode();
                if (titles != null && mCurrentPos >= 0 && mCurrentPos < titles.size() && groupBean != null) {
                    // Reports the tab click with the floor and element-group ids as position and
                    // the tab title as material.
                    ClickTracker clickTracker = new ClickTracker();
                    clickTracker.setPosId("", groupBean.getFloorId(), groupBean.getEgId());
                    clickTracker.setMatId("", titles.get(mCurrentPos));
                    clickTracker.putExtra("pageid", groupBean.getPageId());
                    clickTracker.putExtra("pagecode", groupBean.getPageCode());
                    clickTracker.reportClick(groupBean.getPageCode(), "jdgp_gp_list_tab_click");
                }
            }
        });
        initBottomMore(new OnMoreClickListener() {
            @Override
            public void onClick(View v) {
                if (dataSource == null) {
                    return;
                }
                // Bounds check against indexs, since a click can arrive before the first fill or
                // after a smaller refill.
                if (mCurrentPos > -1 && mCurrentPos < indexs.size()) {
                    long currentIndex = indexs.get(mCurrentPos);
                    if (!mSoureMap.containsKey(currentIndex)) {
                        return;
                    }
                    DataSourceItemBean info = mSoureMap.get(currentIndex);
                    // moreActionJson is turned into a string template; an empty result means there
                    // is nowhere to go.
                    String url = moreActionJson.toString();
                    if (StockUtils.isEmptyString(url)) {
                        return;
                    }
                    // Fill the ${key} placeholders of the more-action URL from the item's ext values
                    Matcher matcher = pattern.matcher(url);
                    Map<String, String> paramMap = new HashMap<>(16);
                    while (matcher.find()) {
                        // Each match maps the placeholder name in group 1 to a string taken from
                        // the current item's ext.
                        paramMap.put(matcher.group(1), info.getExt().get(matcher.group()).getAsString());
                    }
                    for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                        // Null names or values are skipped, so their placeholders stay in the URL
                        // unchanged.
                        if (entry == null || entry.getKey() == null || entry.getValue() == null) {
                            continue;
                        }
                        // Example: with the entry code → "A", "page?c=${code}" becomes "page?c=A".
                        url = url.replace("${" + entry.getKey() + "}", entry.getValue());
                    }
                    UrlRouter.handleUrl(getContext(), url, -1);
                    if (titles != null && mCurrentPos >= 0 && mCurrentPos < titles.size() && groupBean != null) {
                        ClickTracker clickTracker = new ClickTracker();
                        clickTracker.putExtra("pageid", groupBean.getPageId());
                        clickTracker.putExtra("pagecode", groupBean.getPageCode());
                        // The material id is a market label chosen by page code plus the suffix
                        // "排行榜". For example, "hk_page" gives "港股排行榜", and an unknown code gives
                        // just the suffix.
                        clickTracker.setMatId(
                                ("fx_page_market".equals(groupBean.getPageCode()) ? "沪深"
                                        : "fx_page_sctech".equals(groupBean.getPageCode()) ? "科创板"
                                        : "hk_page".equals(groupBean.getPageCode()) ? "港股"
                                        : "fx_page_index".equals(groupBean.getPageCode()) ? "股指"
                                        : "fx_page_more".equals(groupBean.getPageCode()) ? "更多" : "") + "排行榜",
                                titles.get(mCurrentPos));
                        clickTracker.reportClick(groupBean.getPageCode(), "jdgp_gp_list_more_click");
                    }
                }

            }
        });
    }

    @Subscribe
    public void onEventMainThread(WebStubB event) {

    }

    @Override
    public void onTemplateRefresh(TimerRefreshEvent event) {
        // The market is read only from the first item's ext and stays empty when that key is
        // absent.
        String stockMarket = "";
        if (dataSource != null && dataSource.size() > 0) {
            JsonObject ext = dataSource.get(0).getExt();
            if (ext != null && ext.has("stockMarket")) {
                stockMarket = ConvertUtils.getString(ext, "stockMarket");
            }
        }
        // Refreshes only while the view is shown, the factory flag is off and the market check
        // passes for that market.
        if (isShown() && !ElementGroupFactory.elementGroupEnabled && StockUtils.isMarketTrading(context, stockMarket)) {
            if (mRankingListCardElement != null) {
                mRankingListCardElement.refreshIfShown();
            }
        }
    }

}
