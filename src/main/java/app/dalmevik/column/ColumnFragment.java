/*
 * Shows a column page: one related gag in a header block and a paged list of gags below it, both
 * fetched for the prizeId passed in the arguments. initContent wires a ColumnPresenter to this
 * fragment, binds the views and starts both requests. The related gag is fetched here through the
 * presenter's model, and the list through ColumnPresenter.loadGags. Results come back through
 * showGags and showGagsList, which only queue messages 800 and 801 on handler, so every view
 * change happens in handleMessage on the handler's Looper thread. onDestroyView drops queued
 * messages so none reach the views afterwards.
 */
package app.dalmevik.column;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiUrls;
import app.common.event.NativeCommand;
import app.dialog2.DividerItemDecoration;
import app.net.StringHelper;
import app.ui.adapter.TaurusPageAdapter;
import app.util.ApiClient;
import app.util.CommonUtils;
import app.util.ImageUtils;
import app.web.fragment.LazyLoadFragment;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.TaurusGagsBean;
import com.jd.jt2.app.bean.TaurusGagsResponseBean;
import com.jd.jt2.app.vu.dalmevik.column.TaurusColumnModel;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

@SuppressLint("HandlerLeak")
public class ColumnFragment
    extends LazyLoadFragment
    implements ColumnView
{

    public static final String TAG = ColumnFragment.class.getSimpleName();
    
    public TaurusPageAdapter adapter;
    /**
     * Last non-null related gag from message 800. GagsClickListener reads it when relationImage is
     * tapped, and it stays null until such a message arrives.
     */
    public TaurusGagsBean relationGags;
    public RecyclerView recyclerView;
    public ImageView relationImage;
    public ConstraintLayout relationInfoLayout;
    public ConstraintLayout allRelationLayout;
    public ColumnPresenter presenter;
    /**
     * Read from the "prizeId" argument in initContent and sent as objectId in both requests. It
     * stays null when there are no arguments.
     */
    public String prizeId;
    /**
     * Made with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs the fragment. Its messages carry results from request callbacks, which may
     * run on an RxJava io thread.
     */
    public final Handler handler = new Handler() {

        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message message) {
            super.handleMessage(message);
            int what = message.what;
            if (what == 800) {
                // relation gag loaded
                TaurusGagsBean data = (TaurusGagsBean) message.obj;
                // A null gag hides the whole related-info block rather than showing an empty
                // image.
                if(data == null)
                    relationInfoLayout.setVisibility(View.GONE);
                else
                {
                    relationInfoLayout.setVisibility(View.VISIBLE);
                    ImageUtils.loadTransformedImage(hostActivity, data.getCoverImgUrl(), relationImage, 4);
                    relationGags = data;
                }
            } else if (what == 801) {
                // a page of the gag list loaded
                List gags = (List) message.obj;
                // listNextFinish is posted on the "dalmeVik" bus for every page, empty or not, and
                // before any listNotNext.
                Observable<Object> observable = LiveEventBus.get("dalmeVik");
                NativeCommand command = NativeCommand.CUSTOM;
                observable.post(EventData.instance(command, "listNextFinish"));
                if(CommonUtils.isEmptyList(gags))
                {
                    // Only an empty first page hides the list block. For example, if page 1 had
                    // items and page 2 comes back empty, the page 1 items stay visible and only
                    // listNotNext is posted.
                    if(pageNum == 1)
                        allRelationLayout.setVisibility(View.GONE);
                    LiveEventBus.get("dalmeVik").post(EventData.instance(command, "listNotNext"));
                } else
                {
                    allRelationLayout.setVisibility(View.VISIBLE);
                    // pageNum is passed with the items so the adapter gets the page they belong
                    // to.
                    adapter.updateItems(gags, pageNum);
                }
            }
        }
    };
    /**
     * Page sent to loadGags and checked in handleMessage. The constructor sets it to 1.
     */
    public int pageNum;

    public ColumnFragment() {
        pageNum = 1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending message and callback, so a late 800 or 801 can't
        // reach views that are gone.
        handler.removeCallbacksAndMessages(null);
        if(presenter != null)
            presenter.destroy();
    }

    @Override
    public void showGags(TaurusGagsBean data) {
        Message message = handler.obtainMessage(800, data);
        handler.sendMessage(message);
    }

    @Override
    public void showGagsList(List<TaurusGagsBean> list) {
        Message message = handler.obtainMessage(801, list);
        handler.sendMessage(message);
    }

    @Override
    public void initContent() {
        // The presenter needs its view and model before any request, because the tasks find the
        // view through the model's presenter.
        ColumnPresenter columnPresenter = new ColumnPresenter();
        presenter = columnPresenter;
        columnPresenter.view = this;
        if(columnPresenter.model == null) {
            columnPresenter.model = columnPresenter.createModel();
        }
        Bundle arguments = this.getArguments();
        if(arguments != null) {
            prizeId = arguments.getString("prizeId");
        }
        // getView() must already return the layout inflated by createView, or these lookups throw.
        recyclerView = (RecyclerView)getView().findViewById(R.id.recyclerView);
        relationImage = (ImageView)getView().findViewById(R.id.ivRelation);
        relationInfoLayout = (ConstraintLayout)getView().findViewById(R.id.clRelationInfo);
        allRelationLayout = (ConstraintLayout)getView().findViewById(R.id.clAllRelation);
        adapter = new TaurusPageAdapter(hostActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        int i = hostActivity.getColor(R.color.color_line);
        recyclerView.addItemDecoration(new DividerItemDecoration(hostActivity, 1, i, 1.0F));
        relationImage.setOnClickListener(new GagsClickListener(this));
        String objectId = prizeId;
        // Without a model, no header request is made. The list is still requested through
        // loadGags, which makes the same check.
        BaseModel baseModel = presenter.model;
        if(baseModel != null) {
            // load the related gag shown above the list
            TaurusColumnModel taurusColumnModel = (TaurusColumnModel) baseModel;
            Class<TaurusGagsResponseBean> beanClass = TaurusGagsResponseBean.class;
            // The related-gag request sends functionType "1", and the list request below sends
            // "5". Both send prizeId as objectId.
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.COLUMN_GAGS).addParam("objectId", objectId)
                    .addParam("functionType", "1");
            // Runs on an io thread. Success goes to ColumnGagsConsumer and errors go to the
            // model's errorConsumer.
            StringHelper.queryWithMapper(beanClass, ApiClient.INSTANCE, requestModel, null).subscribeOn(Schedulers.io())
                    .subscribe(new ColumnGagsConsumer(taurusColumnModel), taurusColumnModel.errorConsumer, Functions.EMPTY_ACTION);
        }
        // Requests page pageNum with ten items per page, for example page 1 of size 10 on first
        // load.
        presenter.loadGags(pageNum, 10, prizeId, "5");
    }

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fg_home_taurus_column, container, false);
	}

}
