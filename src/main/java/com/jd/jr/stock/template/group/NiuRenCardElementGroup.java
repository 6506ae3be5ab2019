/*
 * Shows a horizontal list of cards parsed from the group's JSON into item beans. fillElementGroup
 * converts the array with Gson and hands the list to the adapter that initView creates, so
 * initView must run first. A card click builds a jump JSON holding the card's id, routes it, and
 * then reports the click with the matching raw entry from dataJson.
 */
package com.jd.jr.stock.template.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.jump.UrlRouter;
import app.stat.report.ReportJsonBuilder;
import app.market.collapse.ElementGroupView;
import app.element.adapter.NiuRenCardAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;
import com.jd.jr.stock.template.bean.ElementNiuRenCardItemBean;

import java.util.List;

public class NiuRenCardElementGroup extends ElementGroupView {
    private CustomRecyclerView recyclerView;
    private NiuRenCardAdapter mAdapter;
    /**
     * Parsed card beans. The click handler indexes into this list and into dataJson with the same
     * adapter index, so all three must stay in the same order.
     */
    private List<ElementNiuRenCardItemBean> cardItemBeen;

    public NiuRenCardElementGroup(@NonNull Context context, ElementGroupBean groupBean) {
        super(context, groupBean);
    }

    @Override
    public void fillElementGroup(JsonArray data) {
        if(data == null){
            return;
        }
        Gson gson = new Gson();
        // Gson parses the array's text form into beans; a null result leaves the adapter
        // untouched.
        cardItemBeen = gson.fromJson(data.toString(),new TypeToken<List<ElementNiuRenCardItemBean>>() {
        }.getType());
        if(cardItemBeen == null){
            return;
        }
        mAdapter.refresh(cardItemBeen);
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        // Clears earlier children so a repeated initView does not stack a second layout.
        removeAllViews();
        View inflate = LayoutInflater.from(context).inflate(R.layout.element_group_niu_ren_card, null);
        addView(inflate,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        recyclerView = findViewById(R.id.crv_element_group_niu_ren);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new NiuRenCardAdapter(context);
        mAdapter.clickListener = new NiuRenCardAdapter.OnCardClickListener() {
            @Override
            public void click(int index) {
                if(cardItemBeen == null){
                    return;
                }
                JsonObject object = new JsonObject();
                // index is the adapter position, but the jump parameters carry that card's id
                // rather than the position.
                object.addProperty("index",cardItemBeen.get(index).getId());

                // Build the jump JSON for the card and open it.
                ReportJsonBuilder builder = ReportJsonBuilder.getInstance();
                // reset clears any state left on the instance by earlier builds before the type
                // and parameters are set.
                builder.reset();
                builder.setType("nrph");
                builder.setPageParams(object);
                String url = builder.toJson();
                UrlRouter.handleUrl(context, url, -1);

                try {
                    // A missing entry at this index throws into the empty catch after the route
                    // has already run, so only tracking is lost.
                    JsonObject jsonObject = dataJson.get(index).getAsJsonObject();
                    trackPoint(jsonObject,index);
                } catch (Exception e) {

                }
            }
        };
        recyclerView.setAdapter(mAdapter);
        initBottomMore(new OnMoreClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


}
