/*
 * Handles a failed user-info request. It closes the loading dialog only if loadUserInfo opened
 * one, shows the load-failed toast and logs the error under the model's tag.
 */
package app.mine;

import android.util.Log;

import app.util.CommonUtils;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.fzz.mine.MineFgModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class UserInfoErrorConsumer implements Consumer {
    public final MineFgModel model;
    public final boolean showLoading;

    @Override
    public final void accept(Object obj) {
        BaseModel fzzMineFgModel = this.model;
        Throwable throwable = (Throwable) obj;

        if (this.showLoading)
            ((MinePresenter) fzzMineFgModel.presenter).dismissDialog();
        Objects.requireNonNull((MinePresenter) fzzMineFgModel.presenter);
        CommonUtils.showToast(AppApplication.instance, "我的数据加载失败，请刷新页面");
        // String.valueOf turns a null message into the text "null", so Log.e always gets a
        // non-null string.
        Log.e(fzzMineFgModel.tag, String.valueOf(throwable.getMessage()));
    }

    public UserInfoErrorConsumer(MineFgModel model, boolean showLoading) {
        this.model = model;
        this.showLoading = showLoading;
    }
}
