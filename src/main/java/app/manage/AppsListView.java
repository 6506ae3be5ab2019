/*
 * Contract through which LoadAppsConsumer hands the built app list to the screen.
 */
package app.manage;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.MyAppsDataBean;

import java.util.List;

public interface AppsListView extends BaseView {
    void showApps(List<MyAppsDataBean.GridDataBean> apps);
}
