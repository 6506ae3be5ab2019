package com.jd.jr.stock.market.quotes.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.template.bean.PageBean;

import app.fund.rank.ui.FundListFragment;
import app.fund.rank.ui.FundMarketFragment;
import app.fund.rank.ui.FundMarketTab;
import app.start.Touch;
import app.ui.titlebar.TitleBarImageButton;
import standin.StandIn;

/** The fund page (key fund_market): the channel's floors on top, the fund tabs and the first tab's funds under them. */
@RunWith(RobolectricTestRunner.class)
public class NewFundIndexActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void theFundTabsAndListShowUnderTheFloors() throws Exception {
        NewFundIndexActivity activity = Robolectric.buildActivity(NewFundIndexActivity.class).setup().get();
        FundMarketTab page = activity.fundFragment;
        FundListFragment first = firstTabsFunds(page);

        // The floors, each with its height, are taller than the screen: the tabs come right under them.
        assertEquals(2, page.headerContent.getChildCount());
        assertTrue(page.headerContent.getChildAt(1).getHeight() > 0);
        FundMarketFragment tabs = (FundMarketFragment) page.floorFragment;
        assertEquals(Touch.top(page.headerContent) + page.headerContent.getHeight(), Touch.top(tabs.slidingTab));
        // With its data the page's content reaches the bottom of the screen: no empty view under it.
        View content = activity.findViewById(com.jd.jr.stock.template.R.id.fl_main_layout);
        assertEquals(((View) content.getParent()).getHeight(), content.getBottom());

        // A finger's swipe up over the floors brings the tabs and the first two funds onto the screen.
        View screen = activity.getWindow().getDecorView();
        Touch.drag(screen, 160, 420, 60);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View second = first.recyclerView.getChildAt(1);
        assertTrue(Touch.top(tabs.slidingTab) > 0 && tabs.slidingTab.getHeight() > 0);
        assertTrue(Touch.top(second) + " within " + screen.getHeight(), second.getHeight() > 0 && Touch.top(second) + second.getHeight() <= screen.getHeight());
    }

    @Test
    public void theTitleBarsBackShowsItsWordBesideTheArrowAndCloses() {
        NewFundIndexActivity activity = Robolectric.buildActivity(NewFundIndexActivity.class).setup().get();
        TitleBarImageButton back = (TitleBarImageButton) activity.titleBar.leftLayout.getChildAt(0);
        TextView word = (TextView) back.getChildAt(1);
        // The arrow shows inside its padding, and the word beside it.
        ImageView arrow = back.imageView;
        assertTrue(arrow.getWidth() - arrow.getPaddingLeft() - arrow.getPaddingRight() > 0);
        assertEquals("返回", word.getText().toString());
        assertTrue(word.isShown() && word.getWidth() > 0 && word.getLeft() >= arrow.getRight());
        Touch.tap(activity.getWindow().getDecorView(), back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aReloadWithFewerFloorsShowsAndReportsOnlyThose() throws Exception {
        NewFundIndexActivity activity = Robolectric.buildActivity(NewFundIndexActivity.class).setup().get();
        FundMarketTab page = activity.fundFragment;
        // Once the first tab's funds show, the page's own loads are done.
        firstTabsFunds(page);
        String ranking = "{\"floorId\":\"f1\",\"eGroups\":[{\"egId\":\"eg1\",\"egCode\":\"information_rankingList\",\"data\":[{\"t21_text\":\"人气牛人榜\"}]}]}";
        // A new version with a floor that has no data yet, then the same version without it.
        page.renderPage(new Gson().fromJson("{\"pageVersionNum\":2,\"floor\":[" + ranking + ",{\"floorId\":\"f2\",\"eGroups\":[]}]}", PageBean.class), false);
        page.renderPage(new Gson().fromJson("{\"pageVersionNum\":2,\"floor\":[" + ranking + "]}", PageBean.class), false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, page.headerContent.getChildCount());
        page.reportVisibleFloors(activity, page.pageId, page.pageCode, page.floors, false);
        activity.finish();
    }

    @Test
    public void aTurnedScreenKeepsOneFundPageAndItsRestoredTabs() throws Exception {
        ActivityController<NewFundIndexActivity> controller = Robolectric.buildActivity(NewFundIndexActivity.class).setup();
        firstTabsFunds(controller.get().fundFragment);
        // The screen turns: the activity saves its state and is built again from it.
        Bundle state = new Bundle();
        controller.pause().stop().saveInstanceState(state).destroy();
        ActivityController<NewFundIndexActivity> turned = Robolectric.buildActivity(NewFundIndexActivity.class);
        List<Fragment> tabs = new ArrayList<>();
        turned.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (f instanceof FundMarketFragment) {
                    tabs.add(f);
                }
            }
        }, true);
        turned.setup(state);
        // The restored fund page stays alone: no second one is laid over it.
        List<Fragment> pages = turned.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FundMarketTab).collect(Collectors.toList());
        assertEquals(1, pages.size());
        FundMarketTab page = (FundMarketTab) pages.get(0);
        for (int i = 0; i < 400 && page.floorFragment == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Its restored fund tabs stay too, once its page is drawn again: no new ones replace them while their load is on its way.
        assertEquals(Collections.singletonList(page.floorFragment), tabs);
    }

    /** The fund page's first tab, once it shows two funds. */
    private static FundListFragment firstTabsFunds(FundMarketTab page) throws InterruptedException {
        FundListFragment first = null;
        for (int i = 0; i < 400 && (first == null || first.recyclerView.getChildCount() < 2); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            FundMarketFragment tabs = (FundMarketFragment) page.floorFragment;
            if (tabs != null && tabs.fragments.size() > 0) {
                first = (FundListFragment) tabs.fragments.get(0);
            }
        }
        return first;
    }
}
