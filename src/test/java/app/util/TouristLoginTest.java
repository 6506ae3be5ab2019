/*
 * Calls NetworkClient.refreshToken directly with a callback that releases a latch, waits up to ten
 * seconds, and then checks what the refresh stored in AppConfig.cache and sent to the refresh
 * endpoint. The two tests differ only in the login state written to the cache first. forget
 * removes the three keys after each test, so one test's login does not carry into the next.
 */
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
 * refreshed as a guest, and the refused request is sent again. A logged-in user's session is refreshed as that user.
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
        AppConfig.cache.remove("user_is_login");
    }

    @Test
    public void expiredSessionLogsInAsTourist() throws Exception {
        CountDownLatch retried = new CountDownLatch(1);
        NetworkClient.refreshToken(retried::countDown);
        // The latch reaches zero only when refreshToken runs the retry callback, so a false result
        // means the refresh did not complete within ten seconds.
        assertTrue("the refused request is retried", retried.await(10, TimeUnit.SECONDS));
        assertEquals("g1", AppConfig.cache.decodeString("system_user_id"));
        // With a default of true, a missing key would fail this check, so the refresh must
        // actually have written false.
        assertFalse(AppConfig.cache.decodeBool("user_is_login", true));
        assertTrue(AppConfig.cache.decodeString("user"), AppConfig.cache.decodeString("user").contains("\"guest\":true"));
        assertTrue(StandIn.received("/gateway/api/jtzx/app/ims/refresh").body.contains("isGuest"));
    }

    @Test
    public void expiredSessionOfALoggedInUserRefreshesAsThatUser() throws Exception {
        AppConfig.cache.encode("user_is_login", true);
        AppConfig.cache.encode("system_user_id", "u1");
        CountDownLatch retried = new CountDownLatch(1);
        NetworkClient.refreshToken(retried::countDown);
        assertTrue("the refused request is retried", retried.await(10, TimeUnit.SECONDS));
        assertEquals("u1", AppConfig.cache.decodeString("system_user_id"));
        assertTrue(AppConfig.cache.decodeBool("user_is_login", false));
        // The refresh body carries the user data as an escaped JSON string, which is why the match
        // is on the backslash-quoted isGuest\":false.
        assertTrue(StandIn.received("/gateway/api/jtzx/app/ims/refresh").body.contains("isGuest\\\":false"));
    }
}
