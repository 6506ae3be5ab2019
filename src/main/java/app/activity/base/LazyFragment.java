/*
 * Defers loadData until the activity has been created and the user-visible hint is true, in
 * whichever order those two happen. dataLoaded is never set in this class, so loadData runs again
 * on each qualifying call until a subclass sets it. The content view is built once through
 * createContentView and reused when the view is recreated.
 */
package app.activity.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ralrarix.stock.core.R;

public abstract class LazyFragment extends BaseFragment {
    public View contentView;
    public boolean activityCreated;
    public boolean dataLoaded;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        // Handles the case where the hint arrived before the activity was created.
        if (getUserVisibleHint() && !dataLoaded) {
            loadData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built only on the first call; later view creations return the same instance.
        if (contentView == null) {
            contentView = createContentView(inflater, container, savedInstanceState);
        }
        // Stores the tab index from the arguments on the view, boxed as an Integer.
        if (getArguments() != null && getArguments().containsKey("page_tab_pos")) { // 记录所在标签页的位置
            contentView.setTag(R.id.shhxj_page_tab_pos, Integer.valueOf(getArguments().getInt("page_tab_pos")));
        }
        return contentView;
    }

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Handles the case where the hint arrives after the activity was created.
        if (getUserVisibleHint() && activityCreated && !dataLoaded) {
            loadData();
        }
    }

    public abstract void loadData();


    /**
     * 已加载数据时，通知所在的滑动标签页重新布局
     */
    @Override
    public void dispatchUserShown() {
        super.dispatchUserShown();
        if (getParentFragment() instanceof SlidingTabFragment && dataLoaded) {
            ((SlidingTabFragment) getParentFragment()).viewPager.requestLayout();
        }
    }
}
