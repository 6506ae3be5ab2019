/*
 * Updates the participant count of a topic item in HomeNewsFragment's list when a custom event
 * arrives on the "HomeNewsFragment" event bus channel. The fragment registers it in onViewCreated.
 * The matched bean is changed in place and the adapter is told to redraw.
 */
package app.home.news;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.common.event.NativeCommand;
import app.prefs.StockUtils2;

import com.jd.jt2.app.bean.NewsTopicBean;
import com.jd.jt2.lib.model.EventData;

import java.util.Map;

public final class HomeNewsEventObserver implements Observer {
    public final HomeNewsFragment fragment;

    /**
     * Only events whose what is NativeCommand.CUSTOM and whose data is a Map with String values
     * are handled; a non-Map payload or a non-String value throws ClassCastException.
     */
    @Override
    public final void onChanged(Object o) {
        HomeNewsFragment homeNewsFragment = this.fragment;
        EventData eventData = (EventData) o;
        if (eventData.what == NativeCommand.CUSTOM) {
            Object payload = eventData.data;
            if (payload != null) {
                Map map = (Map) payload;
                String type = (String) map.get("type");
                String name = (String) map.get("name");
                String infoId = (String) map.get("infoId");
                String value = (String) map.get("value");
                // Only type "hudong" with a non-empty infoId gets through, because once type
                // equals "hudong" it cannot equal "zixun".
                if (!TextUtils.isEmpty(infoId) && !"zixun".equals(type) && "hudong".equals(type)) {
                    for (int i = 0; i < homeNewsFragment.newsList.size(); i++) {
                        // The adapter holds a copy of newsList but the same bean objects, so
                        // changing the bean here also changes what the adapter draws.
                        if (homeNewsFragment.newsList.get(i) instanceof NewsTopicBean) {
                            NewsTopicBean bean = (NewsTopicBean) homeNewsFragment.newsList.get(i);
                            if (infoId.equals(bean.infoId)) {
                                // Only the first topic with a matching infoId is updated; the
                                // return stops the scan so later duplicates keep their old count.
                                bean.participantsCnt = StockUtils2.parseIntSafe(value);
                                homeNewsFragment.adapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    public HomeNewsEventObserver(HomeNewsFragment homeNewsFragment) {
        this.fragment = homeNewsFragment;
    }
}
