/*
 * Shows strategy cards in a horizontal recycler. fillElementGroup deserializes the data array with
 * Gson into ElementStrategyItemBean objects and hands the list to a StrategyCardAdapter. initView
 * builds the layout, the adapter and the listeners, so it must run before any fill, because
 * fillElementGroup writes to mAdapter.
 */
package com.jd.jr.stock.template.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.market.collapse.ElementGroupView;
import app.element.adapter.StrategyCardAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.jd.jr.stock.frame.widget.recycler.horizontal.CustomHorizontalRecylerView;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;
import com.jd.jr.stock.template.bean.ElementStrategyItemBean;

import java.util.List;

public class StrategyCardElementGroup extends ElementGroupView {
    private CustomHorizontalRecylerView recyclerView;
    private StrategyCardAdapter mAdapter;
    private List<ElementStrategyItemBean> strategyItemBeen;

    public StrategyCardElementGroup(@NonNull Context context, ElementGroupBean groupBean) {
        super(context, groupBean);
    }

    @Override
    public void fillElementGroup(JsonArray data) {
        // A null array returns early and leaves the current cards in place.
        if (data == null) {
            return;
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List element type, so Gson builds
        // ElementStrategyItemBean objects rather than maps.
        strategyItemBeen = gson.fromJson(data.toString(), new TypeToken<List<ElementStrategyItemBean>>() {
        }.getType());

        // A null result also keeps the previous items.
        if (strategyItemBeen == null) {
            return;
        }
        // The whole list is replaced and fully redrawn; there are no per-item change
        // notifications.
        mAdapter.items = strategyItemBeen;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        // Clears earlier children so that a repeated initView does not stack a second copy of the
        // layout.
        removeAllViews();
        addView(LayoutInflater.from(context).inflate(R.layout.element_group_strategy_card, null), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recyclerView = findViewById(R.id.recyclerView_element_group_strategy_card);
        // No item animator, so a full notifyDataSetChanged redraw does not play change animations.
        recyclerView.setItemAnimator(null);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        mAdapter = new StrategyCardAdapter(context);
        mAdapter.clickListener = new StrategyCardAdapter.OnStrategyClickListener() {
            @Override
            public void click(int position) {
                if (strategyItemBeen == null) {
                    return;
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
        recyclerView.setOnLeftPullToMoreExcuteListener(new CustomHorizontalRecylerView.OnLeftPullToMoreExcuteListener() {
            @Override
            public void onExcute() {
            }
        });
        initBottomMore(new OnMoreClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

}
