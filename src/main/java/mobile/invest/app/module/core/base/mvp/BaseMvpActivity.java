package mobile.invest.app.module.core.base.mvp;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;

import app.activity.base.BaseStockActivity;

/**
 * Stock page with a presenter: reads its jump parameters ("p" of the skip param), sets its layout,
 * then creates the presenter.
 */
public abstract class BaseMvpActivity extends BaseStockActivity {
    public BasePresenter presenter;
    /** The page's jump parameters, never null. */
    public JsonObject params = new JsonObject();

    public abstract int getLayoutResId();

    public abstract BasePresenter createPresenter();

    public void initParams() {
        if (pageParams != null) params = pageParams;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParams();
        setContentView(getLayoutResId());
        presenter = createPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    public void setTitleBarEnabled(boolean enabled) {
        if (titleLayout != null) titleLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public View getContentLayout() {
        return findViewById(android.R.id.content);
    }
}
