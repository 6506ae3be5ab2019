/*
 * Binds ad rows in a multitype list. Each row inflates adnews_item and the holder caches its
 * title, cover and container views. Binding sets the NewsAdBean's title, loads its cover URL with
 * ImageUtils.loadTransformedImage and attaches an AdClickListener to the container.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.NewsAdBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * @Description: 广告 view 适配器
 */

public class NewsAdAdapter extends ItemViewBinder {

    /**
     * Context passed to the image loader on each bind.
     */
    public Context context;

    public NewsAdAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object data) {

        NewsAdViewHolder vh = ((NewsAdViewHolder) viewHolder);
        // The casts need a holder from onCreateViewHolder and a NewsAdBean; any other type throws
        // ClassCastException.
        NewsAdBean newsAd = (NewsAdBean) data;
        vh.title.setText(newsAd.title);
        ImageUtils.loadTransformedImage(context, newsAd.coverImgUrl, vh.cover, 4);
        // A new listener is made on every bind, so a recycled row's click always carries the bean
        // the row now shows.
        vh.container.setOnClickListener(new AdClickListener(NewsAdAdapter.this, newsAd));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.adnews_item, parent, false);
        return new NewsAdViewHolder(view);
    }

    public static class NewsAdViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView cover;

        public LinearLayout container;

        public NewsAdViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.titleTV);
            cover = itemView.findViewById(R.id.imageIV);
            container = itemView.findViewById(R.id.parentll);

        }
    }
}
