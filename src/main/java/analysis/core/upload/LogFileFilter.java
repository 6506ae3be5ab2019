/*
 * Accepts only files whose name parses as a positive long and whose size is under 2 MiB, which
 * matches the millisecond file names that saveAndUpload writes.
 */
package analysis.core.upload;

import java.io.File;
import java.io.FilenameFilter;

public class LogFileFilter implements FilenameFilter {
    public LogFileFilter(UploadScheduler uploadScheduler) {
    }
    @Override
    public boolean accept(File dir, String name) {
        boolean isAccept = false;
        try {
            // A non-numeric name throws NumberFormatException, and the catch turns that into a
            // rejection: "12345" passes the name check but "a.log" does not.
            long ts = Long.parseLong(name);
            File f = new File(dir, name);
            // 大于0且小于2M
            if (ts > 0 && f.length() < (2 * 1024 * 1024)) {
                isAccept = true;
            }
        } catch (Exception e) {
            /* do nothing */
        }
        return isAccept;
    }
}
