package app.util;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A message's time: today's shows the hour only; one of another month with today's day number shows its date. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FormatSmartTimeTest {
    @Test
    public void onlyTodaysMessageShowsTheHourAlone() {
        Calendar day = Calendar.getInstance();
        assertEquals(new SimpleDateFormat("HH:mm").format(day.getTime()), CommonUtils.formatSmartTime(day.getTimeInMillis()));
        // January and March both have every day number; this year's other one keeps the year out of the text.
        day.set(Calendar.MONTH, day.get(Calendar.MONTH) == Calendar.JANUARY ? Calendar.MARCH : Calendar.JANUARY);
        assertEquals(new SimpleDateFormat("MM-dd HH:mm").format(day.getTime()), CommonUtils.formatSmartTime(day.getTimeInMillis()));
    }
}
