/*
 * Shows a paged list of CommunityContentNewBean items as rows built in code, each with a title and
 * a publish date whose format depends on how recent the item is. getItemViewHolder builds a padded
 * ConstraintLayout root. NewsViewHolder adds a two-line title and a smaller date to it and ties
 * them together with a ConstraintSet. bindView compares the publish time with the start of the
 * current year and the start of today, both in the device's default time zone, to pick between
 * year-month-day, month-day and hour-minute. The overrides turn on a footer loading view and an
 * empty view.
 */
package app.stock.detail.fund;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.constraint.ConstraintHelper;
import app.util2.AppUtils;
import app.util2.ConvertUtils;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.CommunityContentNewBean;

import java.util.Calendar;
import java.util.Date;

import app.ui.adapter2.AbstractRecyclerAdapter;

/**
 * 个股详情-公告
 */
public class StockNewsAdapter extends AbstractRecyclerAdapter<CommunityContentNewBean> {

    /**
     * Used to create the views and to look up strings and colors; getEmptyInfo and view creation
     * need it to be non-null.
     */
    public Context context;

    public StockNewsAdapter(Context context) {
        this.context = context;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
    }

    @Override
    public boolean hasFooterLoading() {
        return true;
    }

    @Override
    public boolean hasEmptyView() {
        return true;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsViewHolder) {
            NewsViewHolder viewHolder = (NewsViewHolder) holder;
            // The item is read by position; a null item returns early, leaving the recycled row's
            // old title and date in place.
            CommunityContentNewBean newsBean = getList().get(position);
            if(newsBean == null){
                return;
            }
            //标题
            viewHolder.titleView.setText(newsBean.getTitle());
            //时间
            Long currentTime = System.currentTimeMillis();
            // Epoch milliseconds, the same scale as currentTime, so the two can be compared
            // directly.
            Long publishTime = newsBean.getPublishTime();
            if (String.valueOf(currentTime).length() != 13) {
                currentTime = System.currentTimeMillis();
            }
            // 今年第一天零点
            Calendar yearStart = Calendar.getInstance();
            // A default-time-zone Calendar moved to January 1 at 00:00:00.000 of the current year.
            yearStart.setTimeInMillis(currentTime);
            yearStart.set(Calendar.DAY_OF_YEAR, 1);
            yearStart.set(Calendar.HOUR_OF_DAY, 0);
            yearStart.set(Calendar.MINUTE, 0);
            yearStart.set(Calendar.SECOND, 0);
            yearStart.set(Calendar.MILLISECOND, 0);
            long yearStartTime = yearStart.getTimeInMillis();
            String timeText;
            // Anything published before this year shows the full yyyy-MM-dd date; items from this
            // year fall through to the day checks below.
            if (publishTime < yearStartTime) {
                timeText = ConvertUtils.formatDate(new Date(publishTime.longValue()), "yyyy-MM-dd");
            } else {
                // 今天零点
                Calendar dayStart = Calendar.getInstance();
                dayStart.setTimeInMillis(currentTime);
                dayStart.set(Calendar.HOUR_OF_DAY, 0);
                dayStart.set(Calendar.MINUTE, 0);
                dayStart.set(Calendar.SECOND, 0);
                dayStart.set(Calendar.MILLISECOND, 0);
                long todayStart = dayStart.getTimeInMillis();
                // 86400000 ms is one day, so this window is yesterday. For example, publishTime =
                // todayStart − 3600000, which is 23:00 yesterday, falls in [todayStart − 86400000,
                // todayStart) and shows MM-dd.
                if (publishTime.longValue() >= todayStart - 86400000L && publishTime.longValue() < todayStart) {
                    timeText = ConvertUtils.formatDate(new Date(publishTime.longValue()), "MM-dd");
                } else if (publishTime.longValue() >= todayStart && publishTime.longValue() < todayStart + 86400000L) {
                    timeText = ConvertUtils.formatDate(new Date(publishTime.longValue()), "HH:mm");
                } else {
                    timeText = ConvertUtils.formatDate(new Date(publishTime.longValue()), "MM-dd");
                }
            }
            viewHolder.dateView.setText(timeText);
        }
    }

    @Override
    public String getEmptyInfo() {
        return context.getResources().getString(R.string.self_select_detail_notice_null_data);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        ConstraintLayout rootContainer = new ConstraintLayout(context);

        rootContainer.setId(R.id.stock_detail_news_layout);
        rootContainer.setLayoutParams(new ConstraintLayout.LayoutParams(ConvertUtils.dpToPxIfPositive(rootContainer.getContext(), ViewGroup.LayoutParams.MATCH_PARENT),
                ConvertUtils.dpToPxIfPositive(rootContainer.getContext(), ViewGroup.LayoutParams.WRAP_CONTENT)));
        // Adds 16 dp of horizontal padding on each side and none vertically.
        rootContainer.setPadding(ConvertUtils.dpToPxIfPositive(rootContainer.getContext(), 16), ConvertUtils.dpToPxIfPositive(rootContainer.getContext(), 0)
                , ConvertUtils.dpToPxIfPositive(rootContainer.getContext(), 16), ConvertUtils.dpToPxIfPositive(rootContainer.getContext(), 0));
        rootContainer.setBackground(AppUtils.getDrawableCompat(context, R.color.shhxj_color_bg_level_two));

        return new NewsViewHolder(rootContainer);
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView dateView;
        public NewsViewHolder(ConstraintLayout rootContainer) {
            super(rootContainer);
            // 主标题
            TextView titleView = new TextView(context);
            // An id is required because ConstraintSet.connect addresses views by id, and the
            // date's top constraint refers to this one.
            titleView.setId(R.id.tv_stock_detail_news_title);
            ConstraintLayout.LayoutParams titleViewParams = new ConstraintLayout.LayoutParams(
                    ConvertUtils.dpToPxIfPositive(titleView.getContext(), ViewGroup.LayoutParams.MATCH_PARENT), ConvertUtils.dpToPxIfPositive(titleView.getContext(), ViewGroup.LayoutParams.WRAP_CONTENT));
            titleViewParams.setMargins(ConvertUtils.dpToPxIfPositive(titleView.getContext(), 0), ConvertUtils.dpToPxIfPositive(titleView.getContext(), 12), ConvertUtils.dpToPxIfPositive(titleView.getContext(), 0),
                    ConvertUtils.dpToPxIfPositive(titleView.getContext(), 0));
            titleView.setLayoutParams(titleViewParams);
            // The title is capped at two lines at 16 sp, so the row's height varies by at most one
            // extra line of title.
            titleView.setMaxLines(2);
            titleView.setTextColor(AppUtils.getColorCompat(titleView.getContext(), R.color.shhxj_color_level_one));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            this.titleView = titleView;
            rootContainer.addView(titleView);

            // 日期
            TextView dateView = new TextView(context);
            // Gets its own id for the same reason, so the set can connect it to the title and the
            // parent.
            dateView.setId(R.id.tv_stock_detail_news_date);
            ConstraintLayout.LayoutParams dateViewParams = new ConstraintLayout.LayoutParams(
                    ConvertUtils.dpToPxIfPositive(dateView.getContext(), ViewGroup.LayoutParams.WRAP_CONTENT), ConvertUtils.dpToPxIfPositive(dateView.getContext(), ViewGroup.LayoutParams.WRAP_CONTENT));
            dateView.setLayoutParams(dateViewParams);
            dateView.setTextColor(AppUtils.getColorCompat(dateView.getContext(), R.color.shhxj_color_level_three));
            dateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            this.dateView = dateView;
            rootContainer.addView(dateView);

            /*---------------------------生成约束-------------------------------------------------*/
            ConstraintHelper helper = new ConstraintHelper(rootContainer);
            // The lock on ConstraintHelper.Builder.class covers the null check and assignment of
            // helper.builder, so a builder is only created when the helper has none.
            synchronized (ConstraintHelper.Builder.class) {
                if (helper.builder == null) {
                    helper.builder = helper.new Builder();
                }
            }
            // clone copies the sizes and margins of the layout's current children, which are both
            // views added above, so applyTo keeps those params while adding the four connections.
            helper.constraintSet.clone(helper.layout);
            // 标题约束
            helper.constraintSet.connect(titleView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            helper.constraintSet.connect(titleView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            // 日期约束
            helper.constraintSet.connect(dateView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            // The date hangs from the bottom of the title at the parent's right edge, so a
            // two-line title pushes it down.
            helper.constraintSet.connect(dateView.getId(), ConstraintSet.TOP, titleView.getId(), ConstraintSet.BOTTOM);
            helper.constraintSet.applyTo(helper.layout);
        }
    }

}
