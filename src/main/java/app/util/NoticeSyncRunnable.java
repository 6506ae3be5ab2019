/*
 * Merges a batch of notices from a server response into three JSON entries of AppConfig.cache. For
 * each notice it checks the "notice_message" map: an id found there marks the notice read and is
 * consumed, otherwise the id is flagged with "1" in the "red_notice" map. The notice is then
 * appended to the "notice_list" array, unless an entry with the same id is already stored, in
 * which case its id is removed from "red_notice". After the loop, "notice_message" is deleted and
 * the updated "red_notice" map is written back. Nothing changes when the response has no data.
 */
package app.util;

import app.util2.AppUtils;

import app.common.task.Action;

import com.jd.jt2.app.bean.NoticeRedisBean;
import com.jd.jt2.app.bean.NoticeRedisResponseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NoticeSyncRunnable implements Action {
    public final NoticeRedisResponseBean response;

    public NoticeSyncRunnable(NoticeRedisResponseBean response) {
        this.response = response;
    }

    @Override
    public void run() {
        List<NoticeRedisBean> data = response.getData();
        if (data != null) {
            // The code treats a null parse result as no map. A null pcNoticeMap sends every id to
            // the red-notice map, and a null noticeMap is replaced by an empty one.
            Map<String, String> pcNoticeMap = (Map<String, String>) JsonUtils.fromJson(AppConfig.cache.decodeString("notice_message"), JsonUtils.MAP_STRING_TYPE);
            Map<String, String> noticeMap = (Map<String, String>) JsonUtils.fromJson(AppConfig.cache.decodeString("red_notice"),
                    JsonUtils.MAP_STRING_TYPE);
            if (noticeMap == null) {
                noticeMap = new HashMap<>();
            }
            for (NoticeRedisBean noticeRedisBean : data) {
                AppUtils.formatDate(noticeRedisBean.getUpdateTime() * 1000L, "yyyyMMdd");
                String noticeId = noticeRedisBean.getNoticeId();
                if (pcNoticeMap != null) {
                    if (pcNoticeMap.containsKey(noticeId)) {
                        noticeRedisBean.setIsRead("1");
                        pcNoticeMap.remove(noticeId);
                    } else {
                        noticeMap.put(noticeId, "1");
                    }
                } else {
                    noticeMap.put(noticeId, "1");
                }

                // Notices already stored in the list are dropped from the red-dot map
                boolean isExistRedArr = false;
                List<NoticeRedisBean> notices = new ArrayList<>();
                // The list is re-read from cache on every pass, so a notice appended earlier in
                // this same loop counts as existing. A repeated id later in the batch is therefore
                // removed again from the red-notice map.
                String noticeList = AppConfig.cache.decodeString("notice_list");
                if (AppUtils.isNotEmptyStr(noticeList)) {
                    notices = (List<NoticeRedisBean>) JsonUtils.fromJson(noticeList,
                            TypeTokens.noticeListType);
                    notices.size();
                    boolean isExist = false;
                    for (NoticeRedisBean notice : notices) {
                        if (notice.getNoticeId().equals(noticeId)) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        notices.add(noticeRedisBean);
                        String str = JsonUtils.toJson(notices);
                        notices.size();
                        AppConfig.cache.encode("notice_list", str);
                    } else {
                        isExistRedArr = true;
                    }
                } else {
                    notices.add(noticeRedisBean);
                    String str = JsonUtils.toJson(notices);
                    notices.size();
                    AppConfig.cache.encode("notice_list", str);
                }
                if (isExistRedArr) {
                    noticeMap.remove(noticeId);
                }
            }
            // Removals made from pcNoticeMap are never saved; the whole key is dropped once the
            // batch is merged.
            AppConfig.cache.remove("notice_message");
            String str = JsonUtils.toJson(noticeMap);
            AppConfig.cache.encode("red_notice", str);
        }
    }
}
