/*
 * Base fragment with a sliding tab strip over a view pager; subclasses fill titles and fragments,
 * and the two lists are meant to line up by index. onCreateView inflates the shared layout and
 * lets the pager be swiped only when this instance is a FundMarketFragment. onFirstVisible passes
 * the call on to the child fragments.
 */
package app.activity.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.fund.rank.ui.FundMarketFragment;

import com.jd.jr.stock.frame.widget.CustomViewPager;
import com.jd.jr.stock.frame.widget.slidingtab.CustomSlidingTab;
import com.ralrarix.stock.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * <p>
 * description：带有滑动指示器的Fragment
 * <p>
 * ================================================
 */
public class SlidingTabFragment extends BaseFragment {

    public CustomSlidingTab slidingTab;
    public CustomViewPager viewPager;
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_sliding_extra, null);
        slidingTab = view.findViewById(R.id.sliding_tab);
        viewPager = view.findViewById(R.id.view_pager);
        viewPager.setCanScroll(this instanceof FundMarketFragment);
        return view;
    }

    @Override
    public void onFirstVisible() {
        // Only children that extend BaseFragment and have userVisible set are notified; with three
        // tabs where only the second is visible, only the second gets onFirstVisible.
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                //判断是否是BaseFragment类型
                if (fragments.get(i) instanceof BaseFragment) {
                    BaseFragment fragment=(BaseFragment)fragments.get(i);
                    //如果可见
                    if(fragment.userVisible)
                        fragment.onFirstVisible();
                }
            }
        }
    }

}
