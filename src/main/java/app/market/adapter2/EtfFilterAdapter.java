/*
 * Renders ETF filter rows from one filter bean. Positions below the range-list size are slider
 * rows, one per range entry, with min and max labels. All later positions are three-option choice
 * rows, one per choose entry. Item count, view type and binding all read the same bean, and they
 * treat it as empty when the bean, its data or either list is null. User actions write back into
 * that bean: releasing a slider stores rounded bounds in the range entry, and tapping an option
 * stores that option's value as the choice's default and rebinds the row. Because binding reads
 * those fields, a rebound row shows the user's last selection.
 */
package app.market.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.StockUtils2;
import app.util2.ConvertUtils;

import com.jd.jr.stock.core.view.rangebar.RangeBar;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.USMarketEtfFilterBean;

import java.util.List;

/**
 * <pre>
 * desc   : 美股页面 ETF筛选条件列表adapter
 * </pre>
 */

public class EtfFilterAdapter extends RecyclerView.Adapter {
    public Context context;
    public USMarketEtfFilterBean etfFilter;
    /**
     * These are scratch copies of the last bound or released slider bounds. Every range row shares
     * them, and each bind or release overwrites them, so they keep no per-row state.
     */
    public float floorValue = 0;
    public float ceilingValue = 0;

    /**
     * The bean is kept by reference. The click and slider listeners change its entries in place,
     * and binding later reads those changes back.
     */
    public EtfFilterAdapter(Context context, USMarketEtfFilterBean bean) {
        this.etfFilter = bean;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (!isDataEmpty()) {
            // Range rows plus choose rows: two ranges and three choices give five rows. If the
            // bean, its data or either list is null, the count is zero.
            count = etfFilter.data.chooseList.size() + etfFilter.data.rangeList.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a slider row and type 1 is a choice row. With two range entries, positions 0
        // and 1 are type 0 and position 2 onward is type 1. Empty data yields 0.
        int t = 0;
        if (!isDataEmpty()) {
            if (etfFilter != null && etfFilter.data != null && etfFilter.data.rangeList != null) {
                if (position < etfFilter.data.rangeList.size()) {
                    t = 0;
                } else {
                    t = 1;
                }
            }
        }
        return t;
    }

    public final boolean isDataEmpty() {
        // Only null counts as empty here. A non-null list with no entries passes, and it then just
        // adds zero rows to the count.
        boolean isEmpty = false;
        // 防止 getItemCount() 报空指针
        if (etfFilter == null || etfFilter.data == null || etfFilter.data.chooseList == null || etfFilter.data.rangeList == null) {
            isEmpty = true;
        }
        return isEmpty;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isDataEmpty()) {
            return;
        }
        // The type is derived from the position in the same way as in onCreateViewHolder's input,
        // so the cast below matches the holder class created for that type.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 0: {
                RangeViewHolder rangeViewHolder = (RangeViewHolder) holder;
                // The index is checked against the range list before get, so a position past the
                // list leaves the holder as it was.
                if (etfFilter.data != null && etfFilter.data.rangeList != null && etfFilter.data.rangeList.size() > position) {
                    USMarketEtfFilterBean.Data.RangeBean rangeBean = etfFilter.data.rangeList.get(position);
                    rangeViewHolder.title.setText(rangeBean.title);

                    final float min = ConvertUtils.parseFloat(rangeBean.min);
                    final float max = ConvertUtils.parseFloat(rangeBean.max);
                    // 通过最大值和最小值控制进度条每次拖动的值
                    float progress = max - min;
                    RangeBar rangeBar = rangeViewHolder.rangeBar;
                    // Picks the step so the bar has between 50 and 200 steps. A span of 10 gets
                    // step 0.2 and a span of 1000 gets step 5. Spans from 50 to 200 use the bar's
                    // initial thumbIndexGap.
                    if (progress < 50) {
                        rangeBar.thumbIndexGap = progress / 50f;
                    } else if (progress > 200) {
                        rangeBar.thumbIndexGap = progress / 200f;
                    } else {
                        // defaultGap was captured when the holder was created, so a recycled bar
                        // returns to its initial step rather than keeping one from the row it
                        // showed before.
                        rangeBar.thumbIndexGap = rangeViewHolder.defaultGap;
                    }
                    // Tick count is the span divided by the step, truncated, plus one. A span of
                    // 1000 with step 5 gives 201 ticks.
                    int tickHeight = (int) (progress / rangeBar.thumbIndexGap) + 1;
                    // Ticks, limits and ends are updated only when the bar accepts the count.
                    // Otherwise the bar keeps whatever it held before, apart from the step already
                    // set above.
                    if (rangeBar.isValidTickCount(tickHeight)) {
                        rangeBar.tickCount = tickHeight;
                        rangeBar.minValue = min;
                        rangeBar.maxValue = max;
                        rangeBar.setTickStart(min);
                        rangeBar.setTickEnd(max);
                    }

                    // These display fields hold the bounds saved by RangeChangeListener, rounded
                    // to two decimals. They are parsed here so the thumbs can be restored.
                    floorValue = ConvertUtils.roundToFloat(rangeBean.floorDisplay, 2);
                    ceilingValue = ConvertUtils.roundToFloat(rangeBean.ceilingDisplay, 2);

                    // 显示用户上一次选择的进度，上一次没有选择的话，则显示接口返回最大最小值
                    if (floorValue != 0 || ceilingValue != 0) {
                        rangeViewHolder.rangeBar.setThumbIndices(floorValue, ceilingValue);
                        // Concatenating with an empty string prints the float's default text, e.g.
                        // 12.5 shows as "12.5". The else branch shows the server strings
                        // unchanged.
                        rangeViewHolder.minText.setText("" + floorValue);
                        rangeViewHolder.maxText.setText("" + ceilingValue);
                    } else {
                        rangeViewHolder.rangeBar.setThumbIndices(min, max);
                        rangeViewHolder.minText.setText(rangeBean.min);
                        rangeViewHolder.maxText.setText(rangeBean.max);
                    }

                    // Visibility is set on both branches because holders are recycled. A row
                    // without a prefix must hide labels that an earlier row made visible.
                    if (rangeBean.prefix == null) {
                        rangeViewHolder.minPrefix.setVisibility(View.GONE);
                        rangeViewHolder.maxPrefix.setVisibility(View.GONE);
                    } else {
                        rangeViewHolder.minPrefix.setVisibility(View.VISIBLE);
                        rangeViewHolder.maxPrefix.setVisibility(View.VISIBLE);
                        rangeViewHolder.minPrefix.setText(rangeBean.prefix);
                        rangeViewHolder.maxPrefix.setText(rangeBean.prefix);
                    }

                    // A new listener is attached on every bind, tied to this row's entry and
                    // holder. It replaces the listener left on a recycled bar.
                    rangeViewHolder.rangeBar.setOnRangeBarChangeListener(new RangeChangeListener(rangeBean, rangeViewHolder));
                }
                break;
            }
            case 1: {
                ChooseViewHolder viewHolder = (ChooseViewHolder) holder;
                if (etfFilter.data != null && etfFilter.data.chooseList != null && etfFilter.data.rangeList != null) {
                    // Choose rows follow the range rows, so the range count is subtracted. With
                    // two ranges, position 2 maps to choose entry 0.
                    final USMarketEtfFilterBean.Data.ChooseBean chooseBean = etfFilter.data.chooseList.get(position - etfFilter.data.rangeList.size());
                    List<USMarketEtfFilterBean.Data.ChooseBean.SubTypeBean> subType = chooseBean.subType;
                    if (subType != null) {
                        viewHolder.title.setText(chooseBean.title);
                        // The three fixed columns map to sub-type indexes 0, 1 and 2, so subType
                        // must hold at least three entries.
                        viewHolder.wholeText.setText(subType.get(0).name);
                        viewHolder.yesText.setText(subType.get(1).name);
                        viewHolder.noText.setText(subType.get(2).name);
                        String defaultstr = chooseBean.defaultStr;
                        // Selection is rebuilt from defaultStr on every bind. The entry whose
                        // value equals it is selected and all others are cleared. An empty
                        // defaultStr clears all of them, and duplicate values would select more
                        // than one.
                        for (int i = 0; i < subType.size(); i++) {
                            if (!StockUtils2.isEmptyString(defaultstr) && defaultstr.equals(subType.get(i).value)) {
                                subType.get(i).isSelect = true;
                            } else {
                                subType.get(i).isSelect = false;
                            }
                        }
                        viewHolder.wholeIcon.setSelected(subType.get(0).isSelect);
                        viewHolder.yesIcon.setSelected(subType.get(1).isSelect);
                        viewHolder.noIcon.setSelected(subType.get(2).isSelect);


                        // Each listener gets this bind's position, which it passes to
                        // notifyItemChanged to rebind this row after a tap.
                        viewHolder.wholeLayout.setOnClickListener(new FirstSubTypeClickListener(subType, chooseBean, position));
                        viewHolder.yesLayout.setOnClickListener(new SecondSubTypeClickListener(subType, chooseBean, position));
                        viewHolder.noLayout.setOnClickListener(new ThirdSubTypeClickListener(subType, chooseBean, position));
                    }

                    // The divider is hidden only on the last row overall. With five rows it is
                    // hidden at position 4.
                    if (position + 1 == (etfFilter.data.chooseList.size() + etfFilter.data.rangeList.size())) {
                        viewHolder.dividerLine.setVisibility(View.GONE);
                    } else {
                        viewHolder.dividerLine.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only types 0 and 1 come from getItemViewType. Any other type leaves the holder null.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new RangeViewHolder(LayoutInflater.from(context).inflate(R.layout.etf_filter_progress_item, parent, false));
                break;
            case 1:
                holder = new ChooseViewHolder(LayoutInflater.from(context).inflate(R.layout.etf_filter_choose_item, parent, false));
                break;
            default:
                break;
        }
        return holder;
    }

    //滑块 监听
    class RangeChangeListener implements RangeBar.OnRangeBarChangeListener {
        private RangeViewHolder holder;
        private USMarketEtfFilterBean.Data.RangeBean bean;

        /**
         * The listener is tied to one range entry and the holder it was bound to. Its writes go
         * into that entry, and binding reads them back.
         */
        public RangeChangeListener(USMarketEtfFilterBean.Data.RangeBean bean, RangeViewHolder holder) {
            this.bean = bean;
            this.holder = holder;
        }

        @Override
        public void onTouchStarted(RangeBar rangeBar) {
            //滑动开始被调用
        }

        @Override
        public void onIndexChangeListener(RangeBar rangeBar, float leftThumbIndex, float rightThumbIndex, boolean isFinished) {
            //这个为当用户拖动时，会回调此方法
            holder.minText.setText("" + leftThumbIndex);
            holder.maxText.setText("" + rightThumbIndex);
            //如果松手了就保存所选范围
            if (isFinished) {
                // Each thumb value is converted to text and rounded to two decimals, e.g. 3.14159
                // becomes 3.14. The result is stored as text in the entry, so the next bind parses
                // back the same value. The shared adapter fields are overwritten as well.
                floorValue = ConvertUtils.roundToFloat(leftThumbIndex + "", 2);
                ceilingValue = ConvertUtils.roundToFloat(rightThumbIndex + "", 2);

                bean.floorDisplay = floorValue + "";
                bean.ceilingDisplay = ceilingValue + "";

            }
        }

        @Override
        public void onTouchEnded(RangeBar rangeBar) {
            //松手被调用
        }
    }

    //第一个子类型的监听
    class FirstSubTypeClickListener implements View.OnClickListener {

        private List<USMarketEtfFilterBean.Data.ChooseBean.SubTypeBean> subType;
        private USMarketEtfFilterBean.Data.ChooseBean bean;
        /**
         * The adapter position captured at bind time. onClick uses it to rebind just this row.
         */
        private int p;

        public FirstSubTypeClickListener(List<USMarketEtfFilterBean.Data.ChooseBean.SubTypeBean> subType, USMarketEtfFilterBean.Data.ChooseBean bean, int p) {
            this.subType = subType;
            this.bean = bean;
            this.p = p;
        }

        @Override
        public void onClick(View view) {
            // Only index 0 is marked, and the rest are cleared. Storing its value as defaultStr
            // matters most, because the next bind recomputes every icon from defaultStr.
            for (int i = 0; i < subType.size(); i++) {
                if (i == 0) {
                    subType.get(i).isSelect = true;
                } else {
                    subType.get(i).isSelect = false;
                }
            }
            bean.defaultStr = subType.get(0).value;
            // Rebinding redraws the three icons from the updated state.
            notifyItemChanged(p);
        }
    }

    //第二个子类型的监听
    class SecondSubTypeClickListener implements View.OnClickListener {

        private List<USMarketEtfFilterBean.Data.ChooseBean.SubTypeBean> subType;
        private USMarketEtfFilterBean.Data.ChooseBean bean;
        private int p;

        public SecondSubTypeClickListener(List<USMarketEtfFilterBean.Data.ChooseBean.SubTypeBean> subType, USMarketEtfFilterBean.Data.ChooseBean bean, int p) {
            this.subType = subType;
            this.bean = bean;
            this.p = p;
        }

        @Override
        public void onClick(View view) {
            // This listener follows the same pattern for index 1: only the middle option stays
            // selected, and its value becomes the default.
            for (int i = 0; i < subType.size(); i++) {
                if (i == 1) {
                    subType.get(i).isSelect = true;
                } else {
                    subType.get(i).isSelect = false;
                }
            }
            bean.defaultStr = subType.get(1).value;
            notifyItemChanged(p);
        }
    }

    //第三个子类型的监听
    class ThirdSubTypeClickListener implements View.OnClickListener {

        private List<USMarketEtfFilterBean.Data.ChooseBean.SubTypeBean> subType;
        private USMarketEtfFilterBean.Data.ChooseBean bean;
        private int p;

        public ThirdSubTypeClickListener(List<USMarketEtfFilterBean.Data.ChooseBean.SubTypeBean> subType, USMarketEtfFilterBean.Data.ChooseBean bean, int p) {
            this.subType = subType;
            this.bean = bean;
            this.p = p;
        }

        @Override
        public void onClick(View view) {
            // This listener follows the same pattern for index 2: only the third option stays
            // selected, and its value becomes the default.
            for (int i = 0; i < subType.size(); i++) {
                if (i == 2) {
                    subType.get(i).isSelect = true;
                } else {
                    subType.get(i).isSelect = false;
                }
            }
            bean.defaultStr = subType.get(2).value;
            notifyItemChanged(p);
        }
    }

    //进度条视图holder
    public class RangeViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView minPrefix;
        public TextView maxPrefix;
        public TextView minText;
        public TextView maxText;
        public RangeBar rangeBar;
        public float defaultGap;

        public RangeViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_range_item_title);
            minPrefix = (TextView) itemView.findViewById(R.id.tv_range_item_min_prefix);
            maxPrefix = (TextView) itemView.findViewById(R.id.tv_range_item_max_prefix);
            minText = (TextView) itemView.findViewById(R.id.tv_range_item_min);
            maxText = (TextView) itemView.findViewById(R.id.tv_range_item_max);
            rangeBar = (RangeBar) itemView.findViewById(R.id.rbar_range_item_progress);
            // The bar's step is read before any bind changes it. onBindViewHolder restores it for
            // spans from 50 to 200.
            defaultGap = rangeBar.thumbIndexGap;
        }
    }

    //选择视图viewholder
    public class ChooseViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout wholeLayout;
        public LinearLayout yesLayout;
        public LinearLayout noLayout;
        public ImageView wholeIcon;
        public ImageView yesIcon;
        public ImageView noIcon;
        public TextView wholeText;
        public TextView yesText;
        public TextView noText;
        public View dividerLine;

        /**
         * The three layouts, icons and texts are columns 0, 1 and 2 of a choice row. Each column
         * matches the sub-type entry at the same index.
         */
        public ChooseViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_filter_choose_item_title);
            wholeLayout = (LinearLayout) itemView.findViewById(R.id.llWhole);
            yesLayout = (LinearLayout) itemView.findViewById(R.id.llYes);
            noLayout = (LinearLayout) itemView.findViewById(R.id.llNo);
            wholeIcon = (ImageView) itemView.findViewById(R.id.btnWhole);
            yesIcon = (ImageView) itemView.findViewById(R.id.btnYes);
            noIcon = (ImageView) itemView.findViewById(R.id.btnNo);
            wholeText = (TextView) itemView.findViewById(R.id.tvWhole);
            yesText = (TextView) itemView.findViewById(R.id.tvYes);
            noText = (TextView) itemView.findViewById(R.id.tvNo);
            dividerLine = itemView.findViewById(R.id.view_line);
        }

    }

}
