/*
 * Holds a static preferred-APN flag that class loading resets to null.
 */
package app.device.net;

import android.net.Uri;

public class ApnState
{
    public static Boolean preferredApn;
    
    static {
        Uri.parse("content://telephony/carriers/preferapn");
        ApnState.preferredApn = null;
    }
    

}
