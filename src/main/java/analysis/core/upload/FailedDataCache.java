/*
 * Keeps the file paths of reports that failed to upload in a static LinkedList. pushFailedData
 * adds to the head, and UploadScheduler polls from that same head, so the path pushed last is
 * retried first.
 */
package analysis.core.upload;

import java.util.LinkedList;

import analysis.common.log.Logger;

public class FailedDataCache {
    //  失败的reoprt数据缓存
    public static LinkedList<String> failedDataQueue;

    public static FailedDataCache instance;
    public static FailedDataCache getInstance() {
        if (instance == null) instance = new FailedDataCache();
        return instance;
    }

    public FailedDataCache() {
        failedDataQueue = new LinkedList<String>();
    }


    /* 缓存上报失败的数据 */
    public void pushFailedData(String path) {
        try {
            failedDataQueue.push(path);
        } catch (Exception e) {
            Logger.instance.e("奇点数据push", "失败文件push异常");
        }
    }
}
