// Stand-in for the maker's jdcplayer SDK (an IjkPlayer-based native media player): log helper over android.util.Log.
package com.quanorio.media.player.jdcplayer.log;

import android.util.Log;

public class JdcLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
