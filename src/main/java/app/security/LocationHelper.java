/*
 * Lazily creates one LocationHelper under a lock from the first Context given to getInstance;
 * later calls get the same object.
 */
package app.security;

import android.content.Context;
import android.location.LocationManager;

import java.util.Timer;

public class LocationHelper {
    public static LocationHelper instance;
    public static final Object lock = new Object();

    /**
     * The Context is only used here, to look up the location system service.
     */
    public LocationHelper(Context context) {
        new Timer();
        LocationManager locationManager = (LocationManager) context.getSystemService(
                Context.LOCATION_SERVICE);
    }

    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LocationHelper(context);
                }
            }
        }

        return instance;
    }
}
