/*
 * Unwraps a PagesBean response for a TaskCallback, passing on only the first PageBean in its page
 * list.
 */
package channel.data;

import app.net.task.TaskCallback;

import com.jd.jr.stock.template.bean.PageBean;
import com.jd.jr.stock.template.bean.PagesBean;

import jhttp.callback.HttpCallback;

public class PageResponseListener implements HttpCallback<PagesBean> {
    public final TaskCallback callback;

    public PageResponseListener(ChannelManager channelManager, TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(PagesBean data) {
        // A null or empty page list is reported through onError with a fixed message, not as a
        // success.
        if (data.getPage() != null && data.getPage().size() > 0) {
            if (callback != null) {
                PageBean page = data.getPage().get(0);
                callback.onSuccess(page);
            }
        } else {
            if (callback != null) {
                callback.onError("获取信息失败", "");
            }
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailure(String exception, String msg) {
        if (callback != null) {
            // The exception is concatenated with "", so a null exception arrives as the string
            // "null".
            callback.onError(msg, exception+"");
        }
    }
}
