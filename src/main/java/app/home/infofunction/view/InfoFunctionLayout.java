/*
 * Builds and runs the article list screen for one column. The constructor reads the column code
 * and name from the launching intent, connects a presenter to a model, sets up the list and its
 * refresh and load-more listeners, then loads page one. The listeners and reload share pageNum,
 * timeStamp and topInfoIds with this layout. showArticles uses pageNum to decide whether a
 * delivered page replaces the list or extends it.
 */
package app.home.infofunction.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.ArticleNewsAdapter;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.NewsArticleBean;
import com.jd.jt2.app.vu.home.homeinfofunction.HomeInfoFunctionModel;
import com.jd.jt2.lib.widget.Jt2RefreshLayout;
import com.jd.jt2.lib.widget.MineLinearLayoutManager;

import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

public class InfoFunctionLayout extends FrameLayout implements InfoFunctionView  {

    public Activity activity;
    public Context context;

    public RecyclerView recyclerView;//列表
    public Jt2RefreshLayout refreshLayout;
    public me.drakeet.multitype.MultiTypeAdapter adapter;
    public List<NewsArticleBean> articles;

    public LinearLayout backLayout;
    public TextView titleView;

    public String funcCode;//文章栏目id
    public String funcName;//栏目名称
    /**
     * Seconds since the epoch, set by reload; load-more reuses it so every page of one listing
     * sends the same value.
     */
    public long timeStamp;
    /**
     * Page to request next; 1 makes showArticles replace the list, higher values append to it.
     */
    public int pageNum = 1;
    /**
     * Created empty here and sent unchanged with every request.
     */
    public List<String> topInfoIds = new ArrayList<>();

    public HomeInfoFunctionPresenter presenter;

    public InfoFunctionLayout(@NonNull Activity activity) {
        super(activity);

        this.activity = activity;
        this.context = activity;

        LayoutInflater.from(activity).inflate(R.layout.home_info_function_vu, this, true);

        funcCode = activity.getIntent().getStringExtra("funcCode");
        funcName = activity.getIntent().getStringExtra("funcName");

        presenter = new HomeInfoFunctionPresenter();
        // The view must be set before any load, because the result task drops pages when the
        // presenter has no view.
        presenter.view = this;
        if (presenter.model == null) {
            // The model gets the presenter so callbacks that hold only the model can reach
            // presenter.view.
            presenter.model = new HomeInfoFunctionModel(presenter);
        }

        titleView = findViewById(R.id.tv_top_title);
        backLayout = findViewById(R.id.ll_top_back);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);

        //初始化
        articles = new ArrayList<>();
        adapter = new me.drakeet.multitype.MultiTypeAdapter();
        adapter.register(NewsArticleBean.class, new ArticleNewsAdapter(context));

        MineLinearLayoutManager linearLayoutManager = new MineLinearLayoutManager(context, RecyclerView.VERTICAL, false);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 100 off-screen rows built, trading memory for fewer rebinds.
        recyclerView.setItemViewCacheSize(100);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        //监听
        backLayout.setOnClickListener(new BackClickListener(this));
        refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));

        titleView.setText(funcName);

        // Runs last, after the model exists, because loadInfoList sends nothing while the model is
        // null.
        reload();
    }

    public final void reload(){
        pageNum = 1;
        // Integer division drops the milliseconds, e.g. 1000123 ms becomes 1000 s.
        timeStamp = System.currentTimeMillis() / 1000;
        presenter.loadInfoList(funcCode,timeStamp,topInfoIds,pageNum,10);
    }

    @Override
    public void showArticles(List<NewsArticleBean> newArticles) {
        // Page 1 comes from reload, so the old rows are discarded and the pull refresh is ended.
        if(pageNum == 1){
            articles.clear();
            articles.addAll(newArticles);
            adapter.setItems(articles);
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
        }else{
            articles.addAll(newArticles);
            adapter.setItems(articles);
            adapter.notifyDataSetChanged();
            // An empty later page stops further load-more; pageNum keeps its increased value.
            if(newArticles.size() == 0){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                refreshLayout.finishLoadMore();
            }
        }
    }



}
