/*
 * Tests launch MainActivity through Activities.setup against the StandIn server, then poll with
 * until while idling the main Looper, so that server replies can land. The RecyclerViews are
 * measured and laid out by hand at fixed sizes so that the view holders for the wanted positions
 * exist. Taps are followed with opened, which checks the intent the tap started and builds that
 * activity. indexOf finds feed positions by item class rather than by fixed index.
 * Activities.closeAll runs after each test so that no screen carries over.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.jd.jt2.app.activities.HomeInfoFunctionActivity;
import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.activities.MoreVideoActivity;
import com.jd.jt2.app.activities.WebContainer;
import com.jd.jt2.app.bean.NewsAdBean;
import com.jd.jt2.app.bean.NewsArticleBean;
import com.jd.jt2.app.bean.NewsArticleTopBean;
import com.jd.jt2.app.bean.NewsBannerBean;
import com.jd.jt2.app.bean.NewsLiveVideoBean;
import com.jd.jt2.app.bean.NewsVideoZTBean;
import com.jd.jt2.app.bean.SecondColumnBean;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.start.Activities;
import app.start.Touch;
import app.config.ApiUrls;
import app.flash.TypeListFragment;
import app.home.infofunction.view.InfoFunctionLayout;
import app.home.news.HomeNewsFragment;
import app.home.videocolumn.ColumnFragment;
import app.ui.list.BannerNewsAdapter;
import app.ui.list.NewsAdAdapter;
import app.ui.list.NewsLiveVideoAdapter;
import app.ui.quote.QuoteFragment;
import app.util.AppConfig;
import app.web.fragment.CalendarWebFragment;
import app.web.fragment.PageWebFragment;
import cn.com.cs.app.R;
import standin.StandIn;

/**
 * The home tab's channels come from the server, each with its page; the feed shows its pinned article and live
 * card, and its article, banner, section and search taps open their pages. Editing the channels needs a login.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @BeforeClass
    public static void startStandIn() {
        // Called before any test, so the channel, feed and section requests have a server to
        // reach.
        StandIn.server();
    }

    @After
    public void closeActivities() {
        Activities.closeAll();
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds, each advancing the Looper by 50 ms and sleeping 50 ms of real time
        // for background replies, so about ten seconds. A timeout returns quietly, and the
        // caller's own assertion then fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Opens the activity that the last tap started, as the system would. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        // Robolectric's getNextStartedActivity takes the intent off the queue, so each call sees
        // only what the latest tap started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was opened", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The activity is built with the started intent, so its extras, such as the page URL,
        // reach its setup.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static String loaded(NoActionBarWebContainer page) {
        return shadowOf(page.webView).getLastLoadedUrl();
    }

    @Test
    public void channelsFromTheServerEachShowTheirPageAndEditingAsksForLogin() throws Exception {
        // Clearing the login flag leaves the user logged out, which makes addTabIV open
        // LoginActivity at the end.
        AppConfig.cache.remove("user_is_login");
        MainActivity main = Activities.setup(MainActivity.class);
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        // The tabs appear only after the channel list arrives; the assertion after the wait
        // reports the count if fewer than five came.
        until(() -> home.tabLayout.getTabCount() == 5);
        assertEquals(5, home.tabLayout.getTabCount());
        TextView title = home.tabLayout.getTabAt(2).getCustomView().findViewById(R.id.title);
        assertEquals("日历", title.getText().toString());
        // The first channel's funcCode and the fragment order show that tabs and fragments follow
        // the server's channel order.
        assertEquals("004001", home.channels.get(0).funcCode);
        assertTrue(home.tabFragments.get(0) instanceof HomeNewsFragment);
        assertTrue(home.tabFragments.get(1) instanceof TypeListFragment);

        // The web fragments create their webView only after their page is selected, hence the wait
        // after each switch.
        home.viewPager.setCurrentItem(2, false);
        CalendarWebFragment calendar = (CalendarWebFragment) home.tabFragments.get(2);
        until(() -> calendar.webView != null);
        assertEquals(ApiUrls.calendarUrl, shadowOf(calendar.webView).getLastLoadedUrl());
        home.viewPager.setCurrentItem(3, false);
        PageWebFragment topics = (PageWebFragment) home.tabFragments.get(3);
        until(() -> topics.webView != null);
        assertEquals(ApiUrls.pageUrl, shadowOf(topics.webView).getLastLoadedUrl());
        home.viewPager.setCurrentItem(4, false);
        ColumnFragment column = (ColumnFragment) home.tabFragments.get(4);
        // The column tab is judged by its request reaching the server, not by a view.
        until(() -> StandIn.server().received().stream().anyMatch(r -> r.path.equals("/customer/app/secondcolumnlist")));
        assertTrue(column.isVisible());
        assertTrue(StandIn.received("/customer/app/secondcolumnlist").body.contains("002013"));

        home.getView().findViewById(R.id.addTabIV).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedShowsPinnedArticleAndLiveCardAndItsTapsOpenTheirPages() throws Exception {
        MainActivity main = Activities.setup(MainActivity.class);
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        // Waits until the feed holds a live card and its first item is a banner, so that position
        // 0 below is the banner.
        until(() -> home.selectedFragment != null && home.selectedFragment.newsList != null
                && home.selectedFragment.newsList.stream().anyMatch(NewsLiveVideoBean.class::isInstance)
                && home.selectedFragment.newsList.get(0) instanceof NewsBannerBean);
        HomeNewsFragment news = home.selectedFragment;
        List<Object> items = news.newsList;
        RecyclerView list = news.recyclerView;
        // A 1080×8000 layout binds enough rows that every position looked up later has a holder;
        // findViewHolderForAdapterPosition gives null for rows not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);

        int pinned = indexOf(items, NewsArticleTopBean.class);
        assertTrue(((TextView) list.findViewHolderForAdapterPosition(pinned).itemView.findViewById(R.id.tvDesc)).getText().toString().endsWith("Pinned one"));
        NewsLiveVideoAdapter.LiveVideoHolder live = (NewsLiveVideoAdapter.LiveVideoHolder) list.findViewHolderForAdapterPosition(indexOf(items, NewsLiveVideoBean.class));
        assertTrue(live.descView.getText().toString().endsWith("Live one"));
        assertEquals(View.VISIBLE, live.liveLayout.getVisibility());

        list.findViewHolderForAdapterPosition(indexOf(items, NewsArticleBean.class)).itemView.performClick();
        // The article row opens NoActionBarWebContainer with NEWS_INFO_URL, infoId 201 and
        // infoType 1 in its query.
        assertTrue(loaded(opened(main, NoActionBarWebContainer.class)).startsWith(ApiUrls.NEWS_INFO_URL + "?infoId=201&infoType=1"));

        BannerNewsAdapter.BannerNewsViewHolder banner = (BannerNewsAdapter.BannerNewsViewHolder) list.findViewHolderForAdapterPosition(0);
        // The banner's ViewPager is laid out on its own at 1080×400, so its first page exists as
        // child 0 to be clicked.
        banner.banner.viewPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.banner.viewPager.layout(0, 0, 1080, 400);
        banner.banner.viewPager.getChildAt(0).performClick();
        assertTrue(loaded(opened(main, NoActionBarWebContainer.class)).startsWith(ApiUrls.ARTICLE_DETAIL_URL + "?infoId=301"));

        home.getView().findViewById(R.id.searchll).performClick();
        assertTrue(loaded(opened(main, NoActionBarWebContainer.class)).startsWith(ApiUrls.SEARCH_URL));

        // The section's 更多, below the banner and the first rows, opens its own list, which shows the section's articles.
        list.scrollToPosition(indexOf(items, SecondColumnBean.class));
        // Runs the layout that scrollToPosition requested before the section row's holder is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(indexOf(items, SecondColumnBean.class)).itemView.findViewById(R.id.liveMorell).performClick();
        HomeInfoFunctionActivity section = opened(main, HomeInfoFunctionActivity.class);
        RecyclerView sectionList = ((QuoteFragment) section.fragment).quoteView.recyclerView;
        // The section page loads its list from the server, so it waits for its two rows.
        until(() -> sectionList.getChildCount() == 2);
        assertEquals(2, sectionList.getChildCount());
        assertEquals("Section news two", ((TextView) sectionList.getChildAt(1).findViewById(R.id.titleTV)).getText().toString());
        // The section list request carries the section's funcCode 004001.
        assertTrue(StandIn.received("/customer/app/infofunctionnewslist").body.contains("004001"));
    }

    @Test
    public void feedRowsShareTheScreenAndItsVideoAndAdRowsOpenTheirPages() throws Exception {
        MainActivity main = Activities.setup(MainActivity.class);
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        until(() -> home.selectedFragment != null && home.selectedFragment.newsList != null
                && home.selectedFragment.newsList.stream().anyMatch(NewsAdBean.class::isInstance));
        HomeNewsFragment news = home.selectedFragment;
        RecyclerView list = news.recyclerView;
        // A phone-sized 1080×1920 layout, used to count how many rows fit on one screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // A phone's screen holds several of the feed's rows, each as high as its content.
        assertTrue("rows on one screen: " + list.getChildCount(), list.getChildCount() >= 5);
        // Each visible row must be taller than 0 and under half the screen, 960 px.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertTrue("row " + i + " is " + row.getHeight() + " px", row.getHeight() > 0 && row.getHeight() < 1920 / 2);
        }
        // Laid out again at 8000 px so the video and ad rows further down get holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);

        // The video block: its cards side by side, and 更多视频 under them opens More videos.
        View videos = list.findViewHolderForAdapterPosition(indexOf(news.newsList, NewsVideoZTBean.class)).itemView;
        RecyclerView cards = videos.findViewById(R.id.videoRV);
        assertEquals(2, cards.getChildCount());
        // A second card starting right of 0 means the cards sit side by side, not stacked.
        assertTrue(cards.getChildAt(1).getLeft() > 0 && cards.getChildAt(0).getHeight() > 0);
        TextView more = videos.findViewById(R.id.moreTV);
        assertEquals("更多视频", more.getText().toString());
        assertTrue(more.getHeight() > 0);
        more.performClick();
        assertEquals(MoreVideoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The ad shows its title and takes the tap on the whole card.
        NewsAdAdapter.NewsAdViewHolder ad = (NewsAdAdapter.NewsAdViewHolder) list.findViewHolderForAdapterPosition(indexOf(news.newsList, NewsAdBean.class));
        assertEquals("Ad one", ad.title.getText().toString());
        // The container is taller than its title, so a tap anywhere on the card reaches the
        // container's click.
        assertTrue(ad.title.getHeight() > 0 && ad.container.getHeight() > ad.title.getHeight());
        ad.container.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebContainer.class.getName(), page.getComponent().getClassName());
        // The ad opens WebContainer with its link passed in the "url" extra.
        assertTrue(page.getStringExtra("url").startsWith("http://127.0.0.1/ad-one"));
    }

    @Test
    public void aSectionPageThatFailsIsAskedForAgainOnTheNextPullUp() throws Exception {
        Intent intent = new Intent().putExtra("funcCode", "004001");
        HomeInfoFunctionActivity section = Activities.keep(Robolectric.buildActivity(HomeInfoFunctionActivity.class, intent).setup()).get();
        InfoFunctionLayout layout = ((QuoteFragment) section.fragment).quoteView;
        until(() -> layout.recyclerView.getChildCount() == 2);
        // Requests made so far are counted, so that only the two pulls' requests are inspected.
        int before = StandIn.server().received().size();
        // The stand-in's page 2 is an empty reply, which the app can't read; the spinner closes after five seconds.
        for (int pull = 0; pull < 2; pull++) {
            // Drags from 90% of the refresh layout's height to 300 px higher, a pull-up gesture.
            float y = layout.refreshLayout.getHeight() * 0.9f;
            Touch.drag(layout.refreshLayout, layout.refreshLayout.getWidth() / 2f, y, y - 300);
            // 120 rounds of 50 ms give six seconds of Looper time, past the five seconds after
            // which the spinner closes, so the second pull starts fresh.
            for (int i = 0; i < 120; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(5);
            }
        }
        // Both pulls ask for pageNum "2": the failed page is not counted as loaded, so the next
        // pull asks for it again.
        assertEquals(List.of("2", "2"), StandIn.server().received().subList(before, StandIn.server().received().size()).stream()
                .filter(r -> r.path.equals("/customer/app/infofunctionnewslist"))
                .map(r -> JSON.parseObject(r.body).getString("pageNum")).collect(java.util.stream.Collectors.toList()));
    }

    static int indexOf(List<Object> items, Class<?> type) {
        // Returns the first item of that class; the error lists the whole feed so that a failure
        // shows what did arrive.
        for (int i = 0; i < items.size(); i++) {
            if (type.isInstance(items.get(i))) {
                return i;
            }
        }
        throw new AssertionError("the feed holds no " + type.getSimpleName() + ": " + items);
    }
}
