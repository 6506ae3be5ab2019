package com.jd.jr.stock.community.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** Article detail: the page opens its article and shows the title, author and reads from queryContentDetail. */
@RunWith(RobolectricTestRunner.class)
public class ContentDetailActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void showsTheArticleHeaderFromTheServer() throws Exception {
        String url = StandIn.server().baseUrl() + "/article/t1";
        Intent intent = new Intent().putExtra("key_skip_param",
                "{\"t\":\"content_detail\",\"p\":{\"targetId\":\"t1\",\"url\":\"" + url + "\"}}");
        ContentDetailActivity activity = Robolectric.buildActivity(ContentDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && activity.nameView.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("示例文章标题", activity.titleView.getText().toString());
        assertEquals("老张", activity.nameView.getText().toString());
        assertEquals("12-15 08:00 1200阅读", activity.timeView.getText().toString());
        String body = StandIn.received("/queryContentDetail").body;
        assertTrue(body, body.contains("t1"));
    }
}
