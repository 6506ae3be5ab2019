/*
 * Callbacks through which the column tasks hand the related gag and each list page to the screen.
 */
package app.dalmevik.column;

import com.jd.jt2.app.bean.TaurusGagsBean;

import java.util.List;

import app.mvp.BaseView;

public interface ColumnView
    extends BaseView
{
    void showGags(TaurusGagsBean taurusGagsBean);

    void showGagsList(List<TaurusGagsBean> list);
}
