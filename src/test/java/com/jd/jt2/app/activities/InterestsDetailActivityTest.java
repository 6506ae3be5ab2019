/*
 * Opens the VIP benefits screen visible and taps each of its four tabs in turn, checking that the
 * banner turns to the matching page and that the page's title, content and the tab all have room
 * on screen.
 */
package com.jd.jt2.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.banner.InterestBannerViewHolder;
import standin.StandIn;

/** The VIP benefits showcase: each tab turns the banner, which has room on the screen, to its benefit, which shows its title and content. */
@RunWith(RobolectricTestRunner.class)
public class InterestsDetailActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @Test
    public void eachTabShowsItsBenefitsTitleAndContent() {
        // visible() attaches the window and lays out the screen, so the heights checked below are
        // real.
        InterestsDetailActivity activity = Robolectric.buildActivity(InterestsDetailActivity.class).setup().visible().get();
        View[] tabs = {activity.pagerTab, activity.newsTab, activity.liveTab, activity.ePaperTab};
        // Rows follow the tabs' order, so tab i must turn the banner to page i.
        String[][] shown = {
            {"纸质报刊", "会员可免费订阅纸质报刊，按期寄送到家"},
            {"独家资讯", "会员可阅读全部独家资讯与深度报道"},
            {"专属直播", "会员可观看全部会员专属直播及回放"},
            {"电子报", "会员可在线阅读每日电子报，随时随地查看往期内容"},
        };
        // The banner must be over 100 px high, not collapsed.
        assertTrue(activity.interestsBanner.getHeight() > 100);
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            // Runs the page change the click posts before the banner is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, activity.interestsBanner.getCurrentItem());
            InterestBannerViewHolder page = (InterestBannerViewHolder) activity.interestsBanner.viewPager.findViewHolderForAdapterPosition(i);
            assertEquals(shown[i][0], page.titleView.getText().toString());
            assertEquals(shown[i][1], page.contentView.getText().toString());
            // All three heights must be nonzero, so each text is actually laid out.
            assertTrue(tabs[i].getHeight() > 0 && page.titleView.getHeight() > 0 && page.contentView.getHeight() > 0);
        }
    }
}
