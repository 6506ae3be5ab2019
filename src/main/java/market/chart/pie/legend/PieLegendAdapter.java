/*
 * Feeds a list of PieLegend rows into a RecyclerView as a two-column legend. The base adapter's
 * mList supplies the rows. getItemType returns each row's own viewType, getItemViewHolder inflates
 * a layout for that type, and bindView fills the holder from the same row. Type 3 rows become a
 * header with left and right text, and rows whose type equals the shared static legendType get a
 * colored dot plus text.
 */
package market.chart.pie.legend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.jr.stock.frame.widget.CircleImageView;
import com.jd.jr.stock.market.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.adapter2.AbstractRecyclerAdapter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PieLegendAdapter extends AbstractRecyclerAdapter<PieLegend> {

    public static final Companion companion = new Companion(null);

    @NotNull
    public final Context context;

    @NotNull
    public final LayoutInflater inflater;

    /**
     * Color resource ids handed to setImageResource for each legend dot, taken in order as the
     * rows cycle through them.
     */
    @NotNull
    public static final int[] colors;
    /**
     * Static and non-final, so changing it switches which type counts as a legend row for every
     * adapter at once; the static block also sets it to 4.
     */
    public static int legendType = 4;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        int[] colorIds = new int[9];
        colorIds[0] = R.color.color_chart_blue;
        colorIds[1] = R.color.color_chart_purple;
        colorIds[2] = R.color.color_chart_blue_light;
        colorIds[3] = R.color.color_chart_orange;
        colorIds[4] = R.color.color_chart_green_light;
        colorIds[5] = R.color.color_chart_red_light;
        colorIds[6] = R.color.color_chart_pink;
        colorIds[7] = R.color.color_chart_green;
        colorIds[8] = R.color.color_chart_yellow;
        colors = colorIds;
        legendType = 4;
    }

    /**
     * The inflater is built once from the given context and reused for every holder.
     */
    public PieLegendAdapter(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "LayoutInflater.from(mContext)");
        this.inflater = layoutInflater;
    }

    @Override
    public int getItemType(int position) {
        return this.mList.get(position).viewType;
    }

    @Override
    public void bindView(@Nullable RecyclerView.ViewHolder holder, int position) {
        // Legend rows take colors[(position - 1) % 9], which assumes the header sits at position
        // 0: position 1 gets the first color and position 10 wraps back to it. Rows of any other
        // type are not bound.
        int viewType = this.mList.get(position).viewType;
        // 视图类型 3 为表头
        if (viewType == 3) {
            // The instanceof checks keep a holder of the other class from being cast; a mismatched
            // holder is left untouched.
            if (holder instanceof HeaderHolder) {
                ((HeaderHolder) holder).leftText.setText(this.mList.get(position).key);
                ((HeaderHolder) holder).rightText.setText(this.mList.get(position).value);
            }
        } else if (viewType == legendType && (holder instanceof ItemHolder)) {
            ((ItemHolder) holder).colorView.setImageResource(colors[(position - 1) % 9]);
            ((ItemHolder) holder).leftText.setText(this.mList.get(position).key);
            ((ItemHolder) holder).rightText.setText(this.mList.get(position).value);
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder getItemViewHolder(@Nullable ViewGroup parent, int viewType) {
        // Both item branches inflate the same layout, so a row of an unknown type still gets an
        // ItemHolder, which bindView leaves as inflated.
        if (viewType == 3) {
            // attachToRoot is false because RecyclerView attaches the returned view itself; parent
            // is passed so the layout params resolve against it.
            View view = this.inflater.inflate(R.layout.shhxj_market_header_pie_chart_legend, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026rt_legend, parent, false)");
            return new HeaderHolder(view);
        } else if (viewType == legendType) {
            View view = this.inflater.inflate(R.layout.shhxj_market_item_pie_chart_legend, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026rt_legend, parent, false)");
            return new ItemHolder(view);
        } else {
            View view = this.inflater.inflate(R.layout.shhxj_market_item_pie_chart_legend, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026rt_legend, parent, false)");
            return new ItemHolder(view);
        }
    }

    /**
     * The header layout must contain TextViews with ids tvLeft and tvRight: a missing id fails the
     * null check and a different view class fails the cast.
     */
    public final class HeaderHolder extends RecyclerView.ViewHolder {
        @NotNull
        public TextView leftText;
        @NotNull
        public TextView rightText;

        public HeaderHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View leftView = itemView.findViewById(R.id.tvLeft);
            Intrinsics.checkNotNullExpressionValue(leftView, "itemView.findViewById(R.id.tvLeft)");
            this.leftText = (TextView) leftView;
            View rightView = itemView.findViewById(R.id.tvRight);
            Intrinsics.checkNotNullExpressionValue(rightView, "itemView.findViewById(R.id.tvRight)");
            this.rightText = (TextView) rightView;
        }
    }

    /**
     * The item layout needs ivColor as a CircleImageView and tvLeft and tvRight as TextViews,
     * under the same checks as the header.
     */
    public final class ItemHolder extends RecyclerView.ViewHolder {
        @NotNull
        public CircleImageView colorView;
        @NotNull
        public TextView leftText;
        @NotNull
        public TextView rightText;

        public ItemHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View iconView = itemView.findViewById(R.id.ivColor);
            Intrinsics.checkNotNullExpressionValue(iconView, "itemView.findViewById(R.id.ivColor)");
            this.colorView = (CircleImageView) iconView;
            View leftView = itemView.findViewById(R.id.tvLeft);
            Intrinsics.checkNotNullExpressionValue(leftView, "itemView.findViewById(R.id.tvLeft)");
            this.leftText = (TextView) leftView;
            View rightView = itemView.findViewById(R.id.tvRight);
            Intrinsics.checkNotNullExpressionValue(rightView, "itemView.findViewById(R.id.tvRight)");
            this.rightText = (TextView) rightView;
        }
    }
}
