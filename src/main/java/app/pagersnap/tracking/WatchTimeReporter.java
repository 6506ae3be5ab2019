/*
 * Times how long one video is watched, using static state shared by all callers. startWatch
 * records the id and the start second. reportWatchTime sends the elapsed seconds for that id, and
 * reset clears both, so later reports send nothing until the next startWatch.
 */
package app.pagersnap.tracking;

import app.config.ApiUrls;
import app.net.StringHelper;
import app.util2.AppUtils;
import app.util.EmptyErrorConsumer;
import app.util.NetworkClient;
import app.util.ParamsMapHandler;
import app.util.StatsReporter;

import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class WatchTimeReporter {
    public static Map<String, String> cache = new HashMap<>();
    public static Map<String, String> pendingParams = null;
    public static String videoId;
    public static long startTimeSec = 0L;

    public static void reportWatchTime() {
        // An id that AppUtils.isEmptyStr treats as empty, such as the "" left by reset, skips the
        // report.
        if (AppUtils.isEmptyStr(videoId)) {
            return;
        }
        // watched duration in seconds since startWatch
        int duration = (int) (System.currentTimeMillis() / 1000l - startTimeSec);
        // If startWatch ran at second 1000 and this runs at second 1090, watchTime is sent as 90.
        String trainingId = videoId;
        String statsTag = StatsReporter.TAG;
        NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.WATCH_TIME)
                .addParam("appId", ApiUrls.APP_ID);
        requestModel = StringHelper.addParams(duration, requestModel, "watchTime", "objectId", trainingId);
        // ParamsMapHandler receives the reply and EmptyErrorConsumer receives errors.
        NetworkClient.INSTANCE.request(requestModel)
                .subscribeOn(Schedulers.io())
                .subscribe(ParamsMapHandler.instance, EmptyErrorConsumer.INSTANCE,
                        Functions.EMPTY_ACTION);
    }


    /**
     * Stops tracking: nothing is reported until startWatch runs again.
     */
    public static void reset() {
        videoId = "";
        startTimeSec = 0L;
    }

    public static void startWatch(String id) {

        videoId = id;
        // Calling startWatch again replaces the id and restarts the clock, so only one video is
        // timed at a time.
        startTimeSec = System.currentTimeMillis() / 1000l;
    }
}
