/*
 * Builds the news message screen: it inflates its layout and wires a list adapter, a presenter
 * with its model, the header buttons and the refresh callbacks. The callbacks set pageIndex and
 * call the presenter. Each reply page comes back through the MsgCenterView methods and goes to a
 * NewsListUpdater on the UI thread. All state sits in public fields that those helper classes read
 * and write directly.
 */
package app.message.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.NewsAdapter;
import app.nav.FragmentRouter;
import app.feedback.RemindFragment;
import app.messagecenter.MsgCenterPresenter;
import app.messagecenter.MsgCenterView;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.MsgInfoBean;
import com.jd.jt2.app.vu.messagecenter.MsgCenterModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;

import java.util.List;

public class NewsView extends FrameLayout implements View.OnClickListener, MsgCenterView {

    @Override
    public void setSystemInfoList(List<MsgInfoBean> list) {
        // Reads pageIndex when the reply arrives, not when it was requested, so a refresh made in
        // between makes this reply replace the list.
        setSystemInfoList(list, pageIndex);
    }

    @Override
    public void setSystemInfoList(List<MsgInfoBean> list, int pageNum) {
        // The updater touches views, so it goes through runOnUiThread, which runs it at once when
        // already on the UI thread and queues it otherwise.
        activity.runOnUiThread(new NewsListUpdater(this, list, pageNum));
    }

    @Override
    public void onClick(View view) {
        switch ((view.getId())) {
            case R.id.ll_top_back:
                // Sends the news type code, as a string, before leaving the screen through the
                // router's back stack.
                presenter.markRead("2");
                FragmentRouter.getInstance(activity).popBack();
                break;
            case R.id.ll_top_right:
                RemindFragment fragment = new RemindFragment();
                // Opens RemindFragment in manager_root under an empty tag.
                FragmentRouter.getInstance(activity).replaceFragment(R.id.manager_root, fragment, "");
                break;
        }
    }

  public Context context;


  public androidx.fragment.app.FragmentActivity activity;


  /**
   * The page last requested; load-more asks for the next one. An article-read reply is applied as
   * this page: 1 replaces the list, and higher values append to it.
   */
  public int pageIndex = 1;


  public TextView titleView;
  public LinearLayout backLayout;
  public LinearLayout rightLayout;
  public LinearLayout emptyLayout;

  public RecyclerView recyclerView;
  public MsgCenterPresenter presenter;
  public NewsAdapter adapter;


  public Jt2RefreshLayout refreshLayout;


  public NewsView(@NonNull androidx.fragment.app.FragmentActivity context) {
    super(context);
    this.context = context;
    this.activity = context;

    // Attaches the inflated layout to this view, which the findViewById calls below depend on.
    LayoutInflater.from(context).inflate(R.layout.news_vu, this, true);

    refreshLayout = findViewById(R.id.refresh_layout);


    backLayout = findViewById(R.id.ll_top_back);
    rightLayout = findViewById(R.id.ll_top_right);
    recyclerView = findViewById(R.id.rvNews);
    titleView = findViewById(R.id.tv_top_title);
    TextView rightTextView = findViewById(R.id.tv_top_right);
    emptyLayout = findViewById(R.id.layout_show_null);


    presenter = new MsgCenterPresenter();
    presenter.view = this;
    // A model is made only if the new presenter came without one.
    if (presenter.model == null) {
      presenter.model = new MsgCenterModel(presenter);
    }
    titleView.setText("资讯新闻");

    adapter = new NewsAdapter(this.context);
    recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
    recyclerView.setAdapter(adapter);


    adapter.listener = new NewsAdapterCallback(this);

    backLayout.setOnClickListener(this);
    rightLayout.setOnClickListener(this);
    // The callbacks call presenter.loadMessages, so they are set only after the presenter
    // exists.
    com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = this.refreshLayout;
    refresh.setOnRefreshListener(new NewsRefreshCallback(this));
    refresh.setOnLoadMoreListener(new NewsLoadMoreCallback(this));
  }
}
