/*
 * onCreate sets the layout, creates the presenter and attaches this activity as its view.
 * onDestroy detaches the view and drops the presenter, so isViewAttached then returns false.
 */
package app.stock.fragment.base.mvp;

import android.app.ProgressDialog;
import android.os.Bundle;

import app.activity.base.BaseStockActivity;

/**
 * MVP 模式的基础 Activity
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseStockActivity implements MvpView {

    public T mPresenter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // createPresenter must not return null, because the next line dereferences the result.
        mPresenter = createPresenter();
        mPresenter.view = this;
        new ProgressDialog(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mPresenter != null) {
            mPresenter.view = null;
            mPresenter = null;

        }
    }

    public abstract T createPresenter();
    public abstract int getLayoutId();

}
