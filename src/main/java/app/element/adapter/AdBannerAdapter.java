/*
 * Binds a list of ad items to banner image views in a RecyclerView. Each item's image URL is
 * loaded with a placeholder, and taps are forwarded by position to an optional listener. The
 * constructor reads the padding and screen width once. getItemViewType tags first, last and middle
 * positions so that getItemViewHolder can give right padding only to the last-type view. Each view
 * is sized to 95% of the screen when there are several items, or to full width for one item, and
 * its height follows a 3.3:1 ratio.
 */
package app.element.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.StockUtils2;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.util2.DeviceInfo2;

import com.jd.jr.stock.core.bean.AdItemBean;
import com.jd.jr.stock.template.R;

public class AdBannerAdapter extends AbstractRecyclerAdapter<AdItemBean> {
    public Context context;
    public int fullWidth;
    public int itemWidth;
    public int padding;

    public OnAdClickListener clickListener;

    public interface OnAdClickListener {
        void click(int position);
    }

    public AdBannerAdapter(Context in) {
        this.context = in;
        padding = context.getResources().getDimensionPixelSize(R.dimen.common_inner_padding);
        fullWidth = DeviceInfo2.getInstance(context).getScreenWidth();
        // For example, a 1080 px wide screen gives an item width of (int) 1026.0, which is 1026.
        itemWidth = (int) (fullWidth * 0.95f);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof AdBannerViewHolder) {
            AdBannerViewHolder holder = (AdBannerViewHolder) viewHolder;

            String imageUrl = mList.get(position).imageUrl;

            StockUtils2.loadImageWithPlaceholder(imageUrl, holder.bannerImage, R.mipmap.ic_news_ad_default_bg);

            holder.bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The position is captured when the view is bound, so the listener
                        // receives the index as it was at bind time.
                        clickListener.click(position);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.find_item_pager_survey, parent, false);
        //只有最后一个item带右侧间距
        view.setPadding(padding, 0,
                (viewType == 5) ? padding : 0, 0);
        // Left padding is subtracted from the chosen width. For example, with a screen of 1080,
        // padding of 30 and several items, 1026 - 30 = 996, and the height is then (int) (996 /
        // 3.3) = 301.
        view.getLayoutParams().width = (getListSize() > 1 ? itemWidth : fullWidth) - padding;
        //宽高比 3.3:1
        view.getLayoutParams().height = (int) (view.getLayoutParams().width * 1.0F / 3.3F);

        return new AdBannerViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // For a one-item list, position 0 matches first and returns 4, so that single view never
        // gets the right padding reserved for type 5.
        if (position == 0) {
            return 4;
        } else if (position == getListSize() - 1) {
            return 5;
        } else {
            return 3;
        }
    }

    public class AdBannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView bannerImage;

        public AdBannerViewHolder(View itemView) {
            super(itemView);
            bannerImage = (ImageView) itemView.findViewById(R.id.bannerImage);

        }
    }
}
