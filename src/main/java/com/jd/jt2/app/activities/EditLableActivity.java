/*
 * Lets the user arrange home channels in a four-column grid and save the order. onCreate builds
 * the presenter and its model, fills the adapter with two header rows, spaces the grid from the
 * screen width, attaches drag handling, then requests the channel list. showChannelData, the
 * EditLableView callback, rebuilds displayChannels as title, selected channels, recommend header,
 * then unselected channels. Tapping the right-hand "完成" sends the selected channels' funcCodes in
 * display order. onTokenInvalid and onUpdateFailed both close the screen.
 */
package com.jd.jt2.app.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.HomeChannelAdapter;
import app.activity.events.BaseActivity;
import app.activity.events.EditLabelSpanLookup;
import app.ui.decoration.DashedSeparatorDecoration;
import app.ui.decoration.GridSpacingDecoration;
import c.a.a.a.editlable.EditLableLoadErrorConsumer;
import c.a.a.a.editlable.EditLablePresenter;
import c.a.a.a.editlable.EditLableResultConsumer;
import c.a.a.a.editlable.EditLableView;
import c.a.a.a.editlable.UpdateLableLoadErrorConsumer;
import c.a.a.a.editlable.UpdateLableResultConsumer;
import app.config.ApiUrls;
import app.common.event.NativeCommand;
import app.util.AppConfig;
import app.util.CommonUtils;
import app.util.NetworkClient;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.HomeChannelBean;
import com.jd.jt2.app.vu.editlable.EditLableModel;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.model.NetModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import androidx.recyclerview.widget.ItemTouchHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EditLableActivity extends BaseActivity implements HomeChannelAdapter.EditCallback,
        View.OnClickListener, EditLableView {

    /**
     * Created in onCreate with its view set to this activity, and destroyed in onDestroy.
     */
    public EditLablePresenter presenter;
    public RecyclerView recyclerView;
    public HomeChannelAdapter adapter;
    /**
     * Rows the adapter draws, in order: title header, selected channels, recommend header,
     * unselected channels. Header rows have isChannel false and channel rows true, which the save
     * loop in onClick depends on.
     */
    public List<HomeChannelBean> displayChannels;
    /**
     * Reassigned, not refilled, by showChannelData to the lists the caller passes in.
     */
    public List<HomeChannelBean> selectedChannels;
    public List<HomeChannelBean> unselectedChannels;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editlable);
        applyStatusBarStyle();

        initBackButton();
        setTitleText("编辑栏目");
        TextView tvRight = findViewById(R.id.tv_top_right);
        tvRight.setText("完成");
        tvRight.setOnClickListener(this);
        presenter = new EditLablePresenter();
        presenter.view = this;
        // The model is created only when absent. It may still be null afterwards, and the load
        // below is skipped in that case.
        if (presenter.model == null) {
            presenter.model = presenter.createModel();
        }
        recyclerView = findViewById(R.id.rv_list);

        changeActionBarHeight(findViewById(R.id.ll_root));
        displayChannels = new ArrayList<>();
        selectedChannels = new ArrayList<>();
        unselectedChannels = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new EditLabelSpanLookup(this));

        recyclerView.setLayoutManager(layoutManager);
        // Placeholder headers so the grid shows both section titles before any data arrives.
        // showChannelData rebuilds the list with the same two headers around the channels.
        displayChannels.add(new HomeChannelBean(4, R.layout.item_homechanneltitle, false));
        displayChannels.add(new HomeChannelBean(4, R.layout.item_homechannelrecom, false));
        adapter = new HomeChannelAdapter(topActivity, displayChannels, selectedChannels, unselectedChannels);
        // myChannelEnd starts at 0 because selectedChannels is still empty, and it is updated
        // again in showChannelData.
        adapter.fixedCount = 1;
        adapter.myChannelEnd = selectedChannels.size();
        adapter.editListener = this;
        recyclerView.setAdapter(adapter);

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Splits the width left after four 78dp items into five equal gaps, using integer
        // division. For example, if dp2px gives 234 on a 1080-pixel screen: (1080 - 936) / 5 = 28.
        int itemWidth = (width - (CommonUtils.dp2px(topActivity, 78.0F) * 4)) / (4 + 1);
        recyclerView.addItemDecoration(new GridSpacingDecoration(4, itemWidth));
        DashedSeparatorDecoration dashedSeparatorDecoration = new DashedSeparatorDecoration(adapter, 2);
        // ItemTouchHelper only accepts an ItemTouchHelper.Callback, so DashedSeparatorDecoration
        // must be one. Drag gestures go through it with the adapter.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dashedSeparatorDecoration);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // 加载栏目数据
        EditLableModel editLableModel = presenter.model;
        if (editLableModel != null) {
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.CHANNEL_LIST)
                    .addParam("funcCode", "004")
                    .addParam("token", AppConfig.cache.decodeString("token", ""));
            // The dialog is started before the request; the result and error consumers both
            // receive the same model.
            editLableModel.presenter.initDialog();
            // Network work runs on the io scheduler and the consumers run on the main thread, so
            // they may touch views. Completion does nothing.
            NetworkClient.INSTANCE.requestJson(requestModel).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new EditLableResultConsumer(editLableModel), new EditLableLoadErrorConsumer(editLableModel),
                            Functions.EMPTY_ACTION);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the top-right button is handled; other clicks fall through without action.
        switch (v.getId()) {
            // 编辑完成
            case R.id.tv_top_right:
                if (presenter.model != null) {
                    StringBuilder builder = new StringBuilder();
                    // 只收集第一个标题之后、第一个非栏目项之前的栏目
                    boolean inMyChannels = true;
                    // Starts at index 1 to skip the title header. Once a non-channel row has been
                    // seen, inMyChannels stays false, so unselected channels after the recommend
                    // header are never sent.
                    for (int c = 1; c < displayChannels.size(); c++) {
                        HomeChannelBean item = displayChannels.get(c);
                        if (item.isChannel && inMyChannels) {
                            builder.append(item.funcCode + ",");
                        } else {
                            inMyChannels = false;
                        }
                    }
                    // With no selected channels, no request is made and the screen stays open.
                    if (builder.length() != 0) {
                        // Drops the trailing comma. For rows [title, A, B, recom, C], the builder
                        // holds "A,B," and columns becomes "A,B".
                        String columns = builder.substring(0, builder.length() - 1);
                        EditLableModel editLableModel = presenter.model;
                        NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.UPDATE_CHANNEL)
                                .addParam("columns", columns)
                                .addParam("token", AppConfig.cache.decodeString("token", ""));
                        editLableModel.presenter.initDialog();
                        NetworkClient.INSTANCE.requestJson(requestModel).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                .subscribe(new UpdateLableResultConsumer(editLableModel),
                                        new UpdateLableLoadErrorConsumer(editLableModel), Functions.EMPTY_ACTION);
                    }
                }
                break;
        }
    }

    @Override
    public void showChannelData(List<HomeChannelBean> selectedChannels,
                                List<HomeChannelBean> unselectedChannels) {
        this.selectedChannels = selectedChannels;
        this.unselectedChannels = unselectedChannels;

        // Rebuilds from scratch, so rows added by earlier calls or drags are discarded.
        displayChannels.clear();
        displayChannels.add(new HomeChannelBean(4, R.layout.item_homechanneltitle, false));
        for (int c = 0; c < selectedChannels.size(); c++) {
            HomeChannelBean item = selectedChannels.get(c);
            // Only funcName, funcCode and linkUrl are copied into new beans; other fields of the
            // incoming items are not carried over.
            displayChannels.add(new HomeChannelBean(item.funcName, item.funcCode, item.linkUrl, 1, R.layout.item_homechannel, true));
        }
        displayChannels.add(new HomeChannelBean(4, R.layout.item_homechannelrecom, false));
        for (int c = 0; c < unselectedChannels.size(); c++) {
            HomeChannelBean item = unselectedChannels.get(c);
            displayChannels.add(new HomeChannelBean(item.funcName, item.funcCode, item.linkUrl, 1, R.layout.item_homechannel, true));
        }
        // With three selected channels this is 3, which places them at rows 1 to 3 and the
        // recommend header at row 4.
        adapter.myChannelEnd = selectedChannels.size();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTokenInvalid() {
        // Closes without posting any event to the home screen.
        finish();
    }

    @Override
    public void onUpdateFailed() {
        // Posts a CUSTOM event carrying "updateLableOk" on the "HomeFragment" key before closing,
        // so observers of that key hear it every time this callback runs.
        LiveEventBus.get("HomeFragment").post(EventData.instance(NativeCommand.CUSTOM, "updateLableOk"));
        finish();
    }

    // 使 ItemDecoration 的偏移失效并重新布局
    public void refreshItemDecorations() {
        RecyclerView recyclerView = this.recyclerView;
        // With no decorations there are no offsets to recompute, so invalidation is skipped.
        if (recyclerView.getItemDecorationCount() != 0) {
            recyclerView.invalidateItemDecorations();
        }
    }
}
