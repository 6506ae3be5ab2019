/*
 * A lazily created singleton that supplies request values from a DataSource. Every getter returns
 * an empty string until dataSource is set. After that, getAppKey returns the device id and
 * getUserAgent returns the user pin, while getConfigVersion still returns an empty string.
 */
package app.quote.cache;

import app.quote.cache.source.DataSource;
import app.user.UserUtils;
import app.util2.AppUtils;
import app.util2.DeviceInfo2;

public class CacheConfig {

    public DataSource dataSource;

    public static CacheConfig instance;

    public static CacheConfig getInstance(){
        if(instance == null){
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating an instance.
            synchronized (CacheConfig.class){
                if(instance == null){
                    instance = new CacheConfig();
                }
            }
        }
        return instance;
    }

    /**
     * The source the getters below depend on; the request builders call it before reading them.
     */
    public DataSource prepare() {
        return dataSource;
    }

    public String getConfigVersion(){
        if(dataSource !=null){
            int userState = UserUtils.initialValue;
        }
        return "";
    }


    public String getAppKey(){
        if(dataSource !=null){
            return DeviceInfo2.getDeviceId(AppUtils.appContext);
        }
        return "";
    }

    public String getUserAgent(){
        if(dataSource !=null){
            return UserUtils.getJrPin();
        }
        return "";
    }
}
