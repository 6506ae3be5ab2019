/*
 * Receives the campaign popup result for MainActivity and shows a centred, dimmed LuckyDrawPopup
 * on topActivity unless that campaign is suppressed for today. Suppression lives in the
 * today_not_show cache entry, a JSON map from activity id to a yyyy-MM-dd date; a match with
 * today's date hides the popup.
 */
package app.activity.events;

import android.view.Gravity;

import app.dialog.LuckyDrawPopup;
import app.stock.optional.ResultCallback;
import app.util2.AppUtils;
import app.util.JsonUtils;
import app.util.KeyValueStore;

import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.app.bean.LuckyDrawBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 处理活动弹窗接口返回：若活动 id 不为空且当天未设置不再显示该活动，则展示 LuckyDrawPopup。
 */
public final class LuckyDrawPopupHandler implements ResultCallback {

    public final MainActivity activity;

    public LuckyDrawPopupHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChanged(int what, int arg1, Object obj) {
        LuckyDrawBean bean = (LuckyDrawBean) obj;
        if (bean != null && !AppUtils.isEmptyStr(bean.getActivityId())) {
            String today = AppUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
            Map<String, String> map = new HashMap<>();
            // A missing or empty entry leaves the map empty, so every campaign with an id shows.
            String rawJson = KeyValueStore.cache.decodeString("today_not_show");
            if (AppUtils.isNotEmptyStr(rawJson)) {
                map = (Map<String, String>) JsonUtils.fromJson(rawJson, JsonUtils.MAP_STRING_TYPE);
            }
            // An id stored with an earlier date, or not stored at all, shows the popup again.
            if (!today.equals(map.get(bean.getActivityId()))) {
                LuckyDrawPopup popup = new LuckyDrawPopup(activity.topActivity,
                        bean.getBackUrl(), bean.getActivityId());
                popup.showAtLocation(popup.contentView, Gravity.CENTER, 0, 0);
                popup.setWindowDimmed(true);
            }
        }
    }
}
