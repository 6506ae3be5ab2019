/*
 * Handles a tap on a recommended-video item. It stores the tapped view and position on the
 * fragment, then requests the training URL with that item's infoId when the presenter has a model.
 * The response is parsed as a BaseResponseBean and delivered to a BaseResponseHandler built around
 * the fragment's VideoRecommendModel.
 */
package app.home.video.recommend;

import android.view.View;

import app.ui.recycler.BaseRecyclerAdapter.OnItemClickListener;
import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.util.ApiClient;
import app.net.StringHelper;

import com.jd.jt2.app.bean.BaseResponseBean;
import com.jd.jt2.app.vu.homevideo.recommend.VideoRecommendModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RecommendItemClickListener implements OnItemClickListener
{
    public final VideoRecommendFragment fragment;

    public RecommendItemClickListener(final VideoRecommendFragment fragment)
    { // 构造方法
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final View view, final int position)
    { // 项目被点击时调用

        // 记录被点击的View对象
        fragment.unusedView = view;

        // 设置当前项目索引
        fragment.currentIndex = position;

        final BasePresenter presenter = fragment.presenter;

        // 获取点击项目的信息ID
        final String InfoId = fragment.visibleLiveList.get(position).infoId;

        // 根据信息ID发起请求
        final BaseModel baseModel = presenter.model;
        // Without a model no request is sent, but the view and index recorded above still stay
        // set.
        if (baseModel != null)
        {
            final VideoRecommendModel model = (VideoRecommendModel) baseModel;
            final NetModel.RequestModel request = new NetModel.RequestModel().url(ApiUrls.TRAINING_URL)
                    .addParam("trainingId", InfoId);
            StringHelper.queryWithMapper(BaseResponseBean.class, ApiClient.INSTANCE, request, null)
                    .subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
                    .subscribe(new BaseResponseHandler(model), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        }
    }
}
