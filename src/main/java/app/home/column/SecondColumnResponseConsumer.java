/*
 * Receives a parsed second-column page on the main thread. It passes NetworkClient.checkBeanResult
 * the response, a SecondColumnPageTask carrying the page number, and ReturnErrorLogger2.
 */
package app.home.column;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.SecondColumnResponseBean;
import com.jd.jt2.app.vu.home.homecolumn.HomeColumnModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class SecondColumnResponseConsumer implements Consumer {
    public final HomeColumnModel model;
    /**
     * Fixed when the request is sent, so the task knows its page even if the fragment's counter
     * has moved on since then.
     */
    public final int pageNum;

    public SecondColumnResponseConsumer(HomeColumnModel model, int pageNum) {
        this.model = model;
        this.pageNum = pageNum;
    }

    @Override
    public void accept(Object obj) {
        HomeColumnModel model = this.model;
        int pageNum = this.pageNum;
        NetworkClient.checkBeanResult((SecondColumnResponseBean) obj, new SecondColumnPageTask(model, (SecondColumnResponseBean) obj, pageNum), ReturnErrorLogger2.INSTANCE);
    }
}
