/*
 * Binds a feed item that embeds a vertical two-column staggered waterfall. Each bind builds a new
 * WaterfallAdapter and StaggeredGridLayoutManager, configures the inner RecyclerView and loads the
 * bean's waterfall data into the adapter.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.adapter.WaterfallAdapter;
import app.net.StringHelper;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.VideoColumnWaterfallBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * VideoWaterfallAdapter
 * 瀑布流适配器
 */

public class VideoWaterfallAdapter extends ItemViewBinder {
	
	/**
	 * Context handed to each new WaterfallAdapter.
	 */
	public Context context;
	
	public VideoWaterfallAdapter(Context context){
		this.context = context;
	}
	

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
		WaterfallHolder waterfall = (WaterfallHolder) holder;
		VideoColumnWaterfallBean bean = (VideoColumnWaterfallBean)data;

		// A new adapter and layout manager replace whatever a recycled holder had. Unlike the
		// other binders, this one does not check for an existing manager.
		WaterfallAdapter adapter = new WaterfallAdapter(context, true);
		int spanCount = 2;
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount,
				StaggeredGridLayoutManager.VERTICAL);

		waterfall.recyclerView.setLayoutManager(layoutManager);
		StringHelper.setDefaultAnimator(waterfall.recyclerView);
		// Keeps up to 200 off-screen item views before they go back to the shared pool, so
		// scrolling back shows them without rebinding.
		waterfall.recyclerView.setItemViewCacheSize(200);
		waterfall.recyclerView.setAdapter(adapter);

		// Loads the data only after the adapter is attached. The numeric arguments are passed
		// through unchanged.
		adapter.updateData(bean.getWaterfallBean(), 1, 10);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		View view = inflater.inflate(R.layout.video_column_waterfall_item, parent, false);
		return new WaterfallHolder(view);
	}


	/**
	 * Holds the inner waterfall list found in video_column_waterfall_item.
	 */
	public static class WaterfallHolder extends RecyclerView.ViewHolder {
		public RecyclerView recyclerView;

		public WaterfallHolder(@NonNull View itemView) {
			super(itemView);

			//瀑布流
			recyclerView = (RecyclerView)itemView.findViewById(R.id.recyclerView);
		}
	}
}
