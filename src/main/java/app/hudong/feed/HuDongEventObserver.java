/*
 * Keeps HuDongFragment's cards in step with events raised elsewhere. A custom EventData carries a
 * map with "name", "infoId" and "value", and the name selects the action. "refresh" restarts
 * paging; the other names overwrite one counter on the card whose infoId matches, then notify the
 * adapter that owns that list. The fragment's pageNum, listData, bannerData and both adapters are
 * written directly, which works because LiveData delivers onChanged on the main thread.
 */
package app.hudong.feed;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.common.event.NativeCommand;
import app.prefs.StockUtils2;

import com.jd.jt2.lib.model.EventData;

import java.util.Map;

public final class HuDongEventObserver implements Observer {
    public final HuDongFragment host;

    @Override
    public final void onChanged(Object obj) {
        HuDongFragment host = this.host;
        EventData data = (EventData) obj;
        // Other event kinds, and custom events without data, are ignored. Otherwise data must be a
        // Map whose three entries are Strings or absent, because of the casts below.
        if (data.what == NativeCommand.CUSTOM && data.data != null) {
            Map m = (Map) data.data;
            String name = (String) m.get("name");
            String infoId = (String) m.get("infoId");
            String value = (String) m.get("value");
            if ("refresh".equals(name)) {
                // "refresh" resets pageNum to 1 before refreshLayout.autoRefresh(), so paging restarts from
                // the first page.
                host.pageNum = 1;
                host.refreshLayout.autoRefresh();
            } else if ("read".equals(name)) {
                // An empty or missing infoId skips the update, since TextUtils.isEmpty treats null
                // as empty.
                if (!TextUtils.isEmpty(infoId)) {
                    int length = host.listData.size();
                    int i = 0;
                    // Only the first listData card with this infoId is changed before the loop
                    // breaks; later duplicates keep their old value.
                    while (true) {
                        if (i >= length) {
                            break;
                        } else if (infoId.equals(host.listData.get(i).infoId)) {
                            // The parsed value replaces readCnt rather than adding to it: a value
                            // of "12" sets the count to 12.
                            host.listData.get(i).readCnt = StockUtils2.parseIntSafe(value);
                            host.listAdapter.notifyDataSetChanged();
                            break;
                        } else {
                            i++;
                        }
                    }
                    // The banner list is searched separately afterwards, so a card shown in both
                    // places is updated in both, each with its own adapter notify.
                    int length2 = host.bannerData.size();
                    for (int i2 = 0; i2 < length2; i2++) {
                        if (infoId.equals(host.bannerData.get(i2).infoId)) {
                            host.bannerData.get(i2).readCnt = StockUtils2.parseIntSafe(value);
                            host.bannerAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            } else if ("zanjia".equals(name)) {
                if (!TextUtils.isEmpty(infoId)) {
                    int length = host.listData.size();
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            break;
                        } else if (infoId.equals(host.listData.get(i).infoId)) {
                            // "zanjia" marks the card liked with status "1" and takes the count
                            // from value; "zanjian" below mirrors it with status "0". Only
                            // listData is patched for these names, not bannerData.
                            host.listData.get(i).thumbsupStatus = "1";
                            host.listData.get(i).thumbsupCnt = StockUtils2.parseIntSafe(value);
                            host.listAdapter.notifyDataSetChanged();
                            break;
                        } else {
                            i++;
                        }
                    }
                }
            } else if ("zanjian".equals(name)) {
                if (!TextUtils.isEmpty(infoId)) {
                    int length = host.listData.size();
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            break;
                        } else if (infoId.equals(host.listData.get(i).infoId)) {
                            host.listData.get(i).thumbsupStatus = "0";
                            host.listData.get(i).thumbsupCnt = StockUtils2.parseIntSafe(value);
                            host.listAdapter.notifyDataSetChanged();
                            break;
                        } else {
                            i++;
                        }
                    }
                }
            } else if ("comm".equals(name) && !TextUtils.isEmpty(infoId)) {
                int length = host.listData.size();
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    } else if (infoId.equals(host.listData.get(i).infoId)) {
                        // "comm" stores the parsed value as participantsCnt of the first matching
                        // list card.
                        host.listData.get(i).participantsCnt = StockUtils2.parseIntSafe(value);
                        host.listAdapter.notifyDataSetChanged();
                        break;
                    } else {
                        i++;
                    }
                }
            }
        }
    }

    public HuDongEventObserver(HuDongFragment host) {
        this.host = host;
    }
}
