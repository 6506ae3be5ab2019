package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.StandIn;

/**
 * A request refused with 401 while nobody is logged in starts the tourist login: the guest id is stored, the session is
 * refreshed as a guest, and the refused request is sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class TouristLoginTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @After
    public void forget() {
        AppConfig.cache.remove("system_user_id");
        AppConfig.cache.remove("user");
    }

    @Test
    public void expiredSessionLogsInAsTourist() throws Exception {
        CountDownLatch retried = new CountDownLatch(1);
        NetworkClient.refreshToken(retried::countDown);
        assertTrue("the refused request is retried", retried.await(10, TimeUnit.SECONDS));
        assertEquals("g1", AppConfig.cache.decodeString("system_user_id"));
        assertFalse(AppConfig.cache.decodeBool("user_is_login", true));
        assertTrue(AppConfig.cache.decodeString("user"), AppConfig.cache.decodeString("user").contains("\"guest\":true"));
        assertTrue(StandIn.received("/gateway/api/jtzx/app/ims/refresh").body.contains("isGuest"));
    }
}
