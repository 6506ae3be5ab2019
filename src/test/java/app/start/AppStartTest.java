package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeFragment;
import standin.StandIn;

/** The start: the manifest's launcher, the first-run agreement accepted in its own dialog, then MainActivity's news tab. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @BeforeClass
    public static void startStandIn() {
        AppStart.server = StandIn.server();
    }

    @Test
    public void launcherReachesTheFilledNewsTabOnceTheAgreementIsAccepted() throws Exception {
        AppStart start = new AppStart();
        start.launch();
        start.runUntilSettled();
        assertTrue("the agreement dialog offers 同意", start.tap("同意"));
        start.runUntilSettled();

        MainActivity main = start.find(MainActivity.class);
        assertNotNull(main);
        assertTrue(AppApplication.isFirstStart(main));
        assertEquals(0, main.currentPosition);
        assertTrue(main.fragments.get(0) instanceof HomeFragment && main.fragments.get(0).isVisible());
        assertTrue(start.screen(main), start.screen(main).contains("Test news one"));
    }
}
