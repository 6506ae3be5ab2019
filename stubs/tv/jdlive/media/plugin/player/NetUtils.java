// Stand-in for the maker's live player SDK's NetUtils (tv.jdlive.media, private, not served): whether the device has a network, from ConnectivityManager.
package tv.jdlive.media.plugin.player;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {
    static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    static NetworkInfo activeNetwork() {
        if (context == null) return null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }
}
