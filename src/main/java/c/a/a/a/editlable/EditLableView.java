/*
 * Callbacks the channel-edit screen implements: token loss, update failure and delivery of the
 * selected and unselected channel lists.
 */
package c.a.a.a.editlable;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.HomeChannelBean;

import java.util.List;

public interface EditLableView extends BaseView {

    void onTokenInvalid();

    void onUpdateFailed();

    void showChannelData(List<HomeChannelBean> selectedChannels, List<HomeChannelBean> unselectedChannels);
}
