/*
 * Runs the shared MusicPlayerController against a MusicPlayService built by Robolectric and
 * connected by hand. Given a two-voice list, the controller asks the server for the next page. The
 * test polls until the service's voiceList holds a third voice, v3, and checks that the request
 * asked for pageNum 2. A URL with media info registered on ShadowMediaPlayer is then played
 * through the controller and paused through the service. After the test the connection is dropped,
 * so the controller, held in a static field, keeps no service from this test.
 */
package app.music.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.app.bean.MusicDetailDataBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.StandIn;

/** Background audio: the shared controller plays a voice on the bound service, pauses it, and fetches the next page near the list's end. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerControllerTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @After
    public void unbind() {
        ((MusicPlayerController) PlayerProvider.controller).connection.onServiceDisconnected(null);
    }

    private static MusicDetailDataBean voice(String id) {
        MusicDetailDataBean bean = new MusicDetailDataBean();
        bean.setVoiceId(id);
        bean.setVoiceUrl("http://127.0.0.1:1/" + id + ".mp3");
        return bean;
    }

    @Test
    public void playsPausesAndLoadsTheNextPage() throws Exception {
        // The application binds the service at its start; Robolectric creates none, so hand it over as a phone does.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), MusicPlayService.class);
        MusicPlayService service = Robolectric.buildService(MusicPlayService.class, bind).create().get();
        MusicPlayerController controller = (MusicPlayerController) PlayerProvider.controller;
        // Connecting directly with the service's binder gives the controller the same service
        // instance the test reads.
        controller.connection.onServiceConnected(new ComponentName(RuntimeEnvironment.getApplication(), MusicPlayService.class),
                service.onBind(bind));

        List<MusicDetailDataBean> list = new ArrayList<>();
        list.add(voice("v1"));
        list.add(voice("v2"));
        controller.setPlayList(0L, list, 2, 10, 1);
        // Polls up to 400 times in 20 ms steps, draining the main looper each time, until the
        // fetched page has added a third voice.
        for (int i = 0; i < 400 && service.voiceList.size() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("v3", service.voiceList.get(2).getVoiceId());
        // The request body is JSON; pageNum 2 shows that the page after the one given was
        // requested.
        JSONObject sent = JSON.parseObject(StandIn.received("/customer/app/stockDetail/getStockList").body);
        assertEquals(2, sent.getIntValue("pageNum"));

        String url = "http://127.0.0.1:1/v2.mp3";
        // Robolectric's player needs media info registered for a source before it can play it.
        // Here the duration is 60000 ms and the preparation delay is 0, so playback starts on the
        // next idle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        controller.setVoiceUrl(url);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.isPlaying());

        // The pause is made on the service, and it must show in the controller's isPlaying.
        service.pausePlayback();
        assertFalse(controller.isPlaying());
    }
}
