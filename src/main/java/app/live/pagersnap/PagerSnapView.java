/*
 * View callbacks through which the pager's consumers and tasks deliver list, banned, thumb, reply
 * and type results.
 */
package app.live.pagersnap;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.PagerSnapBean;

import java.util.List;

public interface PagerSnapView extends BaseView
{
  void setLoadListData(List<PagerSnapBean> loadingList);

  void onBannedStatus(String isBanned);

  void onThumbChanged(String isThumb);

  void onReplyPosted(String infoId);

  void onUpdateType(long type, String infoId);
}
