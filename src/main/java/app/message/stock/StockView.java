/*
 * Builds the stock reminder message screen: it inflates its layout and wires the list adapter, a
 * presenter with its model, the header texts and buttons, the refresh callbacks and a touch
 * listener. The callbacks set pageIndex and call the presenter. Reply pages arrive through the
 * MsgCenterView methods and are handed to a StockListUpdater on the UI thread. All state is in
 * public fields that the helper classes use directly.
 */
package app.message.stock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.StockMsgAdapter;
import app.nav.FragmentRouter;
import app.feedback.RemindFragment;
import app.messagecenter.MsgCenterPresenter;
import app.messagecenter.MsgCenterView;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.MsgInfoBean;
import com.jd.jt2.app.vu.messagecenter.MsgCenterModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;

import java.util.List;

public class StockView extends FrameLayout implements View.OnClickListener, MsgCenterView {

  public Context context;

  public LinearLayout rightLayout;
  public TextView titleView;
  public TextView rightTextView;
  public LinearLayout emptyLayout;
  public RecyclerView stockList;
  public StockMsgAdapter adapter;
  public Jt2RefreshLayout refreshLayout;
  public androidx.fragment.app.FragmentActivity activity;

  /**
   * The page last requested; load-more asks for the next one. An article-read reply is applied as
   * this page: 1 replaces the list, and higher values append to it.
   */
  public int pageIndex = 1;

  public MsgCenterPresenter presenter;
  public LinearLayout backLayout;

  public StockView(@NonNull androidx.fragment.app.FragmentActivity context) {
    super(context);

    this.context = context;
    this.activity = context;

    // Attaches the layout to this view, so the findViewById calls below can find its children.
    LayoutInflater.from(context).inflate(R.layout.message_stock_vu, this, true);

    refreshLayout = findViewById(R.id.refresh_layout);


    backLayout = findViewById(R.id.ll_top_back);
    rightLayout = findViewById(R.id.ll_top_right);
    titleView = findViewById(R.id.tv_top_title);
    rightTextView = findViewById(R.id.tv_top_right);
    emptyLayout = findViewById(R.id.layout_show_null);
    stockList = findViewById(R.id.rvStock);

    stockList.setLayoutManager(new LinearLayoutManager(context));
    adapter = new StockMsgAdapter(this.context);
    stockList.setAdapter(adapter);
    adapter.listener = new StockAdapterCallback(this);
    presenter = new MsgCenterPresenter();
    presenter.view = this;
    // Builds a model only when the new presenter has none.
    if (presenter.model == null) {
      presenter.model = new MsgCenterModel(presenter);
    }
    titleView.setText("自选股提醒");
    rightTextView.setText("设置");
    rightTextView.setTextColor(this.context.getColor(R.color.black65_night));

    backLayout.setOnClickListener(this);
    rightLayout.setOnClickListener(this);
    // The callbacks call presenter.loadMessages, so they are set only after the presenter
    // exists.
    com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = this.refreshLayout;
    refresh.setOnRefreshListener(new StockRefreshCallback(this));
    refresh.setOnLoadMoreListener(new StockLoadMoreCallback(this));
    // The listener returns false, so the list keeps its own touch handling.
    this.stockList.setOnTouchListener(new StockTouchListener(this));
  }

  @Override
  public void onClick(View view) {
    switch ((view.getId())) {
      case R.id.ll_top_back:
        // Sends the stock type code as a string before popping the back stack.
        presenter.markRead("4");
        FragmentRouter.getInstance(activity).popBack();
        break;
      case R.id.ll_top_right:
        RemindFragment remindFragment = new RemindFragment();
        // Opens RemindFragment in manager_root with an empty tag.
        FragmentRouter.getInstance(activity).replaceFragment(R.id.manager_root, remindFragment, "");
        break;
      default:
        break;
    }
  }

  @Override
  public void setSystemInfoList(List<MsgInfoBean> list) {
    // Takes pageIndex as it is when the reply arrives, so a refresh made in between turns this
    // reply into a replacement.
    setSystemInfoList(list, pageIndex);
  }

  @Override
  public void setSystemInfoList(List<MsgInfoBean> list, int pageNum) {
    // Posts the updater because it changes views; runOnUiThread runs it at once if already on the
    // UI thread.
    activity.runOnUiThread(new StockListUpdater(this, list, pageNum));
  }

}
