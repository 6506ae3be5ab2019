// Stand-in for the video player SDK's licence manager: no licence is ever granted, so the player stays disabled.
package media.sdk.core.license;

import java.util.List;

public class LicenseManager {
    private static final LicenseManager INSTANCE = new LicenseManager();

    /** Licence event listener; none is registered. */
    public Object callback;
    public boolean isEnablePlayer;
    public List<String> enableTypeList;

    public static LicenseManager getInstance() {
        return INSTANCE;
    }
}
