/*
 * View contract through which the presenter hands a loaded page of download items to the screen.
 */
package c.a.a.a.h.taurusdownload;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.TaurusGagsBean;

import java.util.List;

public interface DownLoadZoneListView extends BaseView {
    void showDownLoadData(List<TaurusGagsBean> list);
}
