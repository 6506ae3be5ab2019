/*
 * Shows video cover images in a staggered grid, loading each image from its response URL and
 * giving every cell the same height. That height is worked out once from the screen width in the
 * constructor. A tap on a cell goes to VideoImgClickListener with that cell's bean.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.util.CommonUtils;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.VideoImgUrlBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 视频图片网格适配器
 */
public class VideoAdapter extends RecyclerView.Adapter {

    public List<VideoImgUrlBean> images = new ArrayList<>();
    public int imageHeight;
    public Context context;

    public VideoAdapter(Context context) {
        this.context = context;
        // Integer math: half the screen width minus 22 dp, scaled to 9:16. With a 1080 px screen
        // and 22 dp equal to 66 px, that is (540 - 66) * 9 / 16 = 4266 / 16 = 266 px.
        imageHeight=(CommonUtils.getAppScreenWidth(context)/2-CommonUtils.dp2px(context,22))*9/16;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int i) {
        VideoViewHolder h=(VideoViewHolder)holder;
        VideoImgUrlBean bean = images.get(i);
        ImageUtils.loadImageWithSignature(context, bean.getResponse().url, h.imageView, 4);
        // The cast requires the list to use a StaggeredGridLayoutManager; the height is set on
        // every bind so a recycled cell always gets the fixed height.
        StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) h.rootLayout.getLayoutParams();
        p.height=imageHeight;
        h.rootLayout.setLayoutParams(p);
        // The listener is attached to itemView, the whole cell, and carries the bean for this
        // position.
        h.itemView.setOnClickListener(new VideoImgClickListener(this, bean));
    }


    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup viewGroup, int i) {
        // The inflater is taken from the context on every call instead of being cached.
        return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.taurus_video_new_item,viewGroup,false));
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ConstraintLayout rootLayout;
        public VideoViewHolder(@NonNull @NotNull View view) {
            super(view);
            imageView = view.findViewById(R.id.ivImg);
            rootLayout = view.findViewById(R.id.clRoot);
        }
    }
}
