/*
 * Decides what a tap on a live-list row does, using the adapter's state and the status tag on the
 * row's type label. A disabled adapter only shows a VIP-only toast. The "living" and "trailer"
 * tags jump to the player: by video type when the adapter has no source, or by live type with an
 * org payload when it does. The "review" tag sends logged-out users to login. For a logged-in user
 * it calls one of two AppApi requests, whose callbacks are bound to the adapter. Any other tag
 * does nothing.
 */
package app.ui.adapter;

import android.view.View;

import app.util.AppApi;
import app.util2.AppUtils;
import app.util.JsonUtils;
import app.util.LoginHelper;

import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.bean.PagerSnapBean;

import java.util.HashMap;

public final class LiveItemClickListener implements View.OnClickListener {
    public final VipLiveAdapter adapter;
    public final VipLiveAdapter.LiveHolder holder;
    public final PagerSnapBean item;

    public LiveItemClickListener(VipLiveAdapter vipLiveAdapter, VipLiveAdapter.LiveHolder liveHolder, PagerSnapBean pagerSnapBean) {
        this.adapter = vipLiveAdapter;
        this.holder = liveHolder;
        this.item = pagerSnapBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VipLiveAdapter vipLiveAdapter = this.adapter;
        VipLiveAdapter.LiveHolder liveHolder = this.holder;
        PagerSnapBean pagerSnapBean = this.item;
        // The enabled check comes before anything else, so a locked list never reads the row tag
        // or starts navigation.
        if (!vipLiveAdapter.enabled) {
            AppUtils.showToast(vipLiveAdapter.context, "该直播仅限VIP用户，可解锁观看");
            return;
        }
        // The type label must carry a tag; a null tag would throw on toString before the switch is
        // reached.
        String tag = liveHolder.typeText.getTag().toString();
        switch (tag) {
            case "living":
            case "trailer": {
                String source = vipLiveAdapter.source;
                String channel = vipLiveAdapter.channel;
                // Only the adapter's source decides the branch, but the payload below carries the
                // adapter's channel as orgCode.
                if (AppUtils.isEmptyStr(source)) {
                    AppUtils.jumpByVideoType(vipLiveAdapter.context, pagerSnapBean.getInfoId(), pagerSnapBean.getTrainingType());
                    break;
                }
                // The extra data is serialized to JSON, for example
                // {"isOrg":true,"orgCode":<channel>}, and passed to jumpByLiveType along with the
                // info id and training type.
                HashMap hashMap = new HashMap();
                hashMap.put("isOrg", Boolean.TRUE);
                hashMap.put("orgCode", channel);
                AppUtils.jumpByLiveType(vipLiveAdapter.context, pagerSnapBean.getInfoId(), pagerSnapBean.getTrainingType(), JsonUtils.toJson(hashMap));
                break;
            }
            case "review":
                if (!LoginHelper.isLoggedIn()) {
                    AppUtils.startActivityWithBundle(vipLiveAdapter.context, LoginActivity.class, null);
                    break;
                }
                // An isAppoint value of "1" queries the item's status through queryInfoStatus; any
                // other value, including null, loads the info detail instead.
                if ("1".equals(pagerSnapBean.isAppoint())) {
                    AppApi.queryInfoStatus(pagerSnapBean.getInfoId(), new StringResultCallback(vipLiveAdapter));
                    break;
                }
                AppApi.loadInfoDetail(pagerSnapBean.getInfoId(), new TextCallback(vipLiveAdapter));
                break;
            default:
                break;
        }
    }
}
