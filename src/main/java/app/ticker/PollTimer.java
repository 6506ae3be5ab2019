/*
 * Process-wide ticker that counts one-second ticks and, for each registered interval dividing the
 * tick count, posts a TimerRefreshEvent carrying that interval. Intervals are added with
 * addInterval, start2 begins or restarts counting, and reset stops the timer and clears the
 * intervals.
 */
package app.ticker;

import android.os.CountDownTimer;

import app.event.TimerRefreshEvent;
import app.prefs.StockUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PollTimer {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance.
     */
    public static volatile PollTimer instance;
    public CountDownTimer timer;
    public long tickCount = 0;
    public List<Integer> intervals = Collections.synchronizedList(new ArrayList<Integer>());

    public static PollTimer getInstance() {
        if (null == instance) {
            synchronized (PollTimer.class) {
                if (null == instance) {
                    instance = new PollTimer();
                }
            }
        }
        return instance;
    }

    /**
     * Values of zero or below are ignored, which keeps the modulus in onTick from dividing by
     * zero. Duplicates are skipped, so each interval posts at most once per tick.
     */
    public void addInterval(int value) {
        if (value > 0) {
            boolean exist = false;
            for (int item : intervals) {
                exist = value == item;
                if (exist) {
                    break;
                }
            }
            if (!exist) {
                intervals.add(value);
            }
        }
    }

    public void start2() {
        if (null != timer) {
            timer.cancel(); // 不会回调onFinish
        }
        // Restarting zeroes the count, so intervals are measured again from this start.
        tickCount = 0;
        // The timer runs for one hour in one-second steps, and onFinish calls start2 again, so
        // ticking continues until reset.
        timer = new CountDownTimer(3600000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                tickCount++;
                for (int item : intervals) {
                    // With intervals 3 and 5, tick 6 posts only for 3, while tick 15 posts for
                    // both. Nothing is posted while no subscriber for TimerRefreshEvent exists.
                    if (tickCount % item == 0 && StockUtils2.hasSubscribers(TimerRefreshEvent.class)) {
                        StockUtils2.postEvent(new TimerRefreshEvent(item));
                    }
                }
            }

            @Override
            public void onFinish() {
                PollTimer.this.start2();
            }
        }.start();
    }

    /**
     * The tick count is left unchanged, but the next start2 resets it to zero.
     */
    public void reset() {
        if (null != timer) {
            timer.cancel();
        }
        if (null != intervals) {
            intervals.clear();
        }
    }
}
