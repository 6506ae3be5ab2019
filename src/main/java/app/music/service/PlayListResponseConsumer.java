/*
 * RxJava success consumer for play list page requests. It appends the returned items to the
 * service's list when the response code is "0".
 */
package app.music.service;

import app.util.CommonUtils;

import com.jd.jt2.app.bean.MusicDetailDataBean;
import com.jd.jt2.app.bean.MusicDetailListResponseBean;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/**
 * 播放列表加载响应处理器
 */
public final class PlayListResponseConsumer implements Consumer {

    public final MusicPlayService service;

    public PlayListResponseConsumer(final MusicPlayService argService) {
        this.service = argService;
    }

    @Override
    public void accept(Object o) {
        MusicDetailListResponseBean musicDetailListResponseBean = (MusicDetailListResponseBean) o;
        if ("0".equals(musicDetailListResponseBean.getCode())) {
            List<MusicDetailDataBean> dataList = musicDetailListResponseBean.getData();
            // Items are appended, not replaced, so pages accumulate in request order.
            service.voiceList.addAll(dataList);
            // Increments totalCount by one for each successful page.
            service.totalCount = service.totalCount + 1;
        } else {
            // On any other code the list stays unchanged and only a toast is shown.
            CommonUtils.showToast(service, "播放列表加载失败");
        }
    }
}
