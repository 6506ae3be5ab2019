/*
 * Receives a page of flash items from the presenter.
 */
package app.flash;

import com.jd.jt2.app.bean.FlashBean;

import app.mvp.BaseView;

import java.util.List;

public interface FlashView extends BaseView {
    void showFlashList(List<FlashBean> list);
}
