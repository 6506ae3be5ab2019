/*
 * Presenter that pairs an AppsListView with a ManagerEditModel. The apps field is the final list
 * that LoadAppsConsumer clears and refills on each load.
 */
package app.manage;

import app.mvp.BasePresenter;

import com.jd.jt2.app.bean.MyAppsDataBean;
import com.jd.jt2.app.vu.appmanage.managerfinish.ManagerEditModel;

import java.util.ArrayList;
import java.util.List;

public class ManagerPresenter extends BasePresenter<AppsListView, ManagerEditModel> {

    public final List<MyAppsDataBean.GridDataBean> apps = new ArrayList<>();
}
