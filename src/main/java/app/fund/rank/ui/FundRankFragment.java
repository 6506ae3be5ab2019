/*
 * Lazily loaded page that shows one fund ranking list under a selectable header. setData must be
 * called before the view is created, or the rank type, title and header data do not take effect
 * there. createContentView wires the list, the adapter and three listener objects that call back
 * into this fragment. onViewCreated fills the header from headData, and loadData (the lazy hook)
 * reads the default left and right ids and makes the first request. Later requests come from
 * header selections and empty-view retries through loadRankData, which fills the adapter or shows
 * an empty state.
 */
package app.fund.rank.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.activity.base.LazyFragment;
import app.market.adapter2.FundRankAdapter;
import app.market.quotes.api.MarketApi;
import app.market.quotes.ui.fund.head.CenterSortClickListener;
import app.market.quotes.ui.fund.head.FundHeadClickListener;
import app.market.quotes.ui.fund.head.RightSortClickListener;
import app.network.http.HttpRequest;
import app.prefs.StockUtils2;
import app.ui.divider.DividerDecoration;
import jhttp.callback.HttpCallback;

import com.jd.jr.stock.core.view.AlignTextView;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.FundHeadSelectData;
import com.jd.jr.stock.market.quotes.bean.FundRankBean;
import com.jd.jr.stock.market.quotes.bean.NewFundSortBean;
import com.jd.jr.stock.market.quotes.ui.view.FundHeadSelectableView;

import io.reactivex.schedulers.Schedulers;

/**
 * 基金详细list
 */
public class FundRankFragment extends LazyFragment {

    /**
     * Default header selections, copied from headData each time loadData runs.
     */
    public NewFundSortBean leftSelectBean;
    public NewFundSortBean rightSelectBean;
    public FundHeadSelectableView selectView;
    public AlignTextView detailText;
    public CustomRecyclerView rankList;
    public FundRankAdapter rankAdapter;
    public FundHeadSelectData headData;
    /**
     * One-based type: setData stores the caller's index plus one, so index 2 becomes 3. It picks
     * the adapter mode, gives the header's zero-based selectedIndex, and is sent to the server as
     * a string.
     */
    public int rankType;

    public String categoryName;
    /**
     * Bold "category: " prefix followed by the detail title; stays null unless both strings are
     * non-empty.
     */
    public SpannableStringBuilder titleSpan;
    public String searchKey;
    /**
     * Set after the first response that carries data, so later loadData calls skip their request
     * and a revisited page is not fetched again.
     */
    public boolean dataLoaded2;
    /**
     * Ids of the default selection, set in loadData and reused by FundRetryListener when the empty
     * view asks to reload.
     */
    public String leftBeanId;
    public String rightBeanId;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_performance, null);
        selectView = view.findViewById(R.id.fund_select_view);
        detailText = view.findViewById(R.id.tv_fund_detai);
        rankList = view.findViewById(R.id.fund_recycle);
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(host);
        rankList.setLayoutManager(manager);

        rankList.addItemDecoration(new DividerDecoration(host, R.dimen.shhxj_padding_15dp, R.dimen.shhxj_padding_15dp));

        // Rank type 3 (caller index 2) gets an adapter built with false; every other type gets
        // true.
        if (rankType == 3) {
            rankAdapter = new FundRankAdapter(getActivity(), false);
        } else {
            rankAdapter = new FundRankAdapter(getActivity(), true);
        }
        rankList.setAdapter(rankAdapter);

        // Each listener holds this fragment: retry repeats the request, item click reports the
        // row, and header selection reloads with the chosen ids.
        rankAdapter.setOnEmptyReloadListener(new FundRetryListener(this));
        rankAdapter.setOnItemClickListener(new FundRankItemClickListener(this));
        selectView.setOnSelectedListener(new FundHeadSelectListener(this));
        return view;
    }

    /**
     * Requests the ranking for the current rankType and the given ids, subscribing on an IO
     * thread. Non-null data replaces the adapter list and sets dataLoaded2; a null bean or null
     * data shows the no-data empty state; a failure shows the exception empty state.
     */
    public final void loadRankData(String leftId, String rightId) {
        HttpRequest<MarketApi> request = new HttpRequest<>();
        request.create(getActivity(), MarketApi.class);
        request.observe(new HttpCallback<FundRankBean>() {
            @Override
            public void onSuccess(FundRankBean fundBean) {
                if (fundBean != null && fundBean.data != null) {
                    // With a non-empty searchKey the adapter footer is turned on and shows that
                    // text; with an empty key the footer fields are left as they were.
                    if (!StockUtils2.isEmptyString(searchKey)) {
                        rankAdapter.footerEnabled = true;
                        rankAdapter.footerText = searchKey;
                    }
                    dataLoaded2 = true;
                    rankAdapter.refresh(fundBean.data);
                } else {
                    rankAdapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_NO_DATA);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                rankAdapter.notifyEmpty(EmptyNewView.EmptyViewType.TAG_EXCEPTION);
            }

            @Override
            public void onComplete() {

            }
        }, request.service.getFundList(rankType + "",
                leftId, rightId).subscribeOn(Schedulers.io()));
    }

    @Override
    public void loadData() {
        // Does nothing until setData has supplied headData.
        if (headData == null) {
            return;
        }
        leftSelectBean = headData.getLeftSelectedBean();
        rightSelectBean = headData.getRightSelectBean();
        // The request is made only when both default selections exist and no data has loaded yet;
        // otherwise just the beans are refreshed.
        if (leftSelectBean != null && rightSelectBean != null) {
            leftBeanId = leftSelectBean.id;
            rightBeanId = rightSelectBean.id;
            if (!dataLoaded2) {
                loadRankData(leftBeanId, rightBeanId);
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // titleSpan is null when either title part was empty, so the layout's own text stays.
        if (titleSpan != null) {
            detailText.setText(titleSpan);
        }
        // bind the selection data and the type index to the header
        selectView.headData = headData;
        // Header index is zero-based, so rankType 3 gives index 2.
        selectView.selectedIndex = rankType - 1;
        if (headData != null) {
            // Tags are set only for beans that exist; a missing bean leaves that tag as it was.
            if (headData.getLeftSelectedBean() != null) {
                selectView.leftTag = selectView.headData.getLeftSelectedBean().id;
            }
            if (selectView.headData.getCenterSeletBean() != null) {
                selectView.centerTag = selectView.headData.getCenterSeletBean().id;
            }
            if (selectView.headData.getRightSelectBean() != null) {
                selectView.rightTag = selectView.headData.getRightSelectBean().id;
            }
            if (!StockUtils2.isEmptyString(selectView.headData.getLeftTitle())) {
                selectView.leftTitle.setText(selectView.headData.getLeftTitle());
            } else {
                // Missing left and right titles are hidden with INVISIBLE and keep their space,
                // while a missing center title uses GONE and frees it.
                selectView.leftTitle.setVisibility(View.INVISIBLE);
            }
            if (!StockUtils2.isEmptyString(selectView.headData.getCenterTitle())) {
                selectView.centerTitle.setText(selectView.headData.getCenterTitle());
            } else {
                selectView.centerTitle.setVisibility(View.GONE);
            }
            if (!StockUtils2.isEmptyString(selectView.headData.getRightTitle())) {
                // Index 2 wraps the title in a fixed prefix and suffix, indexes 0 and 1 add a
                // fixed suffix, and any other index shows the title as given.
                int typeIndex = selectView.selectedIndex;
                if (typeIndex == 2) {
                    selectView.rightTitle.setText("\u5b9a\u6295" + selectView.headData.getRightTitle() + "\u6536\u76ca\u7387");
                } else if (typeIndex != 0 && typeIndex != 1) {
                    selectView.rightTitle.setText(selectView.headData.getRightTitle());
                } else {
                    selectView.rightTitle.setText(selectView.headData.getRightTitle() + "\u6da8\u8dcc\u5e45");
                }
            } else {
                selectView.rightTitle.setVisibility(View.INVISIBLE);
            }
            // Each clickable title gets a down-arrow drawable on its right with 7 px padding and a
            // listener object bound to the header view.
            if (selectView.headData.isLeftClickable()) {
                selectView.leftTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_self_arrow_down_pressed, 0);
                selectView.leftTitle.setCompoundDrawablePadding(7);
                selectView.leftTitle.setOnClickListener(new FundHeadClickListener(selectView));
            }
            if (selectView.headData.isCenterClickable()) {
                selectView.centerTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_self_arrow_down_pressed, 0);
                selectView.centerTitle.setCompoundDrawablePadding(7);
                selectView.centerTitle.setOnClickListener(new CenterSortClickListener(selectView));
            }
            if (selectView.headData.isRightClickable()) {
                selectView.rightTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_self_arrow_down_pressed, 0);
                selectView.rightTitle.setCompoundDrawablePadding(7);
                selectView.rightTitle.setOnClickListener(new RightSortClickListener(selectView));
            }
        }
    }

    /**
     * Stores inputs for later lifecycle steps; rankType is shifted by one, so 0 becomes 1. The
     * span end is the length of the category plus ": ", e.g. "Bond" gives 6, so only the prefix is
     * bold and the appended detail title stays normal.
     */
    public void setData(FundHeadSelectData headData, String detailTitle, String category,
                        String searchKey, int rankType) {
        this.headData = headData;
        this.rankType = rankType + 1;
        categoryName = category;
        this.searchKey = searchKey;
        if (!StockUtils2.isEmptyString(detailTitle) && !StockUtils2.isEmptyString(category)) {
            titleSpan = new SpannableStringBuilder(category + ": ");
            titleSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, (category + ": ").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleSpan.append(detailTitle);
        }
    }
}
