/*
 * Fetches expert index trend data as a cached GET to "expert/indices/trend" with a type parameter.
 * It reshapes the parsed bean into two chart series, date labels and an overall value range. The
 * task shows no progress dialog and no error message.
 */
package app.http.task;

import android.content.Context;

import app.prefs.StockUtils2;
import app.util2.ConvertUtils;

import com.github.mikephil.charting.data.Entry;
import com.jd.jr.stock.core.bean.ExpertIndicesTrendBean;

import java.util.ArrayList;
import java.util.Date;

public class ExpertIndicesTrendTask extends BaseHttpTask<ExpertIndicesTrendBean> {

    private String type;

    public ExpertIndicesTrendTask(Context context,String type) {
        super(context,false,false);
        this.type = type;
    }

    @Override
    public Class<ExpertIndicesTrendBean> getParserClass() {
        return ExpertIndicesTrendBean.class;
    }

    @Override
    public Object getRequest() {
        // Builds "type=<type>", which the base class splits into one GET parameter; a null type
        // becomes the text "null".
        return String.format("type=%s",type);
    }

    @Override
    public String getRequestType() {
        return "GET";
    }

    @Override
    public String getServerUrl() {
        return "expert/indices/trend";
    }

    @Override
    public boolean isForceHttps() {
        return false;
    }

    @Override
    public boolean isSaveCache() {
        return true;
    }

    @Override
    public int getCacheType() {
        return 1;
    }

    @Override
    public ExpertIndicesTrendBean parser(String json) {
        // Each point at index i adds prs and frs scaled by 100 as entries at x index i, so
        // "0.0123" plots as about 1.23. A missing value skips only that series' entry, while a
        // date label is still added for every point, keeping labels aligned with indices. dt is
        // read as epoch milliseconds and labelled "MM/dd". If no point has either value, maxValue
        // stays -Float.MAX_VALUE and minValue stays Float.MAX_VALUE.
        ExpertIndicesTrendBean duplicate = super.parser(json);
        if (duplicate != null && duplicate.data != null && !duplicate.data.isEmpty()) {
            int size = duplicate.data.size();
            duplicate.clsyLinePointList = new ArrayList<>();
            duplicate.hsLinePointList = new ArrayList<>();
            duplicate.xVals = new ArrayList<>();
            float maxValue = -Float.MAX_VALUE;
            float minValue = Float.MAX_VALUE;
            for (int i = 0; i < size; i++) {
                ExpertIndicesTrendBean.Value value = duplicate.data.get(i);
                if (!StockUtils2.isEmptyString(value.prs)) {
                    float ystPrs = ConvertUtils.parseFloat(value.prs + "") * 100;
                    duplicate.clsyLinePointList.add(new Entry(ystPrs, i));
                    maxValue = Math.max(maxValue, ystPrs);
                    minValue = Math.min(minValue, ystPrs);
                }
                if (!StockUtils2.isEmptyString(value.frs)) {
                    float ystFrs = ConvertUtils.parseFloat(value.frs + "") * 100;
                    duplicate.hsLinePointList.add(new Entry(ystFrs, i));
                    maxValue = Math.max(maxValue, ystFrs);
                    minValue = Math.min(minValue, ystFrs);
                }
                duplicate.xVals.add(ConvertUtils.formatDate(new Date(value.dt),"MM/dd"));
            }
            duplicate.maxValue = maxValue;
            duplicate.minValue = minValue;
        }
        return duplicate;
    }
}
