/*
 * Binds RiLiBean day cells for the calendar grid. Each cell is styled by comparing its day with
 * the activity's selected day and with today's date. A click listener that receives both this
 * adapter and the bean is attached to every cell.
 */
package app.activity.callbacks;

import android.content.Context;

import app.ui.recycler.BaseRecyclerAdapter;
import app.ui.recycler.CommonViewHolder;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.config.YuYueRiLiActivity;
import com.jd.jt2.app.bean.RiLiBean;

import java.util.List;

public class DayListAdapter extends BaseRecyclerAdapter {
  public final YuYueRiLiActivity activity;

  public DayListAdapter(YuYueRiLiActivity activity, Context context, int layoutResId, List data) {
    super(context, layoutResId, data);
    this.activity = activity;
  }

  @Override
  public void convert(CommonViewHolder holder, final Object obj, int position) {
    RiLiBean riLiBean = (RiLiBean) obj;
    // Holders are recycled, so all three views are hidden first and each branch turns on only what
    // it needs.
    holder.setVisible(R.id.dayTV, false);
    holder.setVisible(R.id.todayTV, false);
    holder.setVisible(R.id.dotView, false);
    // The selected day takes priority over today and never shows the data dot. An unselected today
    // shows the today label and the dot, but no day number.
    if (activity.selectedDay == riLiBean.day) {
      holder.setVisible(R.id.dayTV, true);
      holder.setText2(R.id.dayTV, riLiBean.getDayStr());
      holder.setTextColor2(R.id.dayTV, R.color.white);
      holder.findViewById(R.id.dayTV).setBackgroundResource(R.drawable.corners_c7000b_r20);
    } else {
      holder.setVisible(R.id.dotView, riLiBean.hasData);
      if (riLiBean.isToday(activity.currentYear, activity.currentMonth, activity.currentDay)) {
        holder.setVisible(R.id.todayTV, true);
      } else {
        holder.setVisible(R.id.dayTV, true);
        holder.setText2(R.id.dayTV, riLiBean.getDayStr());
        holder.setTextColor2(R.id.dayTV, R.color.titleName);
        holder.findViewById(R.id.dayTV).setBackgroundResource(0);
      }
    }

    holder.setOnClickListener2(R.id.root_view, new RiLiDayClickListener(this, riLiBean));
  }
}
