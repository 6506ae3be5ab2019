/*
 * Receives one parsed page of second-level columns and passes it to ApiClient.checkBeanResult,
 * along with a SecondColumnTask for the same page and the ReturnErrorLogger2 instance.
 */
package app.home.videocolumn;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.SecondColumnResponseBean;
import com.jd.jt2.app.vu.homevideo.videocolumnnew.VideoColumnNewModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

/**
 * Success callback for one page of second-level columns. page carries the requested page number so
 * SecondColumnTask can tell page 1 from load-more.
 */
public final class SecondColumnSuccessConsumer implements Consumer {
    public final VideoColumnNewModel model;
    public final int page;

    public SecondColumnSuccessConsumer(final VideoColumnNewModel model, final int page) {
        this.model = model;
        this.page = page;
    }

    @Override
    public final void accept(final Object obj) {
        VideoColumnNewModel videoColumnNewModel = this.model;
        // The page is fixed when the consumer is built, so the task gets that page even if the
        // fragment's pageNumber has changed since.
        int page = this.page;
        SecondColumnResponseBean secondColumnResponseBean = (SecondColumnResponseBean) obj;
        Objects.requireNonNull(videoColumnNewModel);
        ApiClient.checkBeanResult(secondColumnResponseBean, new SecondColumnTask(videoColumnNewModel, secondColumnResponseBean, page), ReturnErrorLogger2.instance);
    }
}
