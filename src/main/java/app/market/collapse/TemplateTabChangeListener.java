/*
 * Reports analytics when the vessel fragment's ViewPager selects a tab. It sends a click event
 * carrying the tab position and the child's channel name, then a page view for that child's page
 * code.
 */
package app.market.collapse;

import androidx.viewpager.widget.ViewPager;

import app.track.ClickTracker;

public class TemplateTabChangeListener implements ViewPager.OnPageChangeListener {
    public final TemplateVesselFragment fragment;

    public TemplateTabChangeListener(TemplateVesselFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // children stays null when the channel has no navigation children, and a position past the
        // list has no child to report, so both cases send nothing.
        if (fragment.children == null || position >= fragment.children.size()) {
            return;
        }
        ClickTracker tracker = new ClickTracker();
        tracker.setOrdId("", "", "" + position);
        tracker.setMatId("", fragment.children.get(position).getChannelName());
        tracker.reportClick("jdgp_market", "jdgp_gp_tab_click");
        ClickTracker tracker1 = new ClickTracker();
        tracker1.reportPv(fragment.children.get(position).getPageCode());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
