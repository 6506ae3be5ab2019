/*
 * Records that the lucky-draw popup should not show again today, then dismisses it. It reads a
 * JSON map stored under the MMKV key "today_not_show", sets the popup's key to today's date as
 * yyyy-MM-dd, and writes the whole map back.
 */
package app.dialog;

import android.view.View;

import app.util.AppConfig;
import app.util.CommonUtils;
import app.util.JsonUtils;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

public final class NotTodayClickListener implements View.OnClickListener {
    public final LuckyDrawPopup popup;

    @Override
    public final void onClick(View view) {
        LuckyDrawPopup luckyDrawPopup = this.popup;
        // 记录该弹窗今天不再显示
        String today = CommonUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
        Map map = new HashMap<>();
        MMKV mmkv = AppConfig.cache;
        String saved = mmkv.decodeString("today_not_show");
        // An absent or empty stored string keeps the new empty map. Otherwise earlier keys are
        // kept, and only this popup's entry is added or replaced.
        if (CommonUtils.isNotEmptyStr(saved)) {
            map = (Map) JsonUtils.fromJson(saved, JsonUtils.MAP_OBJECT_TYPE);
        }
        map.put(luckyDrawPopup.popupKey, today);
        mmkv.encode("today_not_show", JsonUtils.toJson(map));
        luckyDrawPopup.dismiss();
    }

    public NotTodayClickListener(LuckyDrawPopup luckyDrawPopup) {
        this.popup = luckyDrawPopup;
    }
}
