/*
 * Handles the response map of an app-list request, acting only when the code is not -1 and the URL
 * is the getApplications one. It turns each entry of the list field into a grid item of type 2 and
 * puts a header item first. It then replaces the presenter's apps with the result and gives them
 * to the presenter's view through showApps. The presenter comes from the model, and the request is
 * kept only to check its URL.
 */
package app.manage;

import com.jd.jt2.app.bean.MyAppsDataBean;
import com.jd.jt2.app.vu.appmanage.managerfinish.ManagerEditModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LoadAppsConsumer implements Consumer {
  public final ManagerEditModel model;
  public final NetModel.RequestModel request;

  public LoadAppsConsumer(ManagerEditModel managerEditModel, NetModel.RequestModel requestModel) {
    model = managerEditModel;
    request = requestModel;
  }

  @Override
  public final void accept(Object obj) {
    BaseModel baseModel = model;
    Map map = (Map) obj;
    String url = request.url;
    // The code is compared as text, so a numeric -1 and the string "-1" are both skipped. A
    // missing code becomes "null" and passes the check.
    if (!"-1".equals(String.valueOf(map.get("code"))) && url.contains("/customer/app/info/getApplications")) {
      ManagerPresenter presenter = (ManagerPresenter) baseModel.presenter;
      List list = (List) map.get("list");
      ArrayList<MyAppsDataBean.GridDataBean> shownApps = new ArrayList<>();
      ArrayList<MyAppsDataBean.GridDataBean> otherApps = new ArrayList<>();
      // header item of the frequently used group
      MyAppsDataBean.GridDataBean header = new MyAppsDataBean.GridDataBean("\u5e38\u7528", "", 1, "1", list.size() <= 9, "", "");
      // The header goes in first so it sits above the apps. Its flag argument is true only for
      // nine or fewer entries: 9 entries gives true and 10 gives false.
      shownApps.add(header);
      for (int i = 0; i < list.size(); i++) {
        Map entry = (Map) list.get(i);
        MyAppsDataBean.GridDataBean item = new MyAppsDataBean.GridDataBean();
        item.setName((String) entry.get("name"));
        item.setIconUrl((String) entry.get("iconUrl"));
        item.setClassType((String) entry.get("channelCode"));
        item.setPageUrl((String) entry.get("pageUrl"));
        item.setCode((String) entry.get("code"));
        item.setItemType(2);
        // only the first nine apps are selected
        if (i < 9) {
          item.setSelect(true);
        } else {
          item.setSelect(false);
        }
        if (i < 0) {
          otherApps.add(item);
        } else {
          shownApps.add(item);
        }
      }
      shownApps.size();
      // The presenter's list is final, so it is cleared and refilled in place, and anyone holding
      // that reference sees the new contents.
      presenter.apps.clear();
      presenter.apps.addAll(shownApps);
      AppsListView view = presenter.view;
      if (view != null) {
        view.showApps(presenter.apps);
      }
    }
  }
}
