// Stand-in for the maker's jdcplayer SDK (an IjkPlayer-based native media player): log helper over android.util.Log.
package com.quanorio.media.player.jdcplayer.log;

import android.util.Log;

public class Logger {
    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
