/*
 * Presenter for the channel-edit screen that builds its EditLableModel and turns error codes into
 * user feedback.
 */
package c.a.a.a.editlable;

import app.mvp.BasePresenter;
import app.util2.AppUtils;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.vu.editlable.EditLableModel;
import com.jd.jt2.lib.mvp.BaseModel;

public class EditLablePresenter extends BasePresenter<EditLableView, EditLableModel> {
    public EditLableModel createModel() {
        return new EditLableModel(this);
    }

    /**
     * Every code shows the toast. Only -2, with a view attached, also calls onTokenInvalid, so -10
     * and -11 stop at the toast.
     */
    public void showError(int errorCode, String message) {
        AppUtils.showToast(AppApplication.instance, message);
        if (this.view != null) {
            if (errorCode == -2) {
                this.view.onTokenInvalid();
            }
        }
    }
}
