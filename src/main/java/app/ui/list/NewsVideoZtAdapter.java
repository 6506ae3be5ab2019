/*
 * Binds a feed item that holds a horizontal strip of videos. On each bind it sets up the inner
 * RecyclerView and gives it a fresh NewsVideoAdapter2 over the bean's video list. It also wires
 * the item-click and "more" listeners. openLive maps a training type to a toast or a video jump
 * using the binder's context.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.recycler.BaseRecyclerAdapter;
import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.NewsVideoZTBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * NewsVideoZtAdapter
 * 视频横向适配器
 */

public class NewsVideoZtAdapter extends ItemViewBinder {

	/**
	 * Context for resources, toasts and navigation. Child listeners and adapters read it through
	 * this binder.
	 */
	public Context context;

	public NewsVideoZtAdapter(Context context){
		this.context = context;
	}


	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
		NewsVideoZtHolder videoZtHolder = (NewsVideoZtHolder) holder;
		NewsVideoZTBean bean = (NewsVideoZTBean)data;

		// 12dp converted to pixels for the current screen density. It is the gap handed to the
		// item decoration.
		int dp2px = CommonUtils.dp2px(context,12);
		// Recycled holders already have a layout manager. Only a holder that has none gets the
		// manager and the decoration, so rebinding does not stack extra spacing.
		if(videoZtHolder.videoRecycler.getLayoutManager() == null){
			LinearLayoutManager layoutManager = new LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false);
			videoZtHolder.videoRecycler.setLayoutManager(layoutManager);
			videoZtHolder.videoRecycler.addItemDecoration(new SpacingItemDecoration(this, dp2px));
		}
		// With focus off, the inner list cannot take focus. With nested scrolling off, it does not
		// pass nested scroll events to the outer list.
		videoZtHolder.videoRecycler.setFocusable(false);
		videoZtHolder.videoRecycler.setNestedScrollingEnabled(false);
		// A new adapter is built on every bind, so the strip always shows the current bean's list
		// and not a recycled row's.
		BaseRecyclerAdapter adapter = new NewsVideoAdapter2(this, context, R.layout.item_articlevideozt_pic, bean.videoList);
		videoZtHolder.videoRecycler.setAdapter(adapter);
		// This is set after setAdapter, on the same instance that was just attached. Item clicks
		// then carry the bean bound here.
		adapter.childClickListener = new NewsVideoItemClickListener(this, bean);
		videoZtHolder.moreText.setOnClickListener(new MoreVideoClickListener(this));
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		View view = inflater.inflate(R.layout.articlevideozt_item, parent, false);
		return new NewsVideoZtHolder(view);
	}

	/**
	 * Holds the "more" label and the inner horizontal list found in articlevideozt_item.
	 */
	public static class NewsVideoZtHolder extends RecyclerView.ViewHolder {

		public TextView moreText;
		public RecyclerView videoRecycler;


		public NewsVideoZtHolder(@NonNull View view) {
			super(view);

			moreText = (TextView)view.findViewById(R.id.moreTV);

			videoRecycler = (RecyclerView) view.findViewById(R.id.videoRV);
		}
	}

	/**
	 * "video_group_live_fail" shows the permission toast. Any other non-empty type jumps with mode
	 * "4". Null or empty shows the empty-playback toast.
	 */
	public final void openLive(String trainingType){
		if("video_group_live_fail".equals(trainingType)){
			CommonUtils.showToast(context, context.getString(R.string.live_permission));
		}else {
			if (CommonUtils.isNotEmptyStr(trainingType)) {
				CommonUtils.jumpByVideoType(context, trainingType, "4");
			} else {
				CommonUtils.showToast(context, context.getString(R.string.live_play_back_empty));
			}
		}
	}
}
