/*
 * java.util.function Consumer for Optional.ifPresent: it receives the attached view and calls
 * showDetail with the captured bean and flag.
 */
package app.music.detail;

import com.jd.jt2.app.bean.MusicDetailDataBean;

import java.util.function.Consumer;

public final class DetailViewConsumer implements Consumer {
    public final MusicDetailDataBean data;
    public final boolean flag;

    public DetailViewConsumer(MusicDetailDataBean data, boolean flag) {
        this.data = data;
        this.flag = flag;
    }

    @Override
    public void accept(final Object o) {
        final MusicDetailDataBean detailBean = this.data;
        final boolean refresh = this.flag;
        final DetailView detailView = (DetailView) o;
        // flag becomes showDetail's isPlay argument.
        detailView.showDetail(detailBean, refresh);
    }
}
