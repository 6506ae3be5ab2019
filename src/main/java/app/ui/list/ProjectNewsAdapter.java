/*
 * Binds one project or topic card in a feed. It loads the cover image and fills the title and the
 * article count. It attaches two click listeners: one on the "more" label and one on the whole
 * card. The card listener captures the current bean.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.NewsProjectBean;

import me.drakeet.multitype.ItemViewBinder;

public class ProjectNewsAdapter extends ItemViewBinder {

	/**
	 * Context used for image loading and read by the click listeners created here.
	 */
	public Context context;

	public ProjectNewsAdapter(Context context){
		this.context = context;
	}


	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
		ProjectNewsHolder projectNewsHolder = (ProjectNewsHolder) holder;
		NewsProjectBean newsProjectBean = (NewsProjectBean)data;

		// The fourth argument is passed to the image helper unchanged.
		ImageUtils.loadTransformedImage(context, newsProjectBean.coverImgUrl, projectNewsHolder.image, 4);
		projectNewsHolder.infoText.setText(newsProjectBean.funcName);
		// Builds the count label from the article count plus the unit "篇"; for example, 12 shows
		// "12篇".
		projectNewsHolder.readText.setText(newsProjectBean.articleCnt + "篇");
		// New listeners are created on every bind and replace those of a recycled holder. A reused
		// row therefore never opens the previous row's project.
		projectNewsHolder.moreText.setOnClickListener(new TopicListClickListener(this));
		projectNewsHolder.parent.setOnClickListener(new NewsProjectClickListener(this, newsProjectBean));
	}


	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		View view = inflater.inflate(R.layout.projectnews_item, parent, false);
		return new ProjectNewsHolder(view);
	}

	/**
	 * Caches the card's views once per holder, so binding does no lookups.
	 */
	public static class ProjectNewsHolder extends RecyclerView.ViewHolder {

		public ImageView image;
		public TextView moreText;
		public TextView infoText;
		public TextView readText;
		/**
		 * The card's root for clicks. The cast requires parentll to be a FrameLayout in
		 * projectnews_item.
		 */
		public FrameLayout parent;



		public ProjectNewsHolder(@NonNull View view) {
			super(view);

			image = (ImageView)view.findViewById(R.id.imgIV);
			moreText = (TextView)view.findViewById(R.id.moreTV);
			infoText = (TextView)view.findViewById(R.id.infoTV);
			readText = (TextView)view.findViewById(R.id.readTV);
			parent = (FrameLayout)view.findViewById(R.id.parentll);
		}
	}


}
