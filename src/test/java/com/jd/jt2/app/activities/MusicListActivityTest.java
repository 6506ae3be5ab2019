package com.jd.jt2.app.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.client.android.ui.fragment.music.MusicListFragment;
import app.musiclist.MusicListView;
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
}
