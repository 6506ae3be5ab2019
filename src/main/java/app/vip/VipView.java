/*
 * View contract through which the VIP tasks and consumers deliver pager snap items, VIP info with
 * a URL, music details with a total count, and the user, which is null after a code -8 reply.
 */
package app.vip;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.MusicDetailDataBean;
import com.jd.jt2.app.bean.PagerSnapBean;
import com.jd.jt2.app.bean.UserBean;
import com.jd.jt2.app.bean.VipInfoBean;

import java.util.List;

public interface VipView extends BaseView {

    void setPagerSnapList(List<PagerSnapBean> pagerSnapList);

    void setVipInfo(VipInfoBean vipInfo, String url);

    void setMusicDetail(List<MusicDetailDataBean> musicArray, long total);

    void setUserInfo(UserBean user);
}
