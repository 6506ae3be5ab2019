/*
 * Handles a failed flash list request by showing a toast that asks the user to refresh because
 * loading failed, and by logging the error message under the model's tag.
 */
package app.flash;

import android.util.Log;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.fragment.fzz.week.HomeWeekFgModel;

import app.util.CommonUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class FlashErrorConsumer implements Consumer {
    public final HomeWeekFgModel model;

    @Override
    public final void accept(Object result) {
        HomeWeekFgModel fzzWeekFgModel = model;
        Throwable throwable = (Throwable) result;
        Objects.requireNonNull(fzzWeekFgModel.presenter);
        CommonUtils.showToast(AppApplication.instance, "数据加载失败，请刷新页面");
        // String.valueOf turns a null throwable message into the text "null" before logging.
        Log.e(fzzWeekFgModel.tag, String.valueOf(throwable.getMessage()));
    }

    public FlashErrorConsumer(HomeWeekFgModel homeWeekFgModel) {
        this.model = homeWeekFgModel;
    }
}
