/*
 * View contract that the presenter's replies reach; HomeSecFragment implements it by posting to
 * the UI thread.
 */
package home.seec;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.SecBean;

import java.util.List;

public interface SecView extends BaseView {
    void showSecList(List<SecBean> secList);
}
