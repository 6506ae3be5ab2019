/*
 * Builds a frame that holds a four-column grid of app items. The constructor inflates the layout
 * and wires an AppsPresenter to this view with a ManagerModel. It then sets up the RecyclerView
 * with a GridLayoutManager whose span sizes come from GridSpanSizeLookup, so items of view type 2
 * take one column and every other type fills a row. Change animations are turned off, so rebinding
 * an item does not animate.
 */
package app.home.grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.BaseView;
import app.net.StringHelper;
import app.ui.adapter.MyAppsAdapter;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.MyAppsDataBean;
import com.jd.jt2.app.vu.appmanage.manager.ManagerModel;

import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

public class VelleDexView extends FrameLayout implements BaseView {

    public List<MyAppsDataBean.GridDataBean> items = new ArrayList<>();
    public MyAppsAdapter adapter;
    public final Context context;
    public AppsPresenter presenter;
    public RecyclerView recyclerView;//界面应用列表

    public VelleDexView(@NonNull Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.home_review_item, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);


        presenter = new AppsPresenter();
        presenter.view = this;
        // The model is created only when the presenter has none, after presenter.view is set, and
        // it is handed the presenter.
        if (presenter.model == null) {
            presenter.model = new ManagerModel(presenter);
        }

        // The span count of 4 has to equal the value GridSpanSizeLookup returns for full-width
        // items, or those items stop filling a row.
        GridLayoutManager gManager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        gManager.setSpanSizeLookup(new GridSpanSizeLookup(this));
        recyclerView.setLayoutManager(gManager);

        adapter = new MyAppsAdapter(context);
        StringHelper.setDefaultAnimator(recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
    }
}
