/*
 * Binds news video items in a multitype list. Rows come from the article video layout, and the
 * holder caches the title, cover image and clickable container. Binding sets the title, loads the
 * cover through ImageUtils and attaches a video click listener to the container.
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

import com.jd.jt2.app.bean.NewsVideoBean;

public class NewsVideoAdapter extends me.drakeet.multitype.ItemViewBinder
{
    public Context context;

    public NewsVideoAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object data)
    {
        VideoViewHolder vh = (VideoViewHolder)viewHolder;
        NewsVideoBean videoBean = (NewsVideoBean)data;

        vh.titleView.setText(videoBean.mainTitle);
        // The cover is loaded with the adapter's context, and 4 is passed unchanged to ImageUtils
        // as its last argument.
        ImageUtils.loadTransformedImage(context, videoBean.coverImgUrl, vh.coverView, 4);
        // A fresh listener per bind ties the click to this item, so a recycled row does not keep
        // the old item's listener.
        vh.container.setOnClickListener(new NewsVideoClickListener(this, videoBean));
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder
    {
        public TextView titleView;
        public ImageView coverView;
        public FrameLayout container;

        public VideoViewHolder(@NonNull View itemView)
        {
            super(itemView);

            this.titleView = (TextView)itemView.findViewById(R.id.titleTV);
            this.coverView = (ImageView)itemView.findViewById(R.id.imgIV);
            this.container = (FrameLayout)itemView.findViewById(R.id.parentll);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
    {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View v = inflater.inflate(R.layout.articlevideo_item, parent, false);
        return new VideoViewHolder(v);
    }
}
