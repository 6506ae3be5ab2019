/*
 * Exercises audio playback under Robolectric around one MusicPlayService created for each test.
 * bindService registers that service for bind calls, hands its binder to the shared
 * MusicPlayerController from PlayerProvider, and logs in through AppConfig.cache; unbind
 * disconnects and logs out after each test. Tests drive the controller, activities,
 * JavaScriptInterface and MusicPlayReceiver, and wait on Host until the playing state or the seek
 * bar changes. What was played is read from the shadow media player's data source and state. One
 * test rewrites the StandIn vipinfo data file for the length of a check and then restores it.
 */
package app.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.MusicDetailActivity;
import com.jd.jt2.app.activities.MusicListActivity;
import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.activities.VipCheckActivity;
import com.jd.jt2.app.bean.MusicDetailDataBean;
import com.jd.jt2.lib.interfaces.JavaScriptInterface;
import com.jd.jt2.lib.receiver.MusicPlayReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dialog2.DialogUtils;
import app.music.detail.MusicDetailView;
import app.music.detail.ui.MusicDetailFragment;
import app.music.service.MusicPlayService;
import app.music.service.MusicPlayerController;
import app.music.service.PlayerProvider;
import app.client.android.ui.fragment.music.MusicListFragment;
import app.start.Host;
import app.util.AppConfig;
import cn.com.cs.app.R;
import standin.StandIn;

/** Audio: a VIP's check opens the audio detail, which plays on the bound service with its position advancing, and a detail opened without a voice id shows the audio that plays; the album list shows its rows, one opening its audio; playing audio offers the float window's permission, and a voice paused over the list stays quiet when a page regains focus. */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    /**
     * The service built in bindService for the current test; tests read its mediaPlayer, voice
     * fields and state directly.
     */
    MusicPlayService service;

    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    /** The app binds the player service at its start; Robolectric creates none, so hand it over as a phone does. */
    @Before
    public void bindService() {
        Host.install();
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), MusicPlayService.class);
        // create() runs onCreate, so the service has its media player before its binder is handed
        // out.
        service = Robolectric.buildService(MusicPlayService.class, bind).create().get();
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), MusicPlayService.class);
        // Registering the binder makes any bindService call for this intent connect to this same
        // service instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, name, service.onBind(bind));
        // The controller is also connected directly, so it holds the service at once instead of
        // waiting for a bind callback.
        controller().connection.onServiceConnected(name, service.onBind(bind));
        AppConfig.cache.encode("user_is_login", true);
        AppConfig.cache.encode("token", "t1");
    }

    @After
    public void unbind() {
        // The controller lives in a static field while the service is new for each test, so the
        // link to this test's service is dropped here.
        controller().connection.onServiceDisconnected(null);
        AppConfig.cache.remove("user_is_login");
        AppConfig.cache.remove("token");
    }

    /**
     * PlayerProvider.controller is read from a static field and cast to the concrete type to reach
     * its connection and methods.
     */
    static MusicPlayerController controller() {
        return (MusicPlayerController) PlayerProvider.controller;
    }

    @Test
    public void vipCheckOpensTheDetailWhichPlays() throws Exception {
        // The file is found through the class path, so the write below changes the data the
        // StandIn server serves for vipinfo.
        File vipInfo = new File(StandIn.class.getResource("/standin-data/customer/app/vipinfo.json").toURI());
        // The original bytes are kept so the finally block restores them even if the check throws.
        byte[] rejected = Files.readAllBytes(vipInfo.toPath());
        // The reply is replaced with one whose status is "1", the reply under which this test
        // expects the check to go on to the detail page.
        Files.write(vipInfo.toPath(), "{\"code\":\"0\",\"msg\":\"\",\"info\":{\"status\":\"1\"}}".getBytes());
        Intent next;
        try {
            Intent check = new Intent(RuntimeEnvironment.getApplication(), VipCheckActivity.class)
                    .putExtra("type", "12").putExtra("voiceId", "v9").putExtra("infoType", "1");
            VipCheckActivity vip = Robolectric.buildActivity(VipCheckActivity.class, check).setup().get();
            // Host.await returns once the check activity is finishing, by which time it has
            // recorded the detail intent.
            Host.await(vip::isFinishing);
            next = shadowOf(vip).getNextStartedActivity();
        } finally {
            Files.write(vipInfo.toPath(), rejected);
        }
        assertEquals(MusicDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("v9", next.getStringExtra("voiceId"));

        MusicDetailActivity page = Robolectric.buildActivity(MusicDetailActivity.class, next).setup().get();
        MusicDetailView detail = ((MusicDetailFragment) page.fragment).listView;
        // Waits until playback has started and the seek bar is past 1, so the position is known to
        // be advancing before it is sampled.
        Host.await(() -> controller().isPlaying() && detail.seekBar.getProgress() > 1);
        // The player's source is the v9 URL, so the voice id passed through the check reached the
        // service.
        assertEquals(DataSource.toDataSource("http://127.0.0.1:1/v9.mp3"), shadowOf(service.mediaPlayer).getDataSource());
        assertTrue(controller().isPlaying());
        int played = detail.seekBar.getProgress();
        // Three seconds of Host time must move the seek bar past the earlier sample.
        Host.run(Duration.ofSeconds(3));
        assertTrue(detail.seekBar.getProgress() > played);
    }

    @Test
    public void detailWithoutAVoiceIdShowsTheAudioThatPlays() throws Exception {
        // Playback starts before the detail page exists, so the page can only learn about the
        // audio from the controller.
        controller().setVoiceUrl("http://127.0.0.1:1/v1.mp3");
        Host.await(controller()::isPlaying);
        MusicDetailActivity page = Robolectric.buildActivity(MusicDetailActivity.class).setup().get();
        MusicDetailView detail = ((MusicDetailFragment) page.fragment).listView;
        // With no voice id passed, the play icon's glyph and the seek bar's maximum must come from
        // the audio already playing.
        assertEquals("\ue660", detail.iconPlay.getText().toString());
        assertEquals(60, detail.seekBar.getMax());
    }

    @Test
    public void playTappedWhileTheAudioPreparesOrAfterItStoppedLeavesThePlayerWhole() throws Exception {
        // A phone's player errs on a start in these states; Robolectric's keeps quiet unless told.
        shadowOf(service.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // The service's currentUrl and the controller are given the same URL, so both refer to one
        // audio.
        service.currentUrl = "http://127.0.0.1:1/v1.mp3";
        controller().setVoiceUrl(service.currentUrl);
        // This toggle can arrive while the audio is still preparing, the first of the two states
        // this test covers.
        controller().togglePlayPause();
        Host.await(controller()::isPlaying);
        assertTrue(controller().isPlaying());
        // After stopVoice, a second toggle must leave the player STOPPED. With EMULATE set, a
        // start in that state would have been reported as an error.
        service.stopVoice();
        controller().togglePlayPause();
        Host.run(Duration.ofMillis(100));
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(service.mediaPlayer).getState());
    }

    @Test
    public void likeTappedBeforeTheAudioArrivesChangesNothing() {
        MusicDetailActivity page = Robolectric.buildActivity(MusicDetailActivity.class).setup().get();
        MusicDetailView detail = ((MusicDetailFragment) page.fragment).listView;
        // No audio has arrived yet, so the detail has no current bean when like is tapped.
        assertNull(detail.currentBean);
        detail.iconZan.performClick();
        // zanStatus stays null, which shows the tap changed nothing.
        assertNull(detail.zanStatus);
    }

    @Test
    public void albumListShowsItsRowsAndARowOpensItsAudio() throws Exception {
        MusicListActivity page = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        RecyclerView rows = ((MusicListFragment) page.fragment).musicListView.recyclerView;
        // Waits until the list has a height and at least two rows, so both rows read below exist.
        Host.await(() -> rows.getHeight() > 0 && rows.getChildCount() > 1);
        for (int i = 0; i < 2; i++) {
            View row = rows.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_name);
            // Each row must have a height and end inside the list, which places it on screen.
            assertTrue(row.getHeight() > 0 && row.getBottom() <= rows.getHeight());
            // Both rows are expected to carry the same name from the server's album data.
            assertEquals("Audio one", name.getText().toString());
            assertTrue(name.getHeight() > 0);
        }
        // The click goes to the row's cl_root view, where this test expects the row's listener to
        // be.
        rows.getChildAt(0).findViewById(R.id.cl_root).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MusicDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("v1", next.getStringExtra("voiceId"));
    }

    @Test
    public void playingAudioOffersTheFloatWindowPermission() {
        MusicDetailActivity page = Robolectric.buildActivity(MusicDetailActivity.class).setup().get();
        AppApplication.instance.markFirstStart();
        controller().setVoiceUrl("http://127.0.0.1:1/v1.mp3");
        // Half a second of Host time lets playback begin before the permission check runs.
        Host.run(Duration.ofMillis(500));
        DialogUtils.checkOverlayPermission(page);
        // currentDialog is the dialog checkOverlayPermission showed; confirming it must start the
        // system's overlay permission screen.
        DialogUtils.currentDialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(page).getNextStartedActivity().getAction());
    }

    /** Plays a one-track list, then a page's voice over it, and returns the list page. */
    private ActivityController<MusicListActivity> playAVoiceOverTheList() throws Exception {
        MusicDetailDataBean song = new MusicDetailDataBean();
        song.setVoiceId("v1");
        song.setVoiceUrl("http://127.0.0.1:1/v1.mp3");
        List<MusicDetailDataBean> songs = new ArrayList<>();
        songs.add(song);
        // currentVoiceId is set to the song's id before the list is given, so the service's
        // current voice and the list agree.
        service.currentVoiceId = "v1";
        controller().setVoiceUrl(song.getVoiceUrl());
        controller().setPlayList(1L, songs, 1, 10, 0);
        Host.await(controller()::isPlaying);
        ActivityController<MusicListActivity> page = Robolectric.buildActivity(MusicListActivity.class).setup();
        Map<String, String> voice = new HashMap<>();
        voice.put("infoId", "i1");
        voice.put("voiceUrl", "http://127.0.0.1:1/i1.mp3");
        // Calling JavaScriptInterface as a web page would starts the i1 voice over the list's
        // track.
        new JavaScriptInterface(page.get(), new WebView(page.get())).playInfoVoice(voice, "c1");
        // Returns only after the new voice is playing, so callers start from a playing voice.
        Host.await(controller()::isPlaying);
        return page;
    }

    @Test
    public void aVoicePausedOverTheListStaysQuietWhenAPageRegainsFocus() throws Exception {
        ActivityController<MusicListActivity> page = playAVoiceOverTheList();

        // The toggle pauses the voice. The focus change that follows is the point where a page
        // could restart playback, and it must not.
        controller().togglePlayPause();
        page.windowFocusChanged(true);
        // One second of Host time lets any posted resume run before the check.
        Host.run(Duration.ofSeconds(1));
        assertFalse(controller().isPlaying());
    }

    @Test
    public void theVideoPageStopsAVoiceWithoutResumingTheListItPaused() throws Exception {
        playAVoiceOverTheList();

        // Opening the web container on a video page must stop the voice, and the second that
        // follows must not bring the list's track back.
        Intent video = new Intent(RuntimeEnvironment.getApplication(), NoActionBarWebContainer.class)
                .putExtra("url", "http://127.0.0.1:1/videoplay.html");
        Robolectric.buildActivity(NoActionBarWebContainer.class, video).setup();
        Host.run(Duration.ofSeconds(1));
        assertFalse(controller().isPlaying());
    }

    @Test
    public void theNotificationsNextAndPreviousChangeTheTrack() throws Exception {
        List<MusicDetailDataBean> songs = new ArrayList<>();
        for (String id : new String[] {"v1", "v2"}) {
            MusicDetailDataBean song = new MusicDetailDataBean();
            song.setVoiceId(id);
            song.setVoiceUrl("http://127.0.0.1:1/" + id + ".mp3");
            songs.add(song);
        }
        service.currentVoiceId = "v1";
        controller().setVoiceUrl("http://127.0.0.1:1/v1.mp3");
        controller().setPlayList(2L, songs, 1, 10, 0);
        Host.await(controller()::isPlaying);

        // The receiver is called directly with the "zzb_next" action, so no broadcast is needed.
        // The player should move from v1 to v2.
        new MusicPlayReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent("zzb_next"));
        Host.await(controller()::isPlaying);
        // Both the player's source and the controller's current music must now be v2.
        assertEquals(DataSource.toDataSource("http://127.0.0.1:1/v2.mp3"), shadowOf(service.mediaPlayer).getDataSource());
        assertEquals("v2", controller().getCurrentMusic().getVoiceId());
        // "zzb_last" steps back, so the source returns to v1.
        new MusicPlayReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent("zzb_last"));
        Host.await(controller()::isPlaying);
        assertEquals(DataSource.toDataSource("http://127.0.0.1:1/v1.mp3"), shadowOf(service.mediaPlayer).getDataSource());
    }
}
