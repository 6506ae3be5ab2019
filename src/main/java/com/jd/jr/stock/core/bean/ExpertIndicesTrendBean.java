/*
 * Trend data: raw values per entry in data, plus chart-ready point lists, x-axis labels and the
 * maxValue and minValue bounds.
 */
package com.jd.jr.stock.core.bean;

import com.github.mikephil.charting.data.Entry;
import com.ralrarix.stock.network.httpgps.bean.BaseBean;
import java.util.ArrayList;
import java.util.List;

public class ExpertIndicesTrendBean extends BaseBean {
    public List<Value> data;
    public ArrayList<Entry> clsyLinePointList;
    public ArrayList<Entry> hsLinePointList;
    public ArrayList<String> xVals;
    public float maxValue;
    public float minValue;

    public static class Value {
        public String prs;
        public String frs;
        public String dt;
    }
}
