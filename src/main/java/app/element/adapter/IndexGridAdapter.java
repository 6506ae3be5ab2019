/*
 * Binds index quote beans into grid cells through the AbstractRecyclerAdapter base, which supplies
 * getList and calls bindView and getItemViewHolder. For each cell, bindView shows the name, the
 * latest value (zxj), the change (zd) and the change rate (zdf). All three numbers are coloured by
 * the sign of zd, positive changes get a "+" prefix, and a cell click goes to the optional
 * clickListener with the bean and its position. When the list is null, empty or shorter than the
 * position, the cell shows dashes in the neutral colour instead.
 */
package app.element.adapter;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.net.StringHelper;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.util2.AppUtils;
import app.util2.ConvertUtils;

import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementIndexItemNewBean;

import app.font.FontManager;
import app.prefs.StockUtils2;

public class IndexGridAdapter extends AbstractRecyclerAdapter<ElementIndexItemNewBean> {

    /**
     * Receives the bound bean together with its adapter position when a cell is tapped.
     */
    public interface OnItemClickListener {
        void click(ElementIndexItemNewBean bean, int position);
    }

    public OnItemClickListener clickListener;
    public Context context;


    public IndexGridAdapter(Context context) {
        this.context = context;
    }

    @Override

    public void bindView(RecyclerView.ViewHolder holder, final int position) {
        if (!(holder instanceof IndexGridViewHolder)) {
            return;
        }

        IndexGridViewHolder gridViewHolder = (IndexGridViewHolder) holder;
        ElementIndexItemNewBean bean;
        int color = AppUtils.getColorCompat(context, R.color.shhxj_color_level_one);
        // Guards against a null or empty list and against a position past its end; each of these
        // cases falls to the dashed placeholder branch.
        if (getList() != null && getList().size() != 0 && position < getList().size()) {

            bean = getList().get(position);

            // A null bean returns early without touching the cell's texts or its click listener.
            if (bean == null) {
                return;
            }
            String name = bean.name;
            if (!CommonUtils.isEmptyString(name)) {
                gridViewHolder.nameText.setText(name);
            }

            // The array is recycled once the texts are set below; any early return added between
            // the two points must recycle it as well.
            TypedArray typedArray = context.obtainStyledAttributes(null, R.styleable.a);
            // zd is parsed once here to pick the value colour, with the level-one colour passed as
            // the fallback.
            double zd = ConvertUtils.parseDouble(bean.zd);

            gridViewHolder.numberText.setTextColor(StockUtils2.getColorOrDefault(context, zd, color));

            // Empty zd is shown as "- -" rather than as an empty string.
            String zdValue = CommonUtils.isEmptyString(bean.zd) ? "- -" : bean.zd;

            // prefix positive changes with "+" unless the value already carries it
            if (zd > 0 && bean.zd.indexOf("+") == -1) {
                // zd > 0 can only hold when bean.zd parsed to a positive number, so it is
                // non-empty here. For example, "1.25" becomes "+1.25", "+1.25" is left alone, and
                // "-0.30" or "0" gets no prefix.
                zdValue = StringHelper.concatStrings("+", zdValue);
            }
            gridViewHolder.changeText.setText(zdValue);
            // The change and the rate are both coloured by zd rather than zdf, falling back to the
            // level-three colour instead of level one.
            gridViewHolder.changeText.setTextColor(StockUtils2.getColorOrDefault(context, ConvertUtils.parseDouble(bean.zd), AppUtils.getColorCompat(context, R.color.shhxj_color_level_three)));


            // zdf is shown exactly as given, with no placeholder when it is empty.
            gridViewHolder.changeRateText.setText(bean.zdf);
            gridViewHolder.changeRateText.setTextColor(StockUtils2.getColorOrDefault(context, ConvertUtils.parseDouble(bean.zd), AppUtils.getColorCompat(context, R.color.shhxj_color_level_three)));

            String zxjValue = "- -";

            if (!CommonUtils.isEmptyString(bean.zxj)) {
                zxjValue = bean.zxj;
            }
            gridViewHolder.numberText.setText(zxjValue);

            typedArray.recycle();

            gridViewHolder.numberText.setTypeface(FontManager.getInstance().loadTypeface(context));
            gridViewHolder.changeText.setTypeface(FontManager.getInstance().loadTypeface(context));
            gridViewHolder.changeRateText.setTypeface(FontManager.getInstance().loadTypeface(context));
            // The listener captures the bean and position of this bind, and each re-bind replaces
            // it.
            gridViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null){
                        clickListener.click(bean, position);
                    }
                }
            });
        } else {
            // Placeholder state: changeRateText is neither cleared nor recoloured here.
            gridViewHolder.nameText.setText("---");
            gridViewHolder.numberText.setText("---");
            gridViewHolder.changeText.setText("---  ---");

            gridViewHolder.nameText.setTextColor(color);
            gridViewHolder.numberText.setTextColor(color);
            gridViewHolder.changeText.setTextColor(color);
        }


    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_index_grid, null);
        // FILL_PARENT is the older name of MATCH_PARENT. The params are set by hand because
        // inflating with a null parent supplies none.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new IndexGridViewHolder(view);
    }

    @Override
    public Animator[] getAnimators(View view) {
        // An empty array means cells appear without any item animation.
        return new Animator[0];
    }

    public class IndexGridViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, numberText, changeText, changeRateText;
        public LinearLayout itemLayout;

        public IndexGridViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_index_grid_item_name);
            numberText = view.findViewById(R.id.tv_index_grid_item_num);
            changeText = view.findViewById(R.id.tv_index_grid_item_change_1);
            changeRateText = view.findViewById(R.id.tv_index_grid_item_change_2);
            itemLayout = view.findViewById(R.id.ll_index_grid_item);
        }
    }
}
