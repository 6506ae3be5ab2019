/*
 * View contract for a follow column: showList receives each parsed page of items.
 */
package app.myfollow.column;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.MyFollowBean;

import java.util.List;

public interface FollowColumnView extends BaseView {

    void showList(List<MyFollowBean> list);
}
