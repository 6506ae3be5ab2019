/*
 * Shows a list of HotSubjectItemBean entries as fixed-size cards in a RecyclerView, followed by a
 * pull-to-load-more footer. The constructor converts the paddings to pixels, reads the screen
 * width and sets the card width to 90% of it. Each view holder sizes its card from these values
 * when it is created. bindView then sets the edge padding for the card's position and fills in its
 * text, colours, icon and click handler. Each holder also stores its height in itemHeight, and the
 * footer reads that value when it is built. Taps are forwarded by position to itemClickListener.
 */
package app.element.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.StockUtils2;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.ui.widget.pager.recycler.LeftPullViewHolder;
import app.util.CommonUtils;
import app.util2.DeviceInfo2;

import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.HotSubjectItemBean;

import com.selroza.stock.utils.StockUtils;

public class HotSubjectAdapter extends AbstractRecyclerAdapter<HotSubjectItemBean> {

    public Context context;
    public int paddingSmall;
    public int paddingLarge;

    public int screenWidth;
    public int itemWidth;
    public int itemHeight;

    public HotSubjectClickListener itemClickListener;

    public HotSubjectAdapter(Context context) {
        this.context = context;
        this.paddingSmall = StockUtils2.dpToPx(context, 10.0F);
        this.paddingLarge = StockUtils2.dpToPx(context, 15.0F);
        this.screenWidth = DeviceInfo2.getInstance(context).getScreenWidth();
        // Example: on a screen 1080 px wide, itemWidth is (int) (1080 * 0.9f) = 972 px.
        itemWidth = (int) (this.screenWidth * 0.9f);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, final int position) {
        // The padding depends on the position. A lone item gets 15dp on both sides. The first of
        // several items gets 15dp on the left only. The last item gets 10dp left and 15dp right.
        // Middle items get 10dp left. With three items, positions 0, 1 and 2 get (15, 0), (10, 0)
        // and (10, 15). Any position at or past the list size keeps its padding unchanged.
        if (position == 0) {
            if (getListSize() == 1) {
                holder.itemView.setPadding(paddingLarge, 0, paddingLarge, 0);
            } else {
                holder.itemView.setPadding(paddingLarge, 0, 0, 0);
            }
        } else if (position == getListSize() - 1) {
            holder.itemView.setPadding(paddingSmall, 0, paddingLarge, 0);
        } else if (position < getListSize() - 1) {
            holder.itemView.setPadding(paddingSmall, 0, 0, 0);
        }
        if (holder instanceof HotSubjectViewHolder) {
            // This colour is the default passed to getColorOrDefault for each of the three value
            // views.
            int level3Color = CommonUtils.getColorCompat(context, R.color.textColorSubLight);
            HotSubjectItemBean itemBean = getList().get(position);
            // If the bean is null, nothing below runs, so a recycled view keeps the text and icon
            // it showed before.
            if (itemBean != null) {
                HotSubjectViewHolder vh = (HotSubjectViewHolder) holder;
                vh.titleView.setText(itemBean.getT12_text());
                vh.subtitleView.setText(itemBean.getT13_text());
                vh.descView.setText(itemBean.getT2_text());
                vh.priceView.setText(itemBean.getT31_text());
                vh.changeView.setText(itemBean.getT32_text());
                vh.rateView.setText(itemBean.getT33_text());
                vh.priceView.setTextColor(StockUtils.getColorOrDefault(context, itemBean.getT31Text(), level3Color));
                vh.changeView.setTextColor(StockUtils.getColorOrDefault(context, itemBean.getT32_text(), level3Color));
                vh.rateView.setTextColor(StockUtils.getColorOrDefault(context, itemBean.getT33_text(), level3Color));
                StockUtils2.loadImage(itemBean.getI11_url(), vh.iconView);
                // The listener captures the position from this bind and reads itemClickListener
                // when tapped, so a listener must be set before any card is tapped.
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.click(position);
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        return new HotSubjectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hot_subject, parent, false));
    }

    /**
     * An inner, non-static holder, so it can read the adapter's context, screenWidth and itemWidth
     * and write itemHeight. Its size is fixed once, when the view is inflated.
     */
    public class HotSubjectViewHolder extends RecyclerView.ViewHolder {

        public View itemView;

        public ImageView iconView;
        public TextView titleView;
        public TextView subtitleView;
        public TextView descView;
        public TextView priceView;
        public TextView changeView;
        public TextView rateView;

        public HotSubjectViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // The width is chosen from the list size at the moment the holder is created. A single
            // item fills the whole screen, and anything else takes itemWidth. Holders created
            // earlier are not resized if the list size changes later.
            if (getListSize() == 1) {
                this.itemView.getLayoutParams().width = screenWidth;
            } else {
                this.itemView.getLayoutParams().width = itemWidth;
            }
            // Every card is 100dp high. Copying that value into itemHeight lets the footer match
            // the card height.
            this.itemView.getLayoutParams().height = StockUtils2.dpToPx(context, 100.0F);
            itemHeight = itemView.getLayoutParams().height;

            iconView = (ImageView) itemView.findViewById(R.id.iv_item_hot_subject_11);
            titleView = (TextView) itemView.findViewById(R.id.tv_item_hot_subject_12);
            subtitleView = (TextView) itemView.findViewById(R.id.tv_item_hot_subject_13);
            descView = (TextView) itemView.findViewById(R.id.tv_item_hot_subject_21);
            priceView = (TextView) itemView.findViewById(R.id.tv_item_hot_subject_31);
            changeView = (TextView) itemView.findViewById(R.id.tv_item_hot_subject_32);
            rateView = (TextView) itemView.findViewById(R.id.tv_item_hot_subject_33);
        }
    }

    @Override
    public RecyclerView.ViewHolder getCustomFooterViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.horizontal_pull_load_more_item, parent, false);
        // The footer receives itemHeight as it stands now. That is the height stored by the most
        // recent card holder, or 0 if no card holder has been created yet.
        LeftPullViewHolder vh = new LeftPullViewHolder(context, view, itemHeight);
        vh.pullText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
        return vh;
    }

    @Override
    public boolean hasCustomFooter() {
        // Always true, so the list always ends with the pull-to-load-more footer.
        return true;
    }

    /**
     * Callback for card taps; it receives the tapped card's index in the list.
     */
    public interface HotSubjectClickListener{
        void click(int index);
    }

}
