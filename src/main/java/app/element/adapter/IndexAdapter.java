/*
 * Adapter for index quote cells, each showing a name, a latest value (zxj) and a change made of zd
 * and zdf. When the list is null or empty, or the position is beyond its end, the cell shows
 * dashes in the level-one color. Otherwise the sign of zd decides the color of the value and
 * change text and whether a "+" is added before zd. Empty fields leave their text views unchanged.
 */
package app.element.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.font.FontManager;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.ui.adapter2.BasicViewHolder;

import app.util.CommonUtils;

import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementIndexItemNewBean;

import app.prefs.StockUtils2;

/**
 * 指数适配器
 */
public class IndexAdapter extends AbstractRecyclerAdapter<ElementIndexItemNewBean> {
    public Context context;

    public IndexAdapter(Context in) {
        this.context = in;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof IndexViewHolder) {
            IndexViewHolder holder = (IndexViewHolder) viewHolder;
            int color1 = CommonUtils.getColorCompat(context, R.color.shhxj_color_level_one);
            // The placeholder covers any position that has no list entry and resets all three
            // colors.
            if (getList() == null || getList().size() == 0 || position >= (getList().size())) {
                holder.nameView.setText("---");
                holder.valueView.setText("---");
                holder.changeView.setText("---  ---");
                //其他颜色
                holder.nameView.setTextColor(color1);
                holder.valueView.setTextColor(color1);
                holder.changeView.setTextColor(color1);
                return;
            }

            ElementIndexItemNewBean bean = getList().get(position);
            // A null bean returns without resetting, so a reused holder keeps its earlier text.
            if (bean == null) {
                return;
            }
            StringBuilder builder;
            if (!app.prefs.StockUtils2.isEmptyString(bean.name)) {
                holder.nameView.setText(bean.name);
            }
            if (!app.prefs.StockUtils2.isEmptyString(bean.zd)) {

                // The color follows the sign of zd. Non-numeric text is treated as zero.
                double zdValue;
                try {
                    // For example, zd "12.50" is positive and has no sign, so the text becomes
                    // "+12.50", two spaces, then zdf. zd "+12.50" is used as it is, and "-3.1"
                    // takes the else branch without a prefix.
                    zdValue = Double.parseDouble(bean.zd);
                } catch (NumberFormatException e) {
                    zdValue = 0;
                }
                // The value and the change text share the color chosen from the sign of zd.
                int changeColor = StockUtils2.getChangeColor(context, zdValue);
                holder.valueView.setTextColor(changeColor);
                holder.changeView.setTextColor(changeColor);
                if (zdValue > 0) {
                    builder = bean.zd.indexOf("+") == -1 ? new StringBuilder("+") : new StringBuilder();
                    builder.append(bean.zd).append("  ").append(bean.zdf);
                    holder.changeView.setText(builder.toString());
                } else {
                    holder.changeView.setText(new StringBuilder().append(bean.zd).append("  ").append(bean.zdf).toString());
                }

            }
            if (!app.prefs.StockUtils2.isEmptyString(bean.zxj)) {
                holder.valueView.setText(bean.zxj);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, then given match-parent layout params centered by gravity.
        View view = LayoutInflater.from(context).inflate(R.layout.index_item_layout, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        view.setLayoutParams(params);
        return new IndexViewHolder(view);
    }

    /**
     * item Holder
     */
    public class IndexViewHolder extends BasicViewHolder {

        public TextView nameView;
        public TextView valueView;
        public TextView changeView;

        public IndexViewHolder(View itemView) {
            super(itemView);
            LinearLayout layoutView = (LinearLayout) itemView.findViewById(R.id.ll_index_layout);
            nameView = (TextView) itemView.findViewById(R.id.index_name);
            valueView = (TextView) itemView.findViewById(R.id.index_num);
            changeView = (TextView) itemView.findViewById(R.id.index_change);
            // Only the value field gets the number font; context is the adapter's field.
            valueView.setTypeface(FontManager.getInstance().loadTypeface(context));
        }
    }
}
