/*
 * Builds the system notice screen: it inflates its layout and wires a list adapter, a presenter
 * with its model, the header buttons and the refresh callbacks. The callbacks set pageIndex and
 * call the presenter. Reply pages return through the MsgCenterView methods and go to a
 * SystemInfoListUpdater on the UI thread. All state is held in public fields that those helper
 * classes read and write directly.
 */
package app.message.sysinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.SystemInfoAdapter;
import app.nav.FragmentRouter;
import app.feedback.RemindFragment;
import app.messagecenter.MsgCenterPresenter;
import app.messagecenter.MsgCenterView;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.MsgInfoBean;
import com.jd.jt2.app.vu.messagecenter.MsgCenterModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;

import java.util.List;

public class SystemInfoView extends FrameLayout implements MsgCenterView,
    View.OnClickListener {

  public Context context;


  public LinearLayout rightLayout;
  public TextView titleView;

  public LinearLayout emptyLayout;

  public Jt2RefreshLayout refreshLayout;
  public RecyclerView recyclerView;

  public SystemInfoAdapter adapter;
  public androidx.fragment.app.FragmentActivity activity;
  public MsgCenterPresenter presenter;

  public LinearLayout backLayout;

  /**
   * The page last requested; load-more asks for the next one. An article-read reply is applied as
   * this page: 1 replaces the list, and higher values append to it.
   */
  public int pageIndex = 1;

  public SystemInfoView(@NonNull androidx.fragment.app.FragmentActivity context) {
    super(context);

    this.activity = context;
    this.context = context;


    // Attaches the inflated layout to this view, which the findViewById calls below rely on.
    LayoutInflater.from(context).inflate(R.layout.system_info_vu, this, true);
    refreshLayout = findViewById(R.id.refresh_layout);


    backLayout = findViewById(R.id.ll_top_back);
    rightLayout = findViewById(R.id.ll_top_right);
    titleView = findViewById(R.id.tv_top_title);
    TextView right = findViewById(R.id.tv_top_right);
    emptyLayout = findViewById(R.id.layout_show_null);
    recyclerView = findViewById(R.id.rvSystemInfo);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    adapter = new SystemInfoAdapter(context);
    recyclerView.setAdapter(adapter);
    adapter.listener = new SystemInfoAdapterCallback(this);

    presenter = new MsgCenterPresenter();
    presenter.view = this;
    // A model is created only if the new presenter came without one.
    if (presenter.model == null) {
      presenter.model = new MsgCenterModel(presenter);
    }
    titleView.setText("系统通知");
    backLayout.setOnClickListener(this);
    rightLayout.setOnClickListener(this);

    // The callbacks call presenter.loadMessages, so they are set only after the presenter
    // exists.
    com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = this.refreshLayout;
    refresh.setOnRefreshListener(new SystemInfoRefreshCallback(this));
    refresh.setOnLoadMoreListener(new SystemInfoLoadMoreCallback(this));

  }

  @Override
  public void setSystemInfoList(List<MsgInfoBean> list) {
    // Reads pageIndex when the reply arrives, not when it was requested, so a refresh made in
    // between makes this reply replace the list.
    setSystemInfoList(list, pageIndex);
  }

  @Override
  public void setSystemInfoList(List<MsgInfoBean> list, int pageNum) {
    // The updater touches views, so it goes through runOnUiThread, which runs it at once on the UI
    // thread and queues it from any other thread.
    activity.runOnUiThread(new SystemInfoListUpdater(this, list, pageNum));
  }

  @Override
  public void onClick(View view) {
    switch ((view.getId())) {
      case R.id.ll_top_back:
        // Sends the system notice type code, as a string, before leaving the screen through the
        // router's back stack.
        presenter.markRead("3");
        FragmentRouter.getInstance(activity).popBack();
        break;
      case R.id.ll_top_right:
        RemindFragment remindFragment = new RemindFragment();
        // Opens RemindFragment in manager_root under an empty tag.
        FragmentRouter.getInstance(activity).replaceFragment(R.id.manager_root, remindFragment, "");
        break;
      // Only the two header layouts register this listener, so no other id is expected here.
      default:
        break;
    }
  }


}
