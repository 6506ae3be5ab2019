/*
 * Error path of the feed-list request: it shows the list-failure toast and logs the throwable's
 * message under the model's tag.
 */
package app.hudong.feed;

import android.util.Log;

import app.util.CommonUtils;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.fzz.hudong.HuDongFgModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class HuDongErrorConsumer implements Consumer {
    public final HuDongFgModel model;

    @Override
    public final void accept(Object obj) {
        Throwable e = (Throwable) obj;
        CommonUtils.showToast(AppApplication.instance,
                "\u4e92\u52a8\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u5237\u65b0\u9875\u9762");
        // A throwable without a message is logged as the text "null" because of String.valueOf.
        Log.e(this.model.tag, String.valueOf(e.getMessage()));
    }

    public HuDongErrorConsumer(HuDongFgModel model) {
        this.model = model;
    }
}
