/*
 * Shows asset entries as a horizontal list, next to an eye icon that toggles whether amounts are
 * shown. initView creates the adapter that fillElementGroup refreshes, so it must run first.
 * Clicking an entry routes its jumpInfo and reports a click for the mine page. Clicking the eye
 * either flips the stored status or asks for login.
 */
package com.jd.jr.stock.template.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.stock.bridge.StockBridge;
import app.jump.UrlRouter;
import app.track.ClickTracker;
import app.user.UserUtils;
import app.market.collapse.ElementGroupView;
import app.element.adapter.JsonObjectAdapter;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.prefs.SharedPrefs;
import app.prefs.StockUtils2;
import app.web.stub.AssetsRefreshEvent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

import app.prefs.StockUtils2;

import java.util.ArrayList;
import java.util.List;

public class MyAssetsElementGroup extends ElementGroupView {
    private CustomRecyclerView customRecyclerView;
    private JsonObjectAdapter mAdapter;
    private ImageView mEyesIv;

    public MyAssetsElementGroup(@NonNull Context context, ElementGroupBean groupBean) {
        super(context,groupBean);
    }

    /**
     * true shows the open-eye icon and false the closed one; mEyesIv must already have been found.
     */
    private void setEyesData(boolean assetsStatus) {
        if(assetsStatus){
            mEyesIv.setImageResource(R.drawable.shhxj_template_icon_eyes_open);
        }else{
            mEyesIv.setImageResource(R.drawable.shhxj_template_icon_eyes_close);
        }
    }

    @Override
    public void fillElementGroup(JsonArray data) {
        // data must be non-null and every entry a JSON object, or getAsJsonObject throws; the
        // converted list is passed whole to refresh.
        List<JsonObject> mList = new ArrayList<>();
        for(JsonElement jsonElement:data){
            mList.add(jsonElement.getAsJsonObject());
        }
        mAdapter.refresh(mList);
    }

    @Override
    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.element_group_my_assets, null);
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customRecyclerView = findViewById(R.id.recycler_view);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context,CustomLinearLayoutManager.HORIZONTAL,false);
        customRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new JsonObjectAdapter(context);
        customRecyclerView.setAdapter(mAdapter);

        mEyesIv = findViewById(R.id.iv_eyes);
        // The icon reflects the preference at build time. A signed-in user's click flips the
        // preference and the icon and has the amounts redrawn; otherwise it opens login when a
        // bridge and context are present.
        setEyesData(StockUtils2.getAssetsStatus());
        mEyesIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = MyAssetsElementGroup.this.context;
                if (UserUtils.isLogin()) {
                    boolean assetsStatus = !StockUtils2.getAssetsStatus();
                    // The preference is written before the event is posted, so anything that
                    // reacts to the event and reads the preference sees the new value.
                    SharedPrefs.getInstance(context).putBoolean("stock_assets_status", assetsStatus);
                    setEyesData(assetsStatus);
                    StockUtils2.postEvent(new AssetsRefreshEvent());
                    return;
                }
                StockBridge stockBridge = StockUtils2.jumpService;
                if(stockBridge != null && context != null){
                    stockBridge.jumpLogin(context);
                }
            }
        });

        mAdapter.setOnItemClickListener(new AbstractRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // Routing happens before tracking. A missing id or title makes the tracking
                    // lines throw into the empty catch, so the entry is still opened but no click
                    // is reported.
                    JsonObject jsonObject = mAdapter.getList().get(position);
                    if(jsonObject!= null && jsonObject.has("jumpInfo")){
                        UrlRouter.handleUrl(context,jsonObject.get("jumpInfo").getAsJsonObject().toString(),-1);
                    }

                    ClickTracker tracker = new ClickTracker();
                    tracker.setPosId(groupBean.getFloorId(),groupBean.getEgId(),jsonObject.get("id").getAsString());
                    // The order id joins the floor position, a fixed "0" and the item position;
                    // floor 2, item 3 gives "2", "0", "3".
                    tracker.setOrdId(groupBean.getFloorPosition()+"","0",position+"");
                    tracker.setMatId("我的资产",jsonObject.get("title").getAsString());
                    tracker.reportClick("jdgp_mine","jdgp_mine_floorclick");
                } catch (Exception e) {

                }
            }
        });

    }
}
