/*
 * Inflates the layout from getLayoutId and tags it with the tab position. It creates and attaches
 * the presenter once the base view setup has run, and detaches it in onDestroy.
 */
package app.stock.fragment.base.mvp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.activity.base.BaseFragment;

import com.jd.jr.stock.frame.utils.LogUtils;
import com.ralrarix.stock.core.R;

/**
 * MVP 模式的基础 Fragment
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment implements MvpView {
    public T presenter = null;
    public View contentView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (LogUtils.DEBUG) {
            logLifeCycle("onCreateView");
        }

        // Inflates through the host activity with no parent, so layout_ attributes on the layout's
        // root are ignored. host comes from onAttach.
        contentView = View.inflate(host, getLayoutId(), null);

        // Stores the tab index from the arguments on the view, boxed as an Integer.
        if (getArguments() != null && getArguments().containsKey("page_tab_pos")) { // 记录所在标签页的位置
            contentView.setTag(R.id.shhxj_page_tab_pos, Integer.valueOf(getArguments().getInt("page_tab_pos")));
        }
        return contentView;
    }

    public abstract int getLayoutId();


    public abstract T createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the view reference so isViewAttached reports false to any work still holding the
        // presenter.
        if (this.presenter != null) {
            presenter.view = null;
            presenter = null;

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        new ProgressDialog(getActivity());
        // Created after super has resolved the title views, so the presenter is null during
        // onCreateView. A recreated view also gets a new presenter.
        presenter = createPresenter();
        presenter.view = this;
    }

    @Override
    public Context getContext() {
        // Returns null once the fragment is detached from its activity.
        return getActivity();
    }

}
