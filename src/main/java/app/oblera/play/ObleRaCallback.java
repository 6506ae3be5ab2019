/*
 * View contract through which a parsed live info bean and user id reach the screen.
 */
package app.oblera.play;

import com.jd.jt2.app.bean.ObleRaBean;

import app.mvp.BaseView;

public interface ObleRaCallback extends BaseView {
    void showLiveInfo(ObleRaBean obleRaBean, long userId);
}
