/*
 * Feeds a list with trade rows built entirely in code. Each row is a horizontal LinearLayout
 * holding a time, a price and a volume TextView, separated by two weighted spacers. A ViewHolder
 * is kept as the row's tag so recycled rows are rebound instead of rebuilt. The volume column
 * width is shared through a running maximum measured with the supplied Paint, and the volume text
 * is colored by the trade's buy or sell flag.
 */
package market.detail.trade;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.AppUtils;
import app.util2.ConvertUtils;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.bean.TradeDetailBean;

import java.util.List;

public class TradeDetailAdapter extends BaseAdapter {
    public Context context;
    public List<TradeDetailBean> trades;
    public Paint textPaint;
    /**
     * Running maximum over all getView calls; it only grows. Rows bound earlier keep their older,
     * narrower width until they are bound again.
     */
    public float maxVolumeWidth;
    public int maxVolumeLength;

    /**
     * The list is stored as given and read on every getCount and getView. textPaint supplies the
     * volume measurements, so it must not be null.
     */
    public TradeDetailAdapter(Context context, List data, boolean isLandscape, Paint textPaint) {
        this.context = context;
        this.trades = data;
        this.textPaint = textPaint;
    }

    @Override
    public int getCount() {
        return trades.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout layout = null;
        ViewHolder holder = null;
        // A recycled view whose tag is not a ViewHolder skips binding and is returned as it is.
        if (convertView == null) {
            convertView = layout = new LinearLayout(context);
            layout.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dpToPxIfPositive(layout.getContext(), -1),
                    ConvertUtils.dpToPxIfPositive(layout.getContext(), -2)));
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setOrientation(LinearLayout.HORIZONTAL);

            holder = new ViewHolder(layout);

            layout.setTag(holder);
        } else if (convertView.getTag() instanceof ViewHolder) {
            holder = (ViewHolder) convertView.getTag();
        }

        if (holder == null) return convertView;

        TradeDetailBean data = trades.get(position);
        String time = data.getString("tradeDate");
        // Keeps the text up to the last colon, so "09:30:15" shows as "09:30".
        if (time != null) {
            time = time.substring(0, time.lastIndexOf(":"));
        }
        holder.timeView.setText(time);

        holder.priceView.setText(data.getString("price"));

        String volume = ConvertUtils.formatCompact(data.getString("volume"));
        // The comparison counts characters, not pixels. A first value of 4 characters sets the
        // width, a later 6-character value re-measures it, and shorter values after that keep the
        // wider width.
        if (volume.length() > maxVolumeLength) {
            maxVolumeWidth = textPaint.measureText(volume);
            maxVolumeLength = volume.length();
        }
        holder.volumeView.setWidth((int)maxVolumeWidth);
        holder.volumeView.setText(volume);

        String flag = data.getString("flag");
        // "S" takes the trend color for a negative change and "B" the one for a positive change.
        // Any other flag, including null, gets the level-three color. Only the volume text is
        // colored.
        int color = "S".equals(flag) ? AppUtils.getTrendColor(context, -1.0f)
                : "B".equals(flag) ? AppUtils.getTrendColor(context, 1.0f)
                : AppUtils.getColorCompat(context, R.color.shhxj_color_level_three);
        holder.volumeView.setTextColor(color);

        return convertView;
    }

    public class ViewHolder {
        public TextView timeView, priceView, volumeView;

        /**
         * Children are added in a fixed order: time, spacer, price, spacer, volume. The "- -" text
         * is a placeholder that getView replaces when it binds the row.
         */
        public ViewHolder(LinearLayout layout) {
            Context context = null;

            context = TradeDetailAdapter.this.context;
            timeView = new TextView(context);
            timeView.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dpToPxIfPositive(timeView.getContext(), -2),
                    ConvertUtils.dpToPxIfPositive(timeView.getContext(), -2)));
            timeView.setTextColor(AppUtils.getColorCompat(timeView.getContext(), R.color.shhxj_color_level_two));
            timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            layout.addView(timeView);

            // Zero-width spacers with weight 1 share the free row width equally. This pushes the
            // price toward the middle and the volume to the right edge.
            layout.addView(new View(TradeDetailAdapter.this.context), new LinearLayout.LayoutParams(ConvertUtils.dpToPxIfPositive(context, 0),
                    ConvertUtils.dpToPxIfPositive(context, -2), 1.0f));

            context = TradeDetailAdapter.this.context;
            priceView = new TextView(context);
            priceView.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dpToPxIfPositive(priceView.getContext(), -2),
                    ConvertUtils.dpToPxIfPositive(priceView.getContext(), -2)));
            priceView.setTextColor(AppUtils.getColorCompat(priceView.getContext(), R.color.shhxj_color_level_one));
            priceView.setGravity(Gravity.RIGHT);
            priceView.setText("- -");
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            layout.addView(priceView);

            layout.addView(new View(TradeDetailAdapter.this.context), new LinearLayout.LayoutParams(ConvertUtils.dpToPxIfPositive(context, 0),
                    ConvertUtils.dpToPxIfPositive(context, -2), 1.0f));

            context = TradeDetailAdapter.this.context;
            volumeView = new TextView(context);
            volumeView.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dpToPxIfPositive(volumeView.getContext(), -2),
                    ConvertUtils.dpToPxIfPositive(volumeView.getContext(), -2)));
            volumeView.setTextColor(AppUtils.getColorCompat(volumeView.getContext(), R.color.shhxj_color_level_one));
            volumeView.setGravity(Gravity.RIGHT);
            volumeView.setText("- -");
            volumeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            layout.addView(volumeView);
        }
    }
}
