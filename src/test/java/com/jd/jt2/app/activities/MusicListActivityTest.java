/*
 * Opens MusicListActivity against the StandIn server's album data and checks the first request it
 * sends, then the path from an empty first page to a refresh. The second test overwrites the JSON
 * file the server reads for /customer/app/musiclist with an empty page, and restores it in a
 * finally block. Because of that, the refresh that follows reads the restored songs, and later
 * tests see the original file. Host.await waits on the list's own fields.
 */
package com.jd.jt2.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.client.android.ui.fragment.music.MusicListFragment;
import app.musiclist.MusicListView;
import app.start.Host;
import standin.StandIn;

/** The audio album list: the first page of /customer/app/musiclist for the album's funcCode. */
@RunWith(RobolectricTestRunner.class)
public class MusicListActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @Test
    public void opensWithTheAlbumsFirstPage() throws Exception {
        // Requests are counted before the activity opens, so only the ones it sent are searched.
        int before = StandIn.server().received().size();
        MusicListActivity activity = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MusicListView view = ((MusicListFragment) activity.fragment).musicListView;
        for (int i = 0; i < 400 && view.adapter.songs.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }

        assertEquals("Audio one", view.adapter.songs.get(0).getTitle());
        // Its end in view, the list then asks for the next page too: the first request is the first page.
        JSONObject sent = JSON.parseObject(StandIn.server().received().subList(before, StandIn.server().received().size()).stream()
                .filter(r -> r.path.equals("/customer/app/musiclist")).findFirst().get().body);
        assertEquals("100001001", sent.getString("funcCode"));
        assertEquals(1, sent.getIntValue("pageNum"));
    }

    @Test
    public void aRefreshAfterAnEmptyFirstPageShowsTheSongsAgain() throws Exception {
        // The resource is read from the test classpath as a file so it can be rewritten in place;
        // the original bytes are kept for the restore.
        File page = new File(StandIn.class.getResource("/standin-data/customer/app/musiclist.json").toURI());
        byte[] songs = Files.readAllBytes(page.toPath());
        MusicListView view;
        // The replacement reply has code "0", total 0 and an empty data array.
        Files.write(page.toPath(), "{\"code\":\"0\",\"msg\":\"\",\"total\":0,\"data\":[]}".getBytes());
        // The activity is opened inside try, so the file is restored even if opening or waiting
        // throws.
        try {
            MusicListActivity activity = Robolectric.buildActivity(MusicListActivity.class).setup().get();
            view = ((MusicListFragment) activity.fragment).musicListView;
            // view is assigned inside try and so is not effectively final; this copy gives the
            // lambda a final reference.
            MusicListView shown = view;
            Host.await(() -> shown.noMore);
        } finally {
            Files.write(page.toPath(), songs);
        }
        // An empty first page must show the no-data view.
        assertEquals(View.VISIBLE, view.noDataView.getVisibility());

        MusicListView refreshed = view;
        // autoRefresh is started only once the refresh layout is idle, with state None; it returns
        // true when it starts a refresh.
        Host.await(() -> refreshed.refreshLayout.getState() == RefreshState.None);
        assertTrue(view.refreshLayout.autoRefresh());
        // The refresh fetches the restored songs, so the list must show again and the no-data view
        // must hide.
        Host.await(() -> !refreshed.adapter.songs.isEmpty());
        assertEquals(View.VISIBLE, view.recyclerView.getVisibility());
        assertEquals(View.GONE, view.noDataView.getVisibility());
    }
}
