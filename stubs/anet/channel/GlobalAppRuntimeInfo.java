// Stand-in for Alibaba networksdk's GlobalAppRuntimeInfo (anet.channel, bundled with Umeng push, not served): the app context the SDK was given; push is not available here, so none is set.
package anet.channel;

import android.content.Context;

public class GlobalAppRuntimeInfo {
    private static Context context;

    public static Context getContext() {
        return context;
    }
}
