/*
 * Lets the list model hand a page of TaurusGagsBean rows to the screen.
 */
package app.taurus.latestnews.mvp;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.TaurusGagsBean;

import java.util.List;

public interface LatestNewsView extends BaseView {
    void showList(List<TaurusGagsBean> list);
}
