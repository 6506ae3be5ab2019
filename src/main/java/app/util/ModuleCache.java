/*
 * Static holder for module lists shared across the app; all four start as empty ArrayLists in the
 * static block rather than null.
 */
package app.util;

import com.google.gson.reflect.TypeToken;
import com.jd.jt2.app.bean.AppModuleDataBean;
import com.jd.jt2.app.bean.ModuleAllBean;

import java.util.ArrayList;
import java.util.List;

public class ModuleCache {
    public static List<AppModuleDataBean> moduleDataList;
    /**
     * Final fixes only the reference; the list contents can still be changed, unlike the other
     * three fields which can also be reassigned.
     */
    public static final List<AppModuleDataBean> defaultModuleDataList;
    public static List<ModuleAllBean> moduleAllList;
    public static List<ModuleAllBean> moduleAllCache;
    static
    {
        defaultModuleDataList = new ArrayList<>();
        moduleDataList = new ArrayList<>();
        moduleAllList = new ArrayList<>();
        moduleAllCache = new ArrayList<>();
        {
            new TypeToken<List<ModuleAllBean>>(){}.getType();
        }
    }
}
