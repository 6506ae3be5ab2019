/*
 * Binds a list of invite images into a RecyclerView, one ImageView per row. When an item carries a
 * positive width or height, the row's height is fixed from the item first. GIF URLs then go
 * through the Glide GIF pipeline, and other URLs go through ImageUtils. Items with no size are
 * loaded as bitmaps into a CoverImageTarget, which receives the adapter and the row position.
 * Callers fill the public items list, which is read by position during binding.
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

import app.util.CustomRequestManager;
import app.util.GlideRequestListener;
import app.util.ImageRequestBuilder;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.InviteUserAdapterBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 生成记录适配
 */
public class InviteUserAdapter extends RecyclerView.Adapter<InviteUserAdapter.InviteUserViewHolder> {
    public static final String TAG = InviteUserAdapter.class.getSimpleName();
    public Context context;
    /**
     * Backing data, filled directly by callers; getItemCount and onBindViewHolder read it with no
     * copy, so a change should be followed by a RecyclerView notify call.
     */
    public List<InviteUserAdapterBean> items = new ArrayList<>();

    public InviteUserAdapter(Context context) {
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull InviteUserViewHolder holder, int position) {
        InviteUserAdapterBean data = items.get(position);
        String url = data.getUrl();
        // Either dimension being positive selects this branch, but only the height is applied. For
        // width 400 and height 0, the view's height is set to 0; for width 0 and height 300, it
        // becomes 300 pixels and the width stays as the layout sets it.
        if (data.getWidth() > 0 || data.getHeight() > 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.cover.getLayoutParams();
            params.height = data.getHeight();
            holder.cover.setLayoutParams(params);
            ImageView target = holder.cover;
            // The URL must not be null here, since endsWith is called on it directly; only a
            // lowercase ".gif" suffix matches.
            if (url.endsWith(".gif")) {
                // The placeholder and error images are the same default icon, so a failed load
                // looks like an unloaded one; ALL caches both the source and the decoded data on
                // disk.
                com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                        .placeholder(R.drawable.default_icon)
                        .error(R.drawable.default_icon)
                        .priority(com.bumptech.glide.Priority.HIGH)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                // The cast relies on the Glide request manager for this context being a
                // CustomRequestManager, so that asGif yields an ImageRequestBuilder that accepts
                // applyOptions.
                CustomRequestManager requestManager = (CustomRequestManager) com.bumptech.glide.Glide.with(context);
                ImageRequestBuilder builder = ((ImageRequestBuilder) requestManager
                        .asGif())
                        .applyOptions(options);
                builder.load(url);
                GlideRequestListener listener = new GlideRequestListener();
                builder.listener(listener);
                // into starts the request, so the URL, options and listener have to be set before
                // this call.
                builder.into(target);
            } else {
                ImageUtils.loadImageWithDefault(context, url, target);
            }
        } else {
            // With no positive size the row height is left alone, and the bitmap is handed to
            // CoverImageTarget with this adapter and the position.
            ImageView target = holder.cover;
            com.bumptech.glide.Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new CoverImageTarget(this, position, target));
        }
    }

    @NonNull
    @NotNull
    @Override
    public InviteUserViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new InviteUserViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.invite_user_item, parent, false));
    }

    public static class InviteUserViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public InviteUserViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.ivImg);
        }
    }
}
