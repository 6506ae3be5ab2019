/*
 * Delays a subclass's content setup until its view exists and it is visible, then runs initContent
 * at most once for each created view. onCreateView sets the flags. onActivityCreated,
 * onHiddenChanged and setUserVisibleHint update them and call tryLoad, which fires only when all
 * three are set. The inflated root view is cached and reused on later onCreateView calls.
 */
package app.web.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.annotation.Nullable;

public abstract class LazyLoadFragment extends BaseFragment {
    /**
     * 标志位，View已经初始化完成。
     */
    public boolean viewCreated;

    /**
     * Fragment当前状态是否可见
     */
    public boolean visible;

    /**
     * 是否需要懒加载
     */
    public boolean needsLoad;

    public Activity hostActivity;

    public View rootView;

    public LazyLoadFragment() {
        needsLoad = true;
        rootView = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        hostActivity = getActivity();
        tryLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resetting needsLoad lets a recreated view load its content again.
        needsLoad = true;

        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // A view can have only one parent, so the cached view is detached before it is
            // returned for a new container.
            if (parent != null) parent.removeView(rootView);
        } else {
            rootView = createView(inflater, container, savedInstanceState);
        }

        viewCreated = true;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing viewCreated keeps tryLoad from firing while no view exists.
        viewCreated = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            visible = true;
            tryLoad();
        } else {
            visible = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {
            visible = true;
            tryLoad();
        } else {
            visible = false;
        }
    }

    /**
     * 视图已创建、可见且尚未加载时，只加载一次内容
     */
    public void tryLoad() {
        // needsLoad is cleared before initContent runs, so a nested or repeated call cannot load
        // twice.
        if (viewCreated && visible && needsLoad) {
            needsLoad = false;
            initContent();
        }
    }

    public abstract void initContent();

    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
