/*
 * Contract HuDongFragment implements to receive banner items and feed pages.
 */
package app.hudong.feed;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.HuDongBean;

import java.util.List;

public interface HuDongView extends BaseView {
    void showBanner(List<HuDongBean> data);
    void showList(List<HuDongBean> data);
}
