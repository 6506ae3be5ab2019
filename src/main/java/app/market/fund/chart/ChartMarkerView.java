/*
 * A chart marker popup that, when a point is highlighted, shows that point's label with dashes
 * turned into slashes and up to two value lines. The values come either from the label rows in
 * labels at the same index or from the point's own value and weight. The constructor finds the
 * three text views and hides a value line when its prefix or suffix is empty. refreshContent fills
 * the lines by index and, when title and stock type are both set, reports a click before the base
 * class lays the marker out. getOffset places the popup centred above the point.
 */
package app.market.fund.chart;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.prefs.StockUtils2;
import app.track.ClickTracker;

import com.github.mikephil.jdstock.components.MarkerView;
import com.github.mikephil.jdstock.data.Entry;
import com.github.mikephil.jdstock.highlight.Highlight;
import com.github.mikephil.jdstock.utils.MPPointF;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.Cell;
import com.jd.jr.stock.market.bean.Label;

import java.util.List;

import market.chart.pie.model.AxisPoint;
import market.chart.pie.model.AxisPointWithWeight;

public class ChartMarkerView extends MarkerView {
    /**
     * items and labels are read at the same position, so when labels is non-null every highlighted
     * index must exist in both lists.
     */
    public final List<? extends AxisPoint> items;
    public final List<Label> labels;
    public final TextView dateView;
    public final TextView content1View;
    public final TextView content2View;
    public String prefix;
    public String suffix;
    /**
     * Both default to empty, so no click is reported until setTitle and setStockType have each
     * been given non-empty text.
     */
    public String title = "";
    public String stockType = "";

    public ChartMarkerView(Context context, int layoutResource, List<? extends AxisPoint> items, List<Label> labels, String prefix, String suffix) {
        super(context, layoutResource);
        this.items = items;
        this.labels = labels;
        this.prefix = prefix;
        this.suffix = suffix;
        dateView = (TextView) findViewById(R.id.tvDate);
        content1View = (TextView) findViewById(R.id.tvContent1);
        content2View = (TextView) findViewById(R.id.tvContent2);
        // An empty prefix hides the first line and an empty suffix hides the second. The second
        // line is only written while visible, so a hidden one is never filled.
        if (StockUtils2.isEmptyString(prefix)) {
            content1View.setVisibility(View.GONE);
        }
        if (StockUtils2.isEmptyString(suffix)) {
            content2View.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        // The entry's b() value is cast to an int, which truncates it (3.7 becomes index 3). An
        // index at or beyond items.size() leaves the marker untouched and skips the base refresh.
        int index = (int) entry.b();
        if (index < this.items.size()) {
            AxisPoint item = this.items.get(index);
            dateView.setText(item.label.replace("-", "/"));
            List<Label> list = this.labels;
            if (list != null) {
                // Cell 1 of the row feeds the first line and cell 2 the second. A row with too few
                // cells leaves the earlier text in place.
                List<Cell> cells = list.get(index).getData();
                if (cells != null && cells.size() > 1) {
                    content1View.setText(String.format("%s%s", this.prefix, cells.get(1).getValue()));
                }
                if (item instanceof AxisPointWithWeight) {
                    if (this.content2View.getVisibility() == View.VISIBLE && cells != null && cells.size() > 2) {
                        content2View.setText(String.format("%s%s", suffix, cells.get(2).getValue()));
                    }
                }
            } else {
                // Without label rows the raw float is shown after the prefix; prefix "P " and
                // value 1.5f give "P 1.5".
                content1View.setText(String.format("%s%s", this.prefix, Float.valueOf(item.value)));
                if ((item instanceof AxisPointWithWeight) && this.content2View.getVisibility() == View.VISIBLE) {
                    this.content2View.setText(String.format("%s%s", this.suffix, Float.valueOf(((AxisPointWithWeight) item).weight)));
                }
            }
            if (!StockUtils2.isEmptyString(this.title) && !StockUtils2.isEmptyString(this.stockType)) {
                ClickTracker instance = new ClickTracker();
                instance.putExtra("stocktype", this.stockType);
                instance.setMatId("", this.title);
                instance.reportClick("jdgp_stockdetail_offerzone", "jdgp_stockdetail_f10pic");
            }
            super.refreshContent(entry, highlight);
        }
    }

    public void setTitle(String str) {
        this.title = str;
    }

    @Override
    public MPPointF getOffset() {
        // The offset is minus half the width and minus the full height, so the marker's bottom
        // centre sits on the point. A 200 by 80 view shifts by (-100, -80).
        return new MPPointF(-(this.getWidth() / 2), -this.getHeight());
    }

    public void setStockType(String str) {
        this.stockType = str;
    }
}
