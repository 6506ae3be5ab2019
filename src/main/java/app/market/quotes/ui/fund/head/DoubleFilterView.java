/*
 * Shows two side-by-side lists: the primary categories, and the children of the selected primary
 * category. Selected indices, scroll positions and a visibility flag live in public fields that
 * the popup and the separate click and scroll listeners read and write directly. The adapters draw
 * each row from selectedPrimary and selectedSecondary, so a listener changes those fields and then
 * notifies the adapter. getFilterHeight measures primary rows to size the popup. Primary index 0
 * is special throughout: it has no second level, and selecting it hides the secondary list.
 */
package app.market.quotes.ui.fund.head;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.AppUtils;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.USEtfCategoryBean;

import java.util.List;

public class DoubleFilterView extends RelativeLayout {

    public ListView primaryList;              //大分类列表
    public ListView secondaryList;            //二级分类列表
    public FilterPrimaryAdapter primaryAdapter; //大一级适配器
    public FilterSecondaryAdapter secondaryAdapter; //二级适配器
    /**
     * Must be set before getFilterHeight runs; the popup's update() assigns it.
     */
    public USEtfCategoryBean categoryBean;     //分类

    /**
     * The click listeners call this with (selectedPrimary, selectedSecondary) after every accepted
     * tap.
     */
    public OnFilterItemClickListener filterItemListener;

    //大分类一级Item默认选中position
    public int selectedPrimary = 0;
    //二级Item默认选中position
    public int selectedSecondary = -1;

    /**
     * Check mark drawn at the end of the selected primary row.
     */
    public Drawable checkedDrawable;

    /**
     * Horizontal offset in pixels that the secondary list slides in from; the constructor replaces
     * this default.
     */
    public int slideDistance = 1200;

    /**
     * First visible primary row, saved by FilterPrimaryScrollListener when scrolling stops.
     */
    public int primaryScrollPosition = 0;

    /**
     * First visible secondary row, saved by FilterSecondaryScrollListener when scrolling stops.
     */
    public int secondaryScrollPosition = 0;

    /**
     * 1 while the secondary list is visible, 0 while it is gone; it is set by hand wherever the
     * visibility changes.
     */
    public int secondaryShown = 0;


    public DoubleFilterView(Context context) {
        super(context);
        inflate(context, R.layout.double_filter_layout, this);
        primaryList = findViewById(R.id.primary_classify_lv);
        secondaryList = findViewById(R.id.second_classify_lv);
        // Hidden at start because selectedPrimary starts at 0.
        secondaryList.setVisibility(View.GONE);
        checkedDrawable = AppUtils.getDrawableCompat(getContext(), R.mipmap.ic_red_checked);
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws nothing unless the
        // drawable has bounds.
        checkedDrawable.setBounds(0, 0, checkedDrawable.getIntrinsicWidth(), checkedDrawable.getIntrinsicHeight());
        // 200 dp in pixels; for example, density 3.0 gives 600.
        slideDistance = (int) (200 * getResources().getDisplayMetrics().density);
    }


    public void setOnFilterItemClickListener(OnFilterItemClickListener listener) {
        filterItemListener = listener;
    }

    /**
     * Returns the popup height as the sum of up to six measured primary rows and their dividers,
     * plus half a row when there are more than six rows so that the cut-off row shows the list
     * scrolls. With 8 rows of 100 px and 2 px dividers the result is 600 + 10 + 50 = 660. With 3
     * rows it is 300 + 4 + 0 = 304. Both categoryBean and primaryAdapter must be set.
     */
    public int getFilterHeight() {
        int primaryHeight = 0;
        int secondaryHeight = 0;

        int primaryCount = 0;
        if (categoryBean.data != null) {
            primaryCount = categoryBean.data.size();
            if (primaryCount > 6) {
                primaryCount = 6;
            }
        }

        for (int i = 0; i < primaryCount; i++) {
            // Each row is inflated fresh; measure(0, 0) is UNSPECIFIED in both directions, which
            // gives the row's natural height.
            View view = primaryAdapter.getView(i, null, primaryList);
            view.measure(0, 0);
            primaryHeight += view.getMeasuredHeight();
            if (i == primaryCount - 1) {
                // Keeps the last row's height for the half-row peek.
                secondaryHeight = view.getMeasuredHeight();
            }
        }
        if (categoryBean.data != null && categoryBean.data.size() > 6) {
            secondaryHeight = secondaryHeight / 2;
        } else {
            secondaryHeight = 0;
        }

        // n rows have n - 1 dividers between them.
        primaryHeight += primaryList.getDividerHeight() * (primaryCount - 1);

        int totalHeight = primaryHeight + secondaryHeight;

        return totalHeight;
    }

    /**
     * secondaryIndex is -1 when no second-level row is chosen.
     */
    public interface OnFilterItemClickListener {
        /**
         * 点击分类列表时
         *
         * @param primaryIndex   一级分类
         * @param secondaryIndex 二级分类
         */
        void onFilterItemSelected(int primaryIndex, int secondaryIndex);
    }

    /**
     * Inner class, so each row reads the outer view's selectedPrimary and checkedDrawable at bind
     * time.
     */
    public class FilterPrimaryAdapter extends BaseAdapter {

        public List<USEtfCategoryBean.FirstCategory> primaryItems;

        public Context context;

        public FilterPrimaryAdapter(Context context, List<USEtfCategoryBean.FirstCategory> items) {
            this.context = context;
            this.primaryItems = items;
        }

        public int getCount() {
            // The list must be non-null; the popup passes an empty list when the data is null.
            return primaryItems.size();
        }

        public Object getItem(int i) {
            return primaryItems.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.filter_item_primary_layout, null);
                holder = new ViewHolder();
                holder.title = convertView.findViewById(R.id.tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.title.setText(primaryItems.get(position).name);
            // The selected row gets red text and a check mark. Its background stays the ordinary
            // one for index 0 and switches to the filter colour for other rows.
            if (selectedPrimary == position) {
                holder.title.setTextColor(AppUtils.getColorCompat(context, R.color.shhxj_color_red));
                int bgColor = position == 0 ? R.color.shhxj_color_bg_level_two : R.color.market_filter_bg;
                holder.title.setBackgroundColor(AppUtils.getColorCompat(context, bgColor));
                holder.title.setCompoundDrawables(null, null, checkedDrawable, null);
            } else {
                holder.title.setTextColor(AppUtils.getColorCompat(context, R.color.shhxj_color_level_one));
                holder.title.setBackgroundColor(AppUtils.getColorCompat(context, R.color.shhxj_color_bg_level_two));
                holder.title.setCompoundDrawables(null, null, null, null);
            }

            return convertView;
        }
    }

    /**
     * FilterPrimaryItemClickListener replaces secondaryItems in place and then notifies the
     * adapter, so the list may be null.
     */
    public class FilterSecondaryAdapter extends BaseAdapter {

        public List<USEtfCategoryBean.SecondaryCategory> secondaryItems;

        public Context context;

        public FilterSecondaryAdapter(Context context, List<USEtfCategoryBean.SecondaryCategory> items) {
            this.context = context;
            this.secondaryItems = items;
        }

        public int getCount() {
            // A null list counts as empty, because children can be null when the click listener
            // assigns it.
            return secondaryItems == null ? 0 : secondaryItems.size();
        }

        public Object getItem(int i) {
            return secondaryItems.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.filter_item_layout, null);
                holder = new ViewHolder();
                holder.title = (TextView) convertView.findViewById(R.id.tv);
                holder.selectIcon = (ImageView) convertView.findViewById(R.id.select_iv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // While primary row 0 is selected, any rows still bound show blank titles.
            if (selectedPrimary == 0) {
                holder.title.setText("");
            } else {
                holder.title.setText(secondaryItems.get(position).name);
            }
            // A selectedSecondary of -1 matches no row, so nothing is highlighted.
            holder.title.setSelected(selectedSecondary == position);
            holder.selectIcon.setVisibility(selectedSecondary == position ? VISIBLE : GONE);

            return convertView;
        }
    }

    /**
     * selectIcon is filled only for secondary rows; primary rows use title alone.
     */
    public static class ViewHolder {
        public TextView title;
        public ImageView selectIcon;
    }
}
