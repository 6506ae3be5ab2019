/*
 * Holds one shared set of notification pieces: the application context captured at class load,
 * plus a Notification, a MusicDetailDataBean and RemoteViews, each null until assigned.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.MusicDetailDataBean;

@SuppressLint("ServiceCast")
public class NotificationHolder {
    public static final NotificationHolder INSTANCE = new NotificationHolder();

    /**
     * Read once when the class loads, so AppApplication.appContext must be set before INSTANCE is
     * first used.
     */
    public Context context = AppApplication.appContext;

    public Notification notification = null;

    public MusicDetailDataBean musicDetail = null;

    public RemoteViews remoteViews = null;
}
