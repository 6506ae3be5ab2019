/*
 * View contract through which one loaded page of gags is delivered for display.
 */
package app.taurus.prize.column;

import com.jd.jt2.app.bean.TaurusGagsBean;

import app.mvp.BaseView;

import java.util.List;

public interface ColumnDataView extends BaseView {
    void showGags(List<TaurusGagsBean> list);
}
