/*
 * java.util.function Consumer for Optional.ifPresent that hands the captured items and total to
 * the received view's showList.
 */
package app.music.detail;

import com.jd.jt2.app.bean.MusicDetailDataBean;

import java.util.List;
import java.util.function.Consumer;

public final class ListViewConsumer implements Consumer {
    public final List items;
    public final long total;

    public ListViewConsumer(List items, long total) {
        this.items = items;
        this.total = total;
    }

    @Override
    public void accept(final Object o) {
        // The raw list is assigned without checking; its elements are not verified to be
        // MusicDetailDataBean.
        final List<MusicDetailDataBean> items = this.items;
        final long total = this.total;
        final DetailView detailView = (DetailView) o;
        detailView.showList(items, total);
    }
}
