/*
 * Shows hot sectors as a horizontally scrolling list. initView builds the recycler with a
 * horizontal layout manager and a left-pull "more" gesture that routes moreActionJson. It also
 * creates the adapter and wires its click callback to jump to the item and report a tracking
 * point. fillElementGroup parses the JSON array with Gson and refreshes the adapter, so initView
 * must run before it, because mAdapter starts out null.
 */
package com.jd.jr.stock.template.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import app.jump.UrlRouter;
import app.market.collapse.ElementGroupView;
import app.element.adapter.HotSubjectAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.frame.widget.recycler.horizontal.CustomHorizontalRecylerView;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;
import com.jd.jr.stock.template.bean.HotSubjectItemBean;

import java.util.List;

/**
 * 模版Layout -> 热门板块
 */
public class HotSubjectElementGroup extends ElementGroupView {
    private HotSubjectAdapter mAdapter = null;

    private List<HotSubjectItemBean> hotSubjectItemBeen;

    public HotSubjectElementGroup(@NonNull Context context, ElementGroupBean groupBean) {
        super(context, groupBean);
    }

    @Override
    public void fillElementGroup(JsonArray dataJson) {
        Gson gson = new Gson();
        hotSubjectItemBeen = gson.fromJson(dataJson.toString(), new TypeToken<List<HotSubjectItemBean>>() {
        }.getType());
        // A null parse result, which comes from a JSON null array, skips the refresh and keeps the
        // current items.
        if(hotSubjectItemBeen != null) {
            mAdapter.refresh(hotSubjectItemBeen);
        }
    }

    @Override
    public void initView() {
        removeAllViews();
        View contentView = LayoutInflater.from(context).inflate(R.layout.element_group_hot_subject, null);
        addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        CustomHorizontalRecylerView mRecyclerView = findViewById(R.id.recyclerView_element_group_hot_subject);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        layoutManager.setOrientation(CustomLinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Pulling the list past its end fires the "more" action, routing moreActionJson only when
        // it exists.
        mRecyclerView.setOnLeftPullToMoreExcuteListener(new CustomHorizontalRecylerView.OnLeftPullToMoreExcuteListener() {
            @Override
            public void onExcute() {
                if(moreActionJson != null) {
                    UrlRouter.handleUrl(context, moreActionJson.toString(), -1);
                }
            }
        });

        mAdapter = new HotSubjectAdapter(context);
        // The callback is assigned to a public field on the adapter rather than through a setter.
        mAdapter.itemClickListener = new HotSubjectAdapter.HotSubjectClickListener() {

            @Override
            public void click(int position) {
                // Exceptions from the jump or from indexing dataJson are swallowed so that a click
                // on a stale position does nothing.
                try {
                    jumpByActionJson(position);
                    // 埋点
                    JsonObject jsonObject = dataJson.get(position).getAsJsonObject();
                    trackPoint(jsonObject,position);
                } catch (Exception e) {
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }
}
