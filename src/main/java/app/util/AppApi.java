package app.util;

import app.stock.optional.ResultCallback;

/**
 * Another name for ErrorLogger's server calls, under which the screens reach them.
 */
public class AppApi extends ErrorLogger {

    /** Books a live that has no appointment yet. */
    public static void subscribeLive(String infoId, int reservationType, String startTime, long endTime, long id,
                                     String address, ResultCallback<String> callback) {
        submitReservation(infoId, reservationType, startTime, endTime, id, address, callback);
    }

    /** A live already marked for appointment: its status is checked before booking. */
    public static void subscribeSpecialLive(String infoId, int reservationType, String startTime, long endTime, long id,
                                            String address, ResultCallback<String> callback) {
        queryReservationStatus(infoId, reservationType, startTime, endTime, id, address, callback);
    }

    /** Reports an ad event (type "2" = click) for the ad's id. */
    public static void reportAdEvent(String advertisingId, String type) {
        reportInfoType(advertisingId, type);
    }
}
