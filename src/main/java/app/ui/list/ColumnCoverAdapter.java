/*
 * Binds cover rows in a multitype list. onCreateViewHolder inflates column_no_banner_item and the
 * holder looks up its ivImg view once; each bind then loads the bean's cover URL into that view
 * through ImageUtils.loadImageWithDefault with the stored context.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.ColumnNoBannerBean;

import org.jetbrains.annotations.NotNull;

import me.drakeet.multitype.ItemViewBinder;

public class ColumnCoverAdapter extends ItemViewBinder {
    public Context context;

    public ColumnCoverAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder viewHolder, @NonNull @NotNull Object data) {
        // Both casts assume this binder is registered for ColumnNoBannerBean items and gets
        // holders it created itself; any other type throws ClassCastException.
        CoverViewHolder vh = (CoverViewHolder) viewHolder;
        ColumnNoBannerBean bean = (ColumnNoBannerBean) data;
        ImageUtils.loadImageWithDefault(context,bean.getCoverImgUrl(),vh.cover);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false leaves attaching the view to RecyclerView, while the parent still supplies
        // the layout params.
        View view = inflater.inflate(R.layout.column_no_banner_item, parent, false);
        return new CoverViewHolder(view);
    }

    public static class CoverViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public CoverViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.ivImg);

        }
    }
}
