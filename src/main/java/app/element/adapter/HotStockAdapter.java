/*
 * List adapter that fills each 60dp full-width row with a HotStockRecommendCard and passes the
 * row's bean to it. Row views are reused through a holder stored as the view's tag.
 */
package app.element.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.element.card.HotStockRecommendCard;
import app.ui.adapter2.BaseListAdapter;

import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementHotStockRecommendItemBean;

public class HotStockAdapter extends BaseListAdapter<ElementHotStockRecommendItemBean> {
    public Context context;

    public class HotStockViewHolder {
        public HotStockRecommendCard stockView;

        public HotStockViewHolder(View inflate) {
            stockView = (HotStockRecommendCard) inflate.findViewById(R.id.hsre_hot_stock_recommend);
            inflate.setTag(this);
        }
    }

    public HotStockAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View createItemView(int position, View view, ViewGroup parent) {
        HotStockViewHolder holder = null;
        // A row is inflated only when there is no view to reuse. The holder constructor sets
        // itself as the tag, so the next line finds it in both cases.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_element_hot_stock_recommend, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    app.prefs.StockUtils2.dpToPx(context, 60.0F)));
            holder = new HotStockViewHolder(view);
        }
        holder = (HotStockViewHolder) view.getTag();

        ElementHotStockRecommendItemBean bean = items.get(position);
        // A null bean leaves a reused card showing its previous data.
        if (bean == null) {
            return view;
        }

        holder.stockView.setData(bean);
        return view;
    }
}
