/*
 * Feeds VIEW intents carrying links into SchemeJumpActivity and checks which activity each one
 * starts, and with what extras. open() creates the activity, drains every intent the application
 * has started, keeps the last one aimed at the expected class and fails if there is none. Links to
 * known pages open their screens with the query carried into extras or a URL. An unknown page
 * falls back to JT2SplashActivity.
 */
package com.jd.jt2.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.jd.jt2.app.activities.questionnairesurvey.QuestionnaireSurveyDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.ApiUrls;
import app.music.service.MusicPlayService;
import standin.StandIn;

/** A deep link names a page; the page and its query decide the screen that opens, an unknown one the start. */
@RunWith(RobolectricTestRunner.class)
public class SchemeJumpActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    private static Intent open(String link, Class<?> expected) {
        // Only create() is run, so the routing must happen during creation.
        Robolectric.buildActivity(SchemeJumpActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).create();
        Intent found = null;
        // The loop drains the whole queue, so intents from one call are not left over for the next
        // open().
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Intents without a component are skipped; when several match, the last one wins.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(expected.getName())) {
                found = i;
            }
        }
        assertNotNull(link + " should open " + expected.getSimpleName(), found);
        return found;
    }

    @Test
    public void pagesOpenTheirScreens() {
        // Accepting a link binds the music service; Robolectric creates none, so hand it over as a phone does.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), MusicPlayService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                Robolectric.buildService(MusicPlayService.class, bind).create().get().onBind(bind));
        open("https://news.example/lotto.html", LuckyDrawActivity.class);
        Intent article = open("https://news.example/Information-details.html?infoId=25576&infoType=2&funcCode=004001",
                NoActionBarWebContainer.class);
        // The article's query must be carried unchanged onto INFO_DETAILS_URL.
        assertEquals(ApiUrls.INFO_DETAILS_URL + "?infoId=25576&infoType=2&funcCode=004001", article.getStringExtra("url"));
        // Starting the web container with that intent checks that its web view loads exactly the
        // url extra.
        NoActionBarWebContainer page = Robolectric.buildActivity(NoActionBarWebContainer.class, article).setup().get();
        assertEquals(article.getStringExtra("url"), shadowOf(page.webView).getLastLoadedUrl());
        Intent live = open("https://cloud.example/video-live-full.html?infoId=98115", PagerSnapActivity.class);
        assertEquals("98115", live.getStringExtra("infoId"));
        // The live link must also set liveOrVod to "1".
        assertEquals("1", live.getStringExtra("liveOrVod"));
    }

    @Test
    public void appPrefixedLinkAndUnknownPage() {
        // The parameters here follow the path's slash instead of a '?'; type=13 routes to the
        // survey detail, with infoId passed as "_survey_id_".
        Intent survey = open("jt2://cn.com.cs.app/type=13&infoId=7", QuestionnaireSurveyDetailActivity.class);
        assertEquals("7", survey.getStringExtra("_survey_id_"));
        // A page the router does not know must open the splash screen.
        open("https://news.example/unknown.html", JT2SplashActivity.class);
    }
}
