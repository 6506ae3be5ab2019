/*
 * A base presenter that holds a view and a model, plus a loading dialog it can show on the top
 * activity and later dismiss. destroy calls the model's onDestroy and then clears both references
 * through detachView.
 */
package app.mvp;

import android.app.AlertDialog;

import app.dialog2.DialogUtils;

import com.jd.jt2.AppApplication;
import com.jd.jt2.lib.mvp.BaseModel;

public abstract class BasePresenter<V extends BaseView, M extends BaseModel<?>> implements PresenterContract {
    public V view;
    public M model;
    public final String TAG = getClass().getSimpleName();
    public AlertDialog dialog;

    /**
     * The model this presenter works with. Presenters that build their own model override it.
     */
    public M createModel() {
        return model;
    }

    public void detachView() {
        model = null;
        view = null;
    }

    //对话框消失
    public void dismissDialog() {
        // This does nothing when no dialog was created or when the dialog is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void destroy() {
        if (model != null) {
            model.onDestroy();
            model = null;
        }
        detachView();
    }

    public void initDialog() {
        dialog = DialogUtils.showLoadingDialog(AppApplication.getTopActivity());
    }

}
