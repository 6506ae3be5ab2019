/*
 * Shows image thumbnails in a staggered grid, and a tap on a row is handled by VideoClickListener
 * for that item. Every row gets the same fixed height, computed once from the screen width. The
 * items list is public and starts empty; callers fill it and notify the adapter.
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

import com.jd.jt2.app.bean.PictureBrowseBean;
import com.jd.jt2.app.bean.VideoImgUrlBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TaurusImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<VideoImgUrlBean> items = new ArrayList<>();
    public Context context;
    public int itemHeight;
    public PictureBrowseBean pictureBean;

    public TaurusImageAdapter(Context context) {
        this.context = context;
        // The height is three quarters of half the screen width minus 22dp, in integer arithmetic.
        // With a 1080 px screen and 22dp as 66 px, (540 - 66) * 3 / 4 = 355 px. It is fixed at
        // construction, so a later change in width is not reflected.
        itemHeight = (CommonUtils.getAppScreenWidth(this.context) / 2 - CommonUtils.dp2px(this.context, 22.0F)) * 3 / 4;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imgViewHold = (ImageViewHolder) holder;
        VideoImgUrlBean bean = items.get(position);
        String url;
        // A response URL is used when the response is present and its URL is non-empty. A null
        // response or an empty response URL falls back to getUrl().
        if (bean.getResponse() == null) {
            url = bean.getUrl();
        } else {
            url = CommonUtils.isEmptyStr(bean.getResponse().url) ? bean.getUrl() : bean.getResponse().url;
        }
        ImageUtils.loadTransformedImage(context, url, imgViewHold.image, 4);
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) imgViewHold.root.getLayoutParams();
        // Reapplying the height on every bind gives all rows the same height, whatever the
        // inflated layout declares.
        lp.height = itemHeight;
        imgViewHold.root.setLayoutParams(lp);
        holder.itemView.setOnClickListener(new VideoClickListener(this, bean));
    }


    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.taurus_img_item, parent, false);
        return new ImageViewHolder(view);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ConstraintLayout root;

        public ImageViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivImg);
            root = itemView.findViewById(R.id.clRoot);
        }
    }
}
