/*
 * Shows a popup for a highlighted chart point, filled from the record list passed to the
 * constructor. The popup shows the record's date, whether money flowed in or out, the formatted
 * fund amount and the rest amount. The constructor binds the four text views and computes
 * indexOffset once from the list size. refreshContent adds that offset to the entry's x index, so
 * the list's size must not change afterwards. Both offset methods return 0, so no shift is applied
 * to the marker.
 */
package app.market.chart.marker;

import android.content.Context;
import android.widget.TextView;

import app.track.ClickTracker;
import app.util2.ConvertUtils;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.HSHKHeadBean;

import app.prefs.StockUtils2;

import java.text.DecimalFormat;
import java.util.List;

public class ChartMarkerView extends MarkerView {

    public TextView dateView;
    public TextView inOutTitleView;
    public TextView inOutNumView;
    public TextView restView;

    public List<HSHKHeadBean.Data.Chart> chartData;
    //下标偏移量，数据个数为双数时为1
    public int indexOffset = 0;

    public ChartMarkerView(Context context, int layoutResource, List<HSHKHeadBean.Data.Chart> chartData) {
        super(context, layoutResource);
        dateView = (TextView) findViewById(R.id.tv_cover_date);
        inOutTitleView = (TextView) findViewById(R.id.tv_cover_inout_title);
        inOutNumView = (TextView) findViewById(R.id.tv_cover_inout_num);
        restView = (TextView) findViewById(R.id.tv_cover_rest);
        this.chartData = chartData;
        if (this.chartData != null) {
            // Example: 4 records give offset 1, so x index 0 reads record 1; 5 records give offset
            // 0. A null list leaves the offset at 0.
            indexOffset = (chartData.size() % 2) == 0 ? 1 : 0;
        }

    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = e.getXIndex() + indexOffset;
        // Example: a date of "03.15" becomes "03月15日".
        dateView.setText(chartData.get(index).date.replace(".", "月") + "日");
        // The value is parsed once and reused for the title, the number text and the text colour.
        float fund = ConvertUtils.parseFloat(chartData.get(index).fund);
        //内外资流入为负值显示流出
        if (fund > 0) {
            inOutTitleView.setText("流入");
        } else if (fund < 0) {
            inOutTitleView.setText("流出");
        } else {
            inOutTitleView.setText("不变");
        }
        // Example: 12.3456 shows as "12.35" and -3 shows as "-3.00", so the minus sign stays even
        // though the title already reads 流出.
        DecimalFormat fnum = new DecimalFormat("0.00");
        inOutNumView.setText(fnum.format(fund) + "亿港币");
        inOutNumView.setTextColor(StockUtils2.getChangeColorFloat(getContext(), fund));
        restView.setText(chartData.get(index).rest + "亿港币");
        // A click event is reported each time the marker refreshes.
        new ClickTracker().reportClick("hsgt", "jdgp_shszhk_pic_click");
    }

    @Override
    public int getXOffset(float xpos) {
        return 0;
    }

    @Override
    public int getYOffset(float ypos) {
        return 0;
    }
}
