/*
 * Receives each list response from the presenter's subscription and passes it to
 * ApiClient.checkBeanResult, along with a ListDataDelivery bound to the same response and the
 * shared ReturnErrorLogger2 instance.
 */
package app.musiclist;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.MusicDetailListResponseBean;
import com.jd.jt2.app.vu.musiclist.MusicListModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ListLoadConsumer implements Consumer {
    public final MusicListModel model;

    public ListLoadConsumer(MusicListModel musicListModel) {
        this.model = musicListModel;
    }

    @Override
    public final void accept(Object obj) {
        // The casts assume the subscription emits MusicDetailListResponseBean objects, which is
        // the class the presenter's query requests.
        ApiClient.checkBeanResult((MusicDetailListResponseBean) obj, new ListDataDelivery(this.model, (MusicDetailListResponseBean) obj), ReturnErrorLogger2.instance);
    }
}
