/*
 * Scans the log folder and queues each file that LogFileFilter accepts into FailedDataCache for a
 * later retry. It does nothing when the folder path is null or the folder is missing. A null
 * result from File.list is treated the same as an empty folder. Each queued path is the folder
 * path joined to the file name.
 */
package analysis.core.upload;

import java.io.File;

import analysis.core.LogManager;

public class FailedDataLoader implements Runnable {
    public final UploadScheduler scheduler;

    public FailedDataLoader(UploadScheduler s) {
        this.scheduler = s;
    }

    @Override
    public void run() {
        String[] strings = null;
        if (LogManager.uelogDir != null){
            File f = new File(LogManager.uelogDir);
            if (f.exists()) {
                strings = f.list(new LogFileFilter(scheduler));
            }
        }
        if (strings != null) {
            int i;
            for (i = 0; i < strings.length; ++i) {
                String file = strings[i];
                FailedDataCache.getInstance().pushFailedData(LogManager.uelogDir + File.separator + file);
            }
        }
    }
}
