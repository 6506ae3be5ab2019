/*
 * Action that merges a fetched list of notice items into MMKV storage. An item whose id is in the
 * stored "notice_info_message" map is marked read; any other item gets a red-marker entry in
 * "red_notice_info". Each item is then appended to a per-day list, keyed by "notice_info_list"
 * plus its issue day, unless that list already has the same id. Finally the "notice_info_message"
 * entry is removed and the red map is written back. A null data list changes nothing.
 */
package app.util;

import app.util2.AppUtils;

import com.jd.jt2.app.bean.InfoRedisBean;
import com.jd.jt2.app.bean.InfoRedisResponseBean;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.common.task.Action;
import app.net.StringHelper;

public final class NoticeInfoSaver implements Action {

    public final InfoRedisResponseBean response;

    public NoticeInfoSaver(final InfoRedisResponseBean response) {
        this.response = response;
    }

    @Override
    public final void run() {
        List<InfoRedisBean> data = response.getData();
        if (data != null) {
            Map redMap;
            // 本地列表
            String noticeJson = KeyValueStore.cache.decodeString("notice_info_message");
            Map map = (Map) JsonUtils.fromJson(noticeJson, JsonUtils.MAP_OBJECT_TYPE);
            // 之前的红色小箭头消息
            String redJson = KeyValueStore.cache.decodeString("red_notice_info");
            // When the stored red map comes back null, a fresh empty map is used instead.
            Map storedRedMap = (Map) JsonUtils.fromJson(redJson, JsonUtils.MAP_OBJECT_TYPE);
            if (storedRedMap == null) {
                redMap = new HashMap();
            } else {
                redMap = storedRedMap;
            }
            // 遍历列表，判断红色小箭头是否需要展示
            for (InfoRedisBean noticeInfoBean : data) {
                // getIssuerDttm is treated as seconds and multiplied by 1000 for the millisecond
                // formatter, and the yyyyMMdd day string gives one stored list per calendar day.
                String tempDate = AppUtils.formatDate(noticeInfoBean.getIssuerDttm() * 1000L, "yyyyMMdd");
                String idStr = noticeInfoBean.getInfoId();
                // Matched ids are removed from the local map as they are found; the stored entry
                // is deleted after the loop in any case.
                if (map != null) {
                    if (map.containsKey(idStr)) {
                        // setIsRead is called before the item is stored, so an item appended below
                        // is saved as read.
                        noticeInfoBean.setIsRead("1");
                        map.remove(idStr);
                    } else {
                        redMap.put(idStr, "1");
                    }
                } else {
                    redMap.put(idStr, "1");
                }
                String key = StringHelper.concatStrings("notice_info_list", tempDate);
                String json2 = KeyValueStore.cache.decodeString(key);
                boolean exists = false;
                List list = new ArrayList();
                // Only a non-empty stored string is parsed; otherwise the item starts a fresh list
                // for that day.
                if (AppUtils.isNotEmptyStr(json2)) {
                    list = (List) JsonUtils.fromJson(json2, RedisTypeHolder.infoListType);
                    list.size();
                    Iterator iterator = list.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            if (((InfoRedisBean) iterator.next()).getInfoId().equals(idStr)) {
                                exists = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // Each new item rewrites the whole day list, so several items on the same day
                // cause one write per item, each including the items added before it.
                if (!exists) {
                    list.add(noticeInfoBean);
                    String json = JsonUtils.toJson(list);
                    list.size();
                    KeyValueStore.cache.encode(key, json);
                }
                // 已在当日列表中的消息不再标记红色小箭头
                if (exists) {
                    redMap.remove(idStr);
                }
            }
            MMKV cache = KeyValueStore.cache;
            // The pending message map is removed only after every item has been handled, and the
            // red map is saved even when nothing in it changed.
            cache.remove("notice_info_message");
            cache.encode("red_notice_info", JsonUtils.toJson(redMap));
        }
    }

}
