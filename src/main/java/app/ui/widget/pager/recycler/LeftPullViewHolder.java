/*
 * Holds the "pull left" cell of a horizontal list: a fixed-height item showing an arrow and a
 * label. On its first pre-draw it sizes the content area to the arrow's width plus a margin and
 * records that width in pullWidth, which stays 0 until then.
 */
package app.ui.widget.pager.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.StockUtils2;

import com.jd.jr.stock.frame.R;

public class LeftPullViewHolder extends RecyclerView.ViewHolder {
    public ImageView arrowView;
    public TextView pullText;
    public LinearLayout content;
    public int pullWidth = 0;
    public Context context;

    public LeftPullViewHolder(Context context, View itemView, int height) {
        super(itemView);
        this.context = context;
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Requires itemView to already have layout params; the height is written into them
        // directly.
        layoutParams.height = height;

        content = itemView.findViewById(R.id.ll_content);
        arrowView = itemView.findViewById(R.id.iv_left_pull);
        pullText = itemView.findViewById(R.id.tv_left_pull);
        arrowView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The arrow has been measured by pre-draw time, so its width is known here;
                // dpToPx(20) adds a fixed margin.
                pullWidth = arrowView.getMeasuredWidth() + StockUtils2.dpToPx(LeftPullViewHolder.this.context, 20);
                content.getLayoutParams().width = pullWidth;
                // The right padding becomes the negative pull width, leaving left, top and bottom
                // padding as they were.
                itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), -pullWidth, itemView.getPaddingBottom());
                // Removed after one pass so the sizing runs only once; returning false cancels
                // this frame so the next draw uses the new sizes.
                arrowView.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }
}
