/*
 * Runs a repeating timer on a Handler: each MSG_TIMEING_SAVE message calls the callback's
 * onTimeCome and then queues the next message after delayMs. delayMs starts at the 4G delay and
 * UploadScheduler changes it when the network changes; a new value takes effect at the next
 * reschedule.
 */
package analysis.core.upload;

import android.os.Handler;
import android.os.Message;

/**
 * 通知一下就好了，不需要传数据
 */
public class UploadTimerHandler extends Handler {

    public long delayMs = UploadScheduler.fourGDelayMs;
    public TimerCallback callback;
    public boolean running = true;

    public UploadTimerHandler(TimerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            if (MSG_TIMEING_SAVE == msg.what) {
                if (callback != null) {
                    // 到达时间的时候，回到UploadScheduler中进行判断，自动上报
                    callback.onTimeCome();
                }
                // The next tick is queued even when there is no callback; if the callback throws,
                // control jumps to the catch first, so no next tick is queued.
                this.sendEmptyMessageDelayed(MSG_TIMEING_SAVE, delayMs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Message code that marks a timer tick; handleMessage ignores any other what value.
     */
    public static final int MSG_TIMEING_SAVE = 87108;

    //计时
    public interface TimerCallback {
        void onTimeCome();
    }
}
