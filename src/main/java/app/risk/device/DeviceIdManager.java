package app.risk.device;

import android.content.Context;

import app.net.StringHelper;
import app.util2.DeviceInfo2;

import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DeviceIdManager {

    public static class RiskThreadFactory implements ThreadFactory {

        @Override // java.util.concurrent.ThreadFactory
        public Thread newThread(Runnable runnable) {
            String sb = StringHelper.startBuilder("jr-risk").append(new Random().nextInt(99)).toString();
            return new Thread(runnable, sb);
        }
    }

    static {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
        RiskThreadFactory riskThreadFactory = new RiskThreadFactory();
        ThreadPoolExecutor.DiscardPolicy discardPolicy = new ThreadPoolExecutor.DiscardPolicy();
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(2, 2, 10L, timeUnit, linkedBlockingQueue, riskThreadFactory, discardPolicy);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        new ConcurrentHashMap();
    }

    public static String getDeviceId(Context context) {
        String deviceId = "";
        if (context != null) {
            // Lazily initialise the provider once with the given context
            if (InstanceHolder.instance == null) {
                synchronized (InstanceHolder.class) {
                    if (InstanceHolder.instance == null) {
                        DeviceInfo2.getDeviceId(context);
                        InstanceHolder.instance = new InstanceHolder();
                    }
                }
            }
            try {
                deviceId = DeviceInfo2.getDeviceId(context);
            } catch (Exception e) {
            }
        }
        return deviceId;
    }
}
