/*
 * Shows the user's apps in a vertical list edited through ManagerEditAdapter. The constructor
 * wires a ManagerPresenter to this view with a ManagerEditModel and sets up the list. Results
 * arrive through showApps, which sends message 1601 to the handler instead of touching views
 * directly. Handling 1601 hides the progress bar and replaces MyAppsCache.favoriteGrids with
 * clones of the received items. It then rebuilds the adapter's lists from a copy of those clones.
 * Message 1600 instead appends clones of this view's own apps field to the adapter.
 */
package app.manage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.musiclist.marker.Marker;
import app.net.StringHelper;
import app.ui.adapter.ManagerEditAdapter;
import app.util.MyAppsCache;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.MyAppsDataBean;
import com.jd.jt2.app.vu.appmanage.managerfinish.ManagerEditModel;

import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class ManagerView extends FrameLayout implements AppsListView {
    public static final String TAG = ManagerView.class.getSimpleName();

    public List<MyAppsDataBean.GridDataBean> apps = new ArrayList<>();
    public Context context;
    public ManagerPresenter presenter;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public boolean loaded;
    public ManagerEditAdapter adapter;

    public ManagerView(@NonNull Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.home_review_item, this, true);
        recyclerView = findViewById(R.id.recycle_view);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        presenter = new ManagerPresenter();
        presenter.view = this;

        if (presenter.model == null) {
            presenter.model = new ManagerEditModel(presenter);
        }
        adapter = new ManagerEditAdapter(this.context);

        LinearLayoutManager llManager = new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llManager);

        StringHelper.setDefaultAnimator(recyclerView);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        // The adapter's presenter field gets a ManagerViewListener wrapping this view, not the
        // ManagerPresenter.
        adapter.presenter = new ManagerViewListener(this);
    }

    /**
     * The no-argument Handler binds to the looper of the thread running this initializer, which is
     * the thread constructing the view, so all data changes run there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1600:
                    for (MyAppsDataBean.GridDataBean item : apps) {
                        // allItems is not cleared first, so each 1600 message adds another clone
                        // of every app. The adapter holds clones, not the objects in apps.
                        adapter.allItems.add(item.clone());
                    }

                    adapter.rebuildLists(false);
                    adapter.notifyDataSetChanged();
                    break;

                case 1601:
                    List<MyAppsDataBean.GridDataBean> fullList1 = (List<MyAppsDataBean.GridDataBean>) msg.obj;
                    if (progressBar.getVisibility() == View.VISIBLE) {
                        progressBar.setVisibility(View.GONE);
                    }
                    List<MyAppsDataBean.GridDataBean> allGrids = MyAppsCache.allGrids;
                    fullList1.size();
                    // The shared cache is emptied and refilled with clones of the received list.
                    // msg.obj is the presenter's own apps list, so the cache does not hold the
                    // presenter's item objects.
                    MyAppsCache.favoriteGrids.clear();
                    for (MyAppsDataBean.GridDataBean item : fullList1) {
                        MyAppsCache.favoriteGrids.add(item.clone());
                    }
                    MyAppsCache.favoriteGrids.size();
                    //列表数据更新后通知适配器更新
                    adapter.hiddenItems.clear();
                    adapter.selectedItems.clear();
                    adapter.allItems.clear();
                    List<MyAppsDataBean.GridDataBean> fullList = MyAppsCache.allGrids;
                    ArrayList<MyAppsDataBean.GridDataBean> fullList2 = new ArrayList<MyAppsDataBean.GridDataBean>();
                    fullList2.addAll(MyAppsCache.favoriteGrids);
                    fullList2.size();
                    adapter.allItems = fullList2;
                    adapter.rebuildLists(true);
                    // The refresh is posted as a later message on the adapter's handler rather
                    // than run inside this branch.
                    adapter.handler.post(adapter.refreshTask);
                    break;

            }
        }
    };


    @Override
    public void showApps(List<MyAppsDataBean.GridDataBean> apps) {
        // Message.obtain takes a message from the pool. obj carries the list itself, not a copy,
        // so the 1601 branch reads whatever the list holds when the message is handled.
        Message message = Message.obtain();
        message.obj = apps;
        message.what = 1601;
        handler.sendMessage(message);
    }
}
