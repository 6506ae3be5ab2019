/*
 * Chart marker popup that, for a highlighted x index, shows a date and two percent series from the
 * trend bean given through setLineDataBean, each value colored by its sign. Each refresh also
 * reports a click with the kol id, item id and list position when the entry's data flag is false
 * and kolId is set.
 */
package app.comment2;

import android.content.Context;
import android.widget.TextView;

import app.track.ClickTracker;
import app.util.CommonUtils;
import app.util2.ConvertUtils;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.jd.jr.stock.core.bean.ExpertIndicesTrendBean;
import com.ralrarix.stock.core.R;

import java.util.Date;

public class ExpertIndexMarkerView extends MarkerView {

    public TextView dateView;
    public TextView inoutView;
    public TextView restView;
    public ExpertIndicesTrendBean lineData;
    public String kolId;
    public int position;
    public String itemId;
    public String pageName;

    public ExpertIndexMarkerView(Context context, String kolId, int position, String itemId, String pageName) {
        super(context, R.layout.mark_view_expert_index);
        dateView = (TextView) findViewById(R.id.tv_cover_date);
        TextView inoutTitleTv = (TextView) findViewById(R.id.tv_cover_inout_title);
        inoutView = (TextView) findViewById(R.id.tv_cover_inout_num);
        restView = (TextView) findViewById(R.id.tv_cover_rest);
        this.kolId = kolId;
        this.position = position;
        this.itemId = itemId;
        this.pageName = pageName;
    }

    /**
     * The float becomes text through string concatenation, so 1.5f is passed as "1.5". Sign picks
     * the color: 1.5 gives the red color, -1.5 the green one, and 0 the level-one color.
     */
    public final void bindValue(TextView valueView, float val) {
        valueView.setText(ConvertUtils.formatPercent(val + "", 2, true, "0.00%"));
        if (val > 0) {
            valueView.setTextColor(CommonUtils.getColorCompat(getContext(), R.color.shhxj_color_red));
        } else if (val < 0) {
            valueView.setTextColor(CommonUtils.getColorCompat(getContext(), R.color.shhxj_color_green));
        } else {
            valueView.setTextColor(CommonUtils.getColorCompat(getContext(), R.color.shhxj_color_level_one));
        }
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's x index selects the same slot in all three lists. A list shorter than that
        // index is skipped, so its view keeps whatever text it showed before.
        int pos = e.getXIndex();
        // Every entry must carry a Boolean as its data, because a null or other type fails this
        // cast or its unboxing.
        boolean isShowBtn = (boolean) e.getData();
        if (lineData != null) {
            if (lineData.data != null && lineData.data.size() > pos) {
                // dt is passed to the Date constructor, so it is read as milliseconds since the
                // epoch and shown as month and day.
                dateView.setText(ConvertUtils.formatDate(new Date(lineData.data.get(pos).dt), "MM月dd日"));
            }
            if (lineData.clsyLinePointList != null && lineData.clsyLinePointList.size() > pos) {
                bindValue(inoutView, lineData.clsyLinePointList.get(pos).getVal());
            }
            if (lineData.hsLinePointList != null && lineData.hsLinePointList.size() > pos) {
                bindValue(restView, lineData.hsLinePointList.get(pos).getVal());
            }
        }
        // Tracking is sent only when the flag is false and a kol id exists, and it is sent on
        // every refresh that meets those conditions.
        if (!isShowBtn && kolId != null) {
            ClickTracker clickTracker = new ClickTracker();
            clickTracker.setPosId(kolId, itemId, "");
            clickTracker.setOrdId(position + "", "", "");
            clickTracker.reportClick(pageName, "jdgp_kol_coverpage_index_pressonandshowdetail");
        }
    }

    /**
     * With zero offsets the marker is drawn starting right at the highlighted point, with no shift
     * left or up.
     */
    @Override
    public int getXOffset(float xpos) {
        return 0;
    }

    @Override
    public int getYOffset(float ypos) {
        return 0;
    }

    /**
     * Until this is called, refreshContent fills no text and only the tracking step can run.
     */
    public void setLineDataBean(ExpertIndicesTrendBean lineData) {
        this.lineData = lineData;
    }
}
