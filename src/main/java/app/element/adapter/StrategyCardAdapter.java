/*
 * Lists strategy cards in a row followed by one trailing pull-to-load-more cell, extending
 * RecyclerView.Adapter directly. items is a public field the caller assigns. getItemCount adds one
 * slot beyond items, and getItemViewType marks that last slot as type 0. onCreateViewHolder
 * returns a LeftPullViewHolder for type 0 and a StrategyCardViewHolder otherwise. Card width is
 * computed once in the constructor so that about two and a half cards span the screen.
 */
package app.element.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.ui.widget.pager.recycler.LeftPullViewHolder;
import app.util2.DeviceInfo2;

import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementStrategyItemBean;

import java.util.List;

public class StrategyCardAdapter extends RecyclerView.Adapter {

    public interface OnStrategyClickListener {
        void click(int pos);
    }

    public Context context;
    public LayoutInflater inflater;
    public int itemWidth;
    public OnStrategyClickListener clickListener;
    public List<ElementStrategyItemBean> items;


    public StrategyCardAdapter(Context context) {
        this.context = context;
        int padding = CommonUtils.dpToPx(context, 10);
        // Example: a 1080px screen with 10dp = 30px gives (1080 − 90) / 2.5 = 396px per card.
        itemWidth = (int) ((DeviceInfo2.getInstance(context).getScreenWidth() - padding * 3) / 2.5f);
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        // A null list yields 0, so there is not even a load-more cell. An empty list yields 1,
        // which is the load-more cell alone.
        return items == null ? 0 : items.size() + 1;
    }

    // the extra last position holds the pull-to-load-more item
    @Override
    public int getItemViewType(int position) {
        // Type 0 is the trailing load-more cell; every real card is type 1.
        if (position == getItemCount() - 1) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The load-more holder returns here, so items.get never sees the extra index.
        if (!(holder instanceof StrategyCardViewHolder)) {
            return;
        }

        ElementStrategyItemBean bean = items.get(position);

        if (bean == null) {
            return;
        }

        StrategyCardViewHolder eventCardViewHolder = (StrategyCardViewHolder) holder;
        // The bean is stored as the card's tag for code that holds only the view.
        eventCardViewHolder.itemView.setTag(bean);
        eventCardViewHolder.title11Text.setText(bean.getT11_text());
        String i21Url = bean.getI21_url();
        if (!CommonUtils.isEmptyString(i21Url)) {
            // With an empty URL, no image is loaded into the icon.
            CommonUtils.loadImage(i21Url, eventCardViewHolder.icon21View);
        }
        eventCardViewHolder.text22Text.setText(bean.getT22_text());
        eventCardViewHolder.text31Text.setText(bean.getT31_text());
        eventCardViewHolder.text32Text.setText(bean.getT32_text());
        eventCardViewHolder.text41Text.setText(bean.getT41_text());
        eventCardViewHolder.text51Text.setText(bean.getT51_text());
        eventCardViewHolder.text52Text.setText(bean.getT52_text());

        // getItemCount() − 2 is the last real card. For example, 5 items give a count of 6, so
        // index 4 shows endView.
        if (position == getItemCount() - 2) {
            eventCardViewHolder.endView.setVisibility(View.VISIBLE);
        } else {
            eventCardViewHolder.endView.setVisibility(View.GONE);
        }

        // Only the first card shows the leading spacer view.
        if (position == 0) {
            eventCardViewHolder.firstView.setVisibility(View.VISIBLE);
        } else {
            eventCardViewHolder.firstView.setVisibility(View.GONE);
        }

        eventCardViewHolder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are forwarded only for beans with a non-empty id.
                if (!CommonUtils.isEmptyString(bean.getId())) {
                    if (clickListener != null) {
                        clickListener.click(position);
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.element_strategy_card, parent, false);
        View headView;
        if (viewType == 0) {
            headView = LayoutInflater.from(context).inflate(R.layout.horizontal_pull_load_more_item, parent, false);
            return new LeftPullViewHolder(context, headView, CommonUtils.dpToPx(context, 180));
        }
        return new StrategyCardViewHolder(itemView);
    }

    public class StrategyCardViewHolder extends RecyclerView.ViewHolder {
        public View cardLayout;
        public View endView;
        public View firstView;
        public TextView title11Text;
        public ImageView icon21View;
        public TextView text22Text;
        public TextView text31Text;
        public TextView text32Text;
        public TextView text41Text;
        public TextView text51Text;
        public TextView text52Text;

        public StrategyCardViewHolder(View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(R.id.ll_element_strategy);
            ViewGroup.LayoutParams layoutParams = cardLayout.getLayoutParams();
            // The width is written into the card's existing params object, and it takes effect
            // when the card is laid out.
            layoutParams.width = itemWidth;
            endView = itemView.findViewById(R.id.v_end_id);
            firstView = itemView.findViewById(R.id.v_first_id);
            title11Text = itemView.findViewById(R.id.tv_element_strategy_11);
            icon21View = itemView.findViewById(R.id.iv_element_strategy_21);
            text22Text = itemView.findViewById(R.id.tv_element_strategy_22);
            text31Text = itemView.findViewById(R.id.tv_element_strategy_31);
            text32Text = itemView.findViewById(R.id.tv_element_strategy_32);
            text41Text = itemView.findViewById(R.id.tv_element_strategy_41);
            text51Text = itemView.findViewById(R.id.tv_element_strategy_51);
            text52Text = itemView.findViewById(R.id.tv_element_strategy_52);

        }
    }
}
