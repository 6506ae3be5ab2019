/*
 * Base class for element groups whose content is a RecyclerView fed with a JsonArray. initView
 * inflates the layout from getLayoutId and shows or hides the top line. It then picks a
 * horizontal, vertical or grid layout manager from getListOrientation, adds the optional item
 * decoration and finally creates the adapter with createRecyclerAdapter. fillElementGroup passes
 * each new array to the base class and then to the adapter. A tapped item goes to onItemClickImpl.
 * That method jumps using the group's dataJson when the position falls inside it. Otherwise it
 * passes the adapter's item to onItemClickImplAsync.
 */
package app.element.group;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.element.adapter.BaseEmptyAdapter;
import app.jump.UrlRouter;
import app.market.collapse.ElementGroupFactory;
import app.market.collapse.ElementGroupView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

/**
 * 自定义item,底部带RecyclerView的模块
 */

public abstract class AbstractRecyclerGroup extends ElementGroupView {

    private CustomRecyclerView mRecyclerView;
    public BaseEmptyAdapter mAdapter;

    public AbstractRecyclerGroup(@NonNull Context context, ElementGroupBean groupBean) {
        super(context, groupBean);
    }

    private void initRecyclerAdapter() {
        // The adapter is created only after the layout manager is set. The click listener is
        // attached only when supportAddOnItemTouchListener returns true.
        mAdapter = createRecyclerAdapter();
        if (supportAddOnItemTouchListener()) {
            mAdapter.setOnItemClickListener(new BaseEmptyAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {
                    onItemClickImpl(position);
                }
            });
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void fillElementGroup(JsonArray data) {
        // When the data is null, or initView has not yet created the adapter, the adapter keeps
        // its current list.
        super.fillElementGroup(data);
        if (data != null && mAdapter != null) {
            mAdapter.refresh(data);
        }
    }

    /**
     * 0 is HORIZONTAL. Subclasses return VERTICAL or GRID to change the layout manager built in
     * initView.
     */
    public int getListOrientation() {
        return 0;
    }

    public abstract BaseEmptyAdapter createRecyclerAdapter();

    //是否为item设置点击事件
    public boolean supportAddOnItemTouchListener() {
        return true;
    }

    public void onItemClickImpl(int position) {

        try {
            // For a group with back-reload set, the page's template flag is set on every click,
            // even when no jump follows.
            if (groupBean != null && groupBean.isBackReload()) {
                ElementGroupFactory.setTemplateFlag(groupBean.getPageId(), true);
            }
            // First path: the position lies inside dataJson. An item with "jumpInfo" is routed
            // through UrlRouter with that object as a string. Any other item goes through
            // jumpByActionJson. Both cases record a track point for the item.
            if (dataJson != null && dataJson.size() > 0 && position > -1 && position < dataJson.size()) {
                JsonObject jsonObject = dataJson.get(position).getAsJsonObject();
                if (jsonObject.has("jumpInfo")) {
                    JsonObject actionObject = jsonObject.get("jumpInfo").getAsJsonObject();
                    if (actionObject != null) {
                        UrlRouter.handleUrl(context, actionObject.toString(), -1);
                        trackPoint(jsonObject, position);
                    }
                } else {
                    jumpByActionJson(position);
                    trackPoint(jsonObject, position);
                }
            } else if (position > -1) {
                if (dataSourceResultJson != null && dataSourceResultJson.size() > 0 && position < dataSourceResultJson.size()) {
                    JsonObject dataJsonBean = dataSourceResultJson.get(position).getAsJsonObject();
                    trackPoint(dataJsonBean, position);
                }

                // The adapter's own list decides whether the subclass hook runs, independent of
                // the result array used for tracking.
                if (null != mAdapter.getList() && mAdapter.getList().size() > 0 && position < mAdapter.getList().size()) {
                    JsonObject jsonObject = mAdapter.getList().get(position).getAsJsonObject();
                    if (null != jsonObject) {
                        onItemClickImplAsync(jsonObject);
                    }

                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 点击adapter数据项时在onItemClickImpl中调用
     */
    public void onItemClickImplAsync(JsonObject jsonObject) {


    }

    @Override
    public void initView() {
        // Passing this as the root attaches the layout directly to the group.
        LinearLayout.inflate(getContext(), getLayoutId(), this);
        // isTopLineShow has no initializer, so a value assigned before this runs is kept.
        // Otherwise it is false and the line is hidden.
        findViewById(R.id.top_line).setVisibility(isTopLineShow ? View.VISIBLE : View.GONE);
        mRecyclerView = (CustomRecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLinearLayoutManager;
        int orientation = getListOrientation();
        if (VERTICAL == orientation) {
            mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        } else if (GRID == orientation) {
            // GridLayoutManager extends LinearLayoutManager, so it fits the same variable.
            // initView runs in the super constructor, before spanCount's initializer, so a
            // spanCount that initParams left unset (0) falls back to 4 here.
            mLinearLayoutManager = new GridLayoutManager(getContext(), spanCount > 0 ? spanCount : 4);
        } else  { //默认为HORIZONTAL
            mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // A null decoration means the list is left undecorated.
        if (getItemDecoration() != null) {
            mRecyclerView.addItemDecoration(getItemDecoration());
        }
        // The adapter is created last, once the RecyclerView and its layout manager exist.
        initRecyclerAdapter();
    }

    public int getLayoutId() {
        return R.layout.element_custom_group_container;
    }


    public boolean isTopLineShow;

    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    /**
     * Values that getListOrientation may return. Any other value falls back to horizontal.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int GRID = 2;
    public int spanCount = 4;
}
