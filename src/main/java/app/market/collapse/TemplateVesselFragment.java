/*
 * Shows a channel's child pages as tabs over a ViewPager. newInstance packs the navigation bean,
 * plus an optional preloaded page, into the arguments, and onCreate unpacks them. onViewCreated
 * builds one TemplatePageFragment2 per navigation child, hands the preloaded page to the first one
 * unless AppConfig.skipFirstPage is set, and wires the tabs to the pager. The children list is
 * shared with TemplateTabChangeListener, which reads it on each page change.
 */
package app.market.collapse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.base.BaseFragment;
import app.stock.market.AppConfig;
import app.track.ClickTracker;
import app.ui.pager.FragmentListAdapter;

import com.jd.jr.stock.frame.widget.CustomViewPager;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ChannelChildren;
import com.jd.jr.stock.template.bean.ChannelNavBean;
import com.jd.jr.stock.template.bean.PageBean;
import com.weldezo.sk.widget.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TemplateVesselFragment extends BaseFragment {
    public ChannelNavBean navBean;
    public PageBean pageBean;
    public TabLayout tabLayout;
    public CustomViewPager viewPager;
    public List<Fragment> fragments;
    public List<String> tabTitles;
    public List<ChannelChildren> children;
    public FragmentListAdapter pagerAdapter;

    /**
     * A null page bean is left out of the bundle, so onCreate can tell by containsKey whether one
     * was supplied.
     */
    public static TemplateVesselFragment newInstance(ChannelNavBean navBean, PageBean pageBean) {
        TemplateVesselFragment fragment = new TemplateVesselFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("channelNavBean", navBean);
        if (null != pageBean) {
            bundle.putSerializable("channelPageBean", pageBean);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            navBean = (ChannelNavBean) bundle.getSerializable("channelNavBean");
            if (bundle.containsKey("channelPageBean")) {
                pageBean = (PageBean) bundle.getSerializable("channelPageBean");
                // the preloaded page is handed over only once
                bundle.putSerializable("channelPageBean", null);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_template_vessel_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.st_template_vessel);
        viewPager = view.findViewById(R.id.cp_template_vessel);
        if (null != navBean && navBean.getChildrens() != null && navBean.getChildrens().size() > 0) {
            // Keeping as many offscreen pages as there are children keeps every tab alive. For
            // example, four children keep all four pages.
            viewPager.setOffscreenPageLimit(navBean.getChildrens().size());
        }
        // The listener is attached before children is assigned, which is why it checks for null.
        viewPager.addOnPageChangeListener(new TemplateTabChangeListener(this));
        viewPager.setCanScroll(true);
        fragments = new ArrayList<>();
        // The adapter holds this same list instance, which is filled below, so
        // notifyDataSetChanged later makes the new pages show up.
        pagerAdapter = new FragmentListAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(true, true, viewPager);

        if (navBean == null || navBean.getChildrens() == null || navBean.getChildrens().size() == 0) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabTitles = new ArrayList<>();
            if (fragments == null) {
                fragments = new ArrayList<>();
            } else {
                fragments.clear();
            }
            children = navBean.getChildrens();
            if (children.size() > 1) {
                viewPager.setOffscreenPageLimit(children.size());
            }
            tabLayout.setVisibility(children.size() == 1 ? View.GONE : View.VISIBLE);
            for (int i = 0; i < children.size(); i++) {
                ChannelChildren item = children.get(i);
                tabTitles.add(item.getChannelName());
                String pageId = item.getPageId();
                PageBean bean = null;
                // Only the first tab receives the preloaded page; the other tabs get only their
                // pageId and tab position.
                if (i == 0 && !AppConfig.skipFirstPage) {
                    bean = pageBean;
                }
                TemplatePageFragment2 fragment = new TemplatePageFragment2();
                Bundle bundle = new Bundle();
                bundle.putString("pageId", pageId);
                bundle.putInt("page_tab_pos", i);
                if (bean != null) {
                    bundle.putSerializable("channelPageBean", bean);
                }
                fragment.setArguments(bundle);
                // The page id is set both in the arguments and directly on the fragment's field.
                fragment.pageId = item.getPageId();
                fragments.add(fragment);
            }
            // The loop adds one title per child and children is non-empty here, so this branch
            // runs and the tab bar ends up visible, even for a single child.
            if (tabTitles.size() > 0) {
                pagerAdapter.titles = tabTitles;
                tabLayout.setVisibility(View.VISIBLE);
            } else {
                tabLayout.setVisibility(View.GONE);
            }
            pagerAdapter.notifyDataSetChanged();
        }
        // The change listener reports only later selections, so the first tab, which is shown
        // initially, gets its page view reported here.
        if (children != null && children.size() > 0 && children.get(0) != null) {
            ClickTracker tracker1 = new ClickTracker();
            tracker1.reportPv(children.get(0).getPageCode());
        }
    }
}
