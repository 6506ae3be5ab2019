/*
 * Shows ElementNiuRenCardItemBean entries as NiuRenCardElement cards. getItemViewType gives the
 * first and last positions their own view types, so their holders are created with a 10dp outer
 * padding. bindView passes each bean to its card and reports taps to clickListener by position
 * only.
 */
package app.element.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.element.card.NiuRenCardElement;
import app.ui.adapter2.AbstractRecyclerAdapter;

import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementNiuRenCardItemBean;

public class NiuRenCardAdapter extends AbstractRecyclerAdapter<ElementNiuRenCardItemBean> {

    public interface OnCardClickListener {
        void click(int position);
    }

    public OnCardClickListener clickListener;
    public Context context;


    public int padding;

    public NiuRenCardAdapter(Context context) {
        this.context = context;
        // The padding is converted to pixels once and reused for every edge card.
        this.padding = CommonUtils.dpToPx(context, 10);
    }


    @Override
    public void bindView(RecyclerView.ViewHolder holder, final int position) {
        if (!(holder instanceof NiuRenCardViewHolder)) {
            return;
        }
        NiuRenCardViewHolder niuRenCardViewHolder = (NiuRenCardViewHolder) holder;

        ElementNiuRenCardItemBean data = getList().get(position);

        niuRenCardViewHolder.card.setData(data);
        // The listener is replaced on every bind, so it always reports the current position.
        niuRenCardViewHolder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.click(position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_element_niu_ren_card, parent, false);

        NiuRenCardViewHolder niuRenCardViewHolder = new NiuRenCardViewHolder(view);
        // Here the parameter carries the view type. Type 4 (the first card) gets left padding and
        // type 5 (the last card) gets right padding; with a single item, the type-4 card gets
        // both. The padding is fixed when the holder is created, and holders are only reused
        // within their own type.
        view.setPadding(position == 4 ? padding : 0, 0, position == 5 || getListSize() == 1 ? padding : 0, 0);
        return niuRenCardViewHolder;
    }

    // 4: first card, 5: last card, 3: any card in between
    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested before the last position, so a lone card is type 4, not type 5.
        if (position == 0) {
            return 4;
        } else if (position == mList.size() - 1) {
            return 5;
        }
        return 3;
    }

    public class NiuRenCardViewHolder extends RecyclerView.ViewHolder {

        public NiuRenCardElement card;
        public NiuRenCardViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.nce_niu_ren_card);

        }
    }
}
