/*
 * Shows a video's comment list and lets the user post a comment, reply to one, or load more
 * replies. A single EditPopupWindow serves every kind of input. replyParentId, replyCommentId and
 * currentType are set just before it opens and read back when text arrives, so the most recent tap
 * decides what the next submission replies to. Both submissions and reply loading go through the
 * presenter and model of the player obtained by casting parentListener to
 * VodPlayerView.TopicHolder. TopicItemDecoration and TopicScrollListener read this fragment's
 * context, topics and totalCount.
 */
package app.oblera.vod.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.VodTopicAdapter;
import app.config.ApiUrls;
import app.live.share.EditPopupWindow;
import app.live.vod.CommentResponseConsumer;
import app.live.vod.VodPlayerView;
import app.live.vod.VodPresenter;
import app.ui.listener.ItemEventListener;
import app.ui.listener.ResultMarker;
import app.net.StringHelper;
import app.stock.optional.MessageCallback;
import app.util.ApiClient;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.VodTopicBean;
import com.jd.jt2.app.bean.VodTopicResponseBean;
import com.jd.jt2.app.vu.oblera.vod.VodModel;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VodTopicFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = VodTopicFragment.class.getSimpleName();
    public Context context;
    /**
     * TopicScrollListener compares the size of this list with totalCount to decide whether more
     * pages remain.
     */
    public List<VodTopicBean> topics = new ArrayList<>();
    public long totalCount;
    public EditPopupWindow dialog;
    /**
     * Set to 0 by the bottom bar, 1 by a long press and 2 by an item's reply action.
     */
    public int currentType = 0;
    public String replyParentId, replyCommentId;
    public VodTopicAdapter adapter;
    public RecyclerView topicList;
    public TextView topicCountView;
    public ConstraintLayout bottomBar;
    /**
     * Holds the index of the row last clicked to load more replies; stays -1 until then.
     */
    public int selectedPosition = -1;

    public ResultMarker parentListener;

    public VodTopicFragment(Context context, ResultMarker listener) {
        this.context = context;
        this.parentListener = listener;
    }

    public VodTopicFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vod_topic, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        topicList = view.findViewById(R.id.rv_list);
        topicCountView = view.findViewById(R.id.tv_topic_cnt);
        bottomBar = view.findViewById(R.id.cl_bottom_tv);

        // Cleared so that a recreated view starts without rows from a previous one.
        topics.clear();
        if (null != context) {
            adapter = new VodTopicAdapter(context, itemListener);
            LinearLayoutManager layout = new LinearLayoutManager(null, RecyclerView.VERTICAL, false);
            topicList.setHasFixedSize(true);
            topicList.setNestedScrollingEnabled(false);
            // Keeps up to 300 off-screen rows cached before they go back to the recycled pool.
            topicList.setItemViewCacheSize(300);
            topicList.setLayoutManager(layout);
            topicList.setAdapter(adapter);
            topicList.addItemDecoration(new TopicItemDecoration(this));
        }

        bottomBar.setOnClickListener(this);

        topicList.addOnScrollListener(new TopicScrollListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_bottom_tv:
                // Clearing both ids makes the next submission a top-level comment rather than a
                // reply.
                replyParentId = null;
                replyCommentId = null;
                showInputDialog(0, "");
                break;
            default: break;
        }
    }

    /**
     * The dialog is created on first use and then reused across calls. state is recorded in
     * currentType, and editHint is passed to dialog.show.
     */
    public final void showInputDialog(int state, String editHint) {
        if (null == dialog && null != context) {
            dialog = new EditPopupWindow((Activity) context);
            dialog.helper = inputListener;
        }

        if (state != this.currentType) {
            currentType = state;
        }

        // the popup is dismissed when the login check fails, else it opens
        if (null != dialog && !AppApplication.instance.requireLogin(dialog.activity)) {
            dialog.dismiss();
        } else if (null != dialog) {
            dialog.show(editHint);
        }
    }

    public MessageCallback inputListener = new MessageCallback() {
        @Override
        public void onMessage(String res) {
            if (null == res)
                return;

            if (null == parentListener)
                return;

            // Both ids are read at submit time, so they reflect the last onSubmit, onItemLongClick
            // or bottom-bar tap.
            String parent = replyParentId;
            String reply = replyCommentId;

            VodPlayerView vodPlayer = ((VodPlayerView.TopicHolder) parentListener).playerView;
            if (null != vodPlayer.presenter)
                vodPlayer.presenter.sendComment(res, vodPlayer.vodBean.getTrainingId(), parent, reply, 2);
        }
    };

    public ItemEventListener itemListener = new ItemEventListener() {
        @Override
        public void onSubmit(String commentId, String parentId, String userName) {
            // The ids cross over here: commentId is later sent as "parentId" and parentId as
            // "firstLevelId", via sendComment's first and reply arguments.
            replyParentId = commentId;
            replyCommentId = parentId;
            showInputDialog(2, userName);
        }

        @Override
        public void onItemClick(View v, int id, int pageIndex) {
            if (null == parentListener)
                return;

            selectedPosition = id;
            // id indexes topics directly; an id outside the list throws IndexOutOfBoundsException.
            String firstLevelId = topics.get(id).getCommentId();
            VodPlayerView vodPlayer = ((VodPlayerView.TopicHolder) parentListener).playerView;

            VodPresenter presenter = vodPlayer.presenter;
            if (presenter != null) {
                String trainingId = vodPlayer.vodBean.getTrainingId();
                VodModel model = presenter.model;
                if (model != null) {
                    // request the next page of replies to this comment
                    NetModel.RequestModel baseRequest = new NetModel.RequestModel();
                    StringBuilder builder = new StringBuilder();
                    String tag = ApiUrls.TAG;
                    Class<VodTopicResponseBean.CommentListResponse> responseClass = VodTopicResponseBean.CommentListResponse.class;
                    // pageIndex from the adapter and the fixed size "10" go through
                    // StringHelper.addParams with the keys "pageNum" and "pageSize", next to the
                    // clicked row's commentId as "firstLevelId".
                    NetModel.RequestModel request = StringHelper.addParams(pageIndex,
                            StringHelper.setRequestUrl(builder, ApiUrls.baseUrl, "/customer/app/videoVod/getMoreComments",
                                    baseRequest).addParam("firstLevelId", firstLevelId).addParam("objectSource", "2"),
                            "pageNum", "pageSize", "10").addParam("commentObjectId", trainingId);
                    // The response is mapped to CommentListResponse and handed to
                    // CommentResponseConsumer for this model; errors go to model.errorConsumer.
                    StringHelper.queryWithMapper(responseClass, ApiClient.INSTANCE, request, null).subscribeOn(Schedulers.io())
                            .subscribe(new CommentResponseConsumer(model), model.errorConsumer, Functions.EMPTY_ACTION);
                }
            }
        }

        @Override
        public void onItemLongClick(View v, int id) {
            // Both ids take the pressed row's commentId, so the reply is sent with equal
            // "parentId" and "firstLevelId". The input opens with that row's user name and
            // currentType 1.
            replyParentId = topics.get(id).getCommentId();
            replyCommentId = topics.get(id).getCommentId();
            showInputDialog(1, topics.get(id).getUserName());
        }
    };
}
