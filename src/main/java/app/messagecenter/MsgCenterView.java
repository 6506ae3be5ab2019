package app.messagecenter;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.MsgInfoBean;

import java.util.List;

public interface MsgCenterView extends BaseView {
  /**
   * Implemented by the view attached to MsgCenterPresenter; the result tasks cast to it.
   */
  void setSystemInfoList(List<MsgInfoBean> list);

  /**
   * One page of the message list, with the page number it was asked for.
   */
  void setSystemInfoList(List<MsgInfoBean> list, int pageNum);
}
