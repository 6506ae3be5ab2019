/*
 * Shows a full-screen, dimmed popup that lays out sort options in a four-column grid, with the
 * option whose id equals selectedId highlighted. Tapping a different option updates selectedId,
 * redraws the grid, reports the bean and closes the popup. Tapping the backdrop closes it without
 * a choice. dismissListener gets both the choice and every dismissal, so one object can handle the
 * selection and the header arrow state. showDropDown places the popup under an anchor view.
 */
package app.market.quotes.ui.fund.head;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.AbstractRecyclerAdapter;
import app.util2.AppUtils;

import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.NewFundSortBean;

import java.util.List;

public class NewFundFilterPopup extends PopupWindow {

    public final View contentView;

    public RecyclerView recyclerView;

    public Context context;

    public NewFundSortAdapter adapter;

    /**
     * Optional; every use checks it for null.
     */
    public NewFundSortListener dismissListener;

    /**
     * Must be non-null: binding and clicks call equals on it.
     */
    public String selectedId;

    public NewFundFilterPopup(Context context, String selectedId, List<NewFundSortBean> sortBeans) {
        this.context = context;
        this.selectedId = selectedId;
        contentView = View.inflate(context, R.layout.new_fund_market_filter_pop, null);
        recyclerView = (CustomRecyclerView) contentView.findViewById(R.id.rv_filter_list_view);
        recyclerView.setHasFixedSize(true);
        // Four options per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new NewFundSortAdapter(context);
        recyclerView.setAdapter(adapter);

        setContentView(contentView);
        // Fires on every dismissal, whether from an outside touch, a backdrop tap or a choice.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Translucent black fills the area around the grid as a backdrop.
        setBackgroundDrawable(new ColorDrawable(0x88000000));
        // Lets the window extend past the screen edges.
        setClippingEnabled(false);
        setOutsideTouchable(true);
        setFocusable(true);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        // Taps on the content outside the option items close the popup, but only while
        // AppUtils.isContextValid accepts the context.
        contentView.setOnClickListener(v -> {
            if (AppUtils.isContextValid(this.context)) {
                dismiss();
            }
        });
        // Runs last, once the adapter is attached to the grid.
        adapter.refresh(sortBeans);
    }

    /**
     * The popup to show comes in as a parameter; callers pass this popup itself. On API 24 and
     * above the height is set to the space between the anchor's bottom and the screen bottom; for
     * example, a 2000 px screen with the anchor bottom at 400 gives 1600. Below 24 the
     * MATCH_PARENT height is kept. Both paths place the popup 1 px below the anchor, and nothing
     * is shown while the context is invalid.
     */
    public void showDropDown(PopupWindow popupWindow, View anchor) {
        if (AppUtils.isContextValid(context)) {
            if (Build.VERSION.SDK_INT >= 24) {
                Rect anchorLoc = new Rect();
                anchor.getGlobalVisibleRect(anchorLoc);

                int height = anchor.getResources().getDisplayMetrics().heightPixels - anchorLoc.bottom;
                popupWindow.setHeight(height);
                popupWindow.showAsDropDown(anchor, 0, 1);
            } else {
                popupWindow.showAsDropDown(anchor, 0, 1);
            }
        }
    }

    /**
     * Inner class, so binding reads the popup's current selectedId.
     */
    public class NewFundSortAdapter extends AbstractRecyclerAdapter<NewFundSortBean> {

        public Context context;

        public NewFundSortAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void bindView(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof SortItemViewHolder) {
                SortItemViewHolder sortHolder = (SortItemViewHolder) holder;
                NewFundSortBean fundSortBean = getList().get(position);
                sortHolder.titleView.setText(fundSortBean.title);
                // The tag carries the bean to the click handler set up in SortItemViewHolder.
                sortHolder.titleView.setTag(fundSortBean);
                sortHolder.titleView.setSelected(selectedId.equals(fundSortBean.id));
            }
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the grid supplies the item's layout params.
            View view = LayoutInflater.from(context).inflate(R.layout.new_fund_market_filter_item, null, false);
            return new SortItemViewHolder(view);
        }
    }

    public class SortItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public SortItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_filter_title);

            // Attached once per holder; the bean is read from the tag on each click, so a recycled
            // holder acts on the item it currently shows.
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object object = v.getTag();
                    if (object != null && object instanceof NewFundSortBean) {
                        NewFundSortBean sortBean = (NewFundSortBean) object;
                        // Re-tapping the current option does nothing: no callback, and the popup
                        // stays open.
                        if (!selectedId.equals(sortBean.id)) {
                            selectedId = sortBean.id;
                            adapter.notifyDataSetChanged();
                            if (dismissListener != null) {
                                // The choice is reported before dismiss(), so onSortSelected
                                // always comes before onDismiss.
                                dismissListener.onSortSelected(sortBean);
                            }
                            if (AppUtils.isContextValid(context)) {
                                dismiss();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * onSortSelected fires only for a new choice; onDismiss fires on every close.
     */
    public interface NewFundSortListener {
        void onSortSelected(NewFundSortBean sortBean);

        void onDismiss();
    }
}
