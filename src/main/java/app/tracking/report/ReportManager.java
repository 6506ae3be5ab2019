/*
 * Uploads locally stored event files and logs what was sent. reportFile reads a file, removes
 * duplicate records with filterDuplicates and sends the rest as a request. That request's
 * FileReportCallback deletes the file on success or hands it to FailedDataCache on failure; either
 * way it restarts the upload timer and removes the path from pendingPaths. currentPath,
 * currentPayload and currentRawData hold the last file's data, and the manager's own onSuccess and
 * onFailure act on them. sentKeys carries seen record keys across calls until something clears it.
 */
package app.tracking.report;

import android.text.TextUtils;

import analysis.core.LogManager;
import analysis.core.upload.FailedDataCache;
import analysis.core.upload.UploadScheduler;
import analysis.core.upload.UploadTimerHandler;

import analysis.common.log.Logger;
import app.device.net.FileUtils;
import app.net.StringHelper;
import app.net.request.JsonRequester;
import app.net.request.RequesterMarker;
import app.net.request.ResponseCallback;
import app.net.request.WhitelistConfig;

import com.jd.jr.autodata.api.QidianAnalysis;

import app.prefs.StockUtils2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * 数据收集和上报
 */
public class ReportManager implements ResponseCallback {

    // 1.数据上报内容
    public String currentPayload;
    /**
     * Unfiltered contents of the file from the last reportFile call; the manager's own onSuccess
     * writes it to the local log directory.
     */
    public String currentRawData;
    /**
     * Path last handed to reportFile; it is set even when the network check then returns early.
     */
    public String currentPath;

    // 2.网络请求client
    public RequesterMarker uploader;

    // 3.数据过滤，保证在一个统计期内不重复上报数据
    public Set<String> sentKeys = new HashSet<String>();// unique key set
    /**
     * sentKeys persists across calls. It is cleared after an acknowledged or failed upload or once
     * duplicates were dropped.
     */
    public List<String> duplicateEntries = new ArrayList<String>();// duplicate key set
    // 4.上报中的路径
    public List<String> pendingPaths = new ArrayList<String>();

    public ReportManager() {
        uploader = new JsonRequester();
    }

    public static ReportManager instance;

    /**
     * Lazily creates the shared instance; synchronized so that concurrent first calls get the same
     * object.
     */
    public static synchronized ReportManager getInstance() {
        if (null == instance)
            instance = new ReportManager();
        return instance;
    }

    /**
     * 写入文件
     */
    public static boolean writeToFile(String localPath, String data) {
        // Appends data to localPath, creating missing parent directories first. It returns false
        // for empty data or an IOException, and true after a flush.
        if (TextUtils.isEmpty(data))
            return false;
        Logger.instance.v(StringHelper.concatStrings("****写入文件:", localPath));
        String parentPath = StockUtils2.getParentPath(localPath);
        if (!TextUtils.isEmpty(parentPath)) {
            File dir = new File(parentPath);
            if (!dir.exists() || !dir.isDirectory()) {
                dir.mkdirs();
            }
        }
        File file = new File(localPath);
        BufferedWriter output = null;
        try {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // A new file is written from scratch; an existing one is opened in append mode, so
            // repeated calls for one path accumulate.
            if (!file.exists()) {
                file.createNewFile();
                output = new BufferedWriter(new FileWriter(file));
            } else {
                output = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            }
            output.write(data);
            output.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Throwable error, int errorCode) {
        // Unlike FileReportCallback.onFailure, this leaves sentKeys untouched; it works from
        // currentPath, the path last given to reportFile.
        Logger.instance.v(StringHelper.concatStringInt("----奇点上报数据失败 ------：", errorCode));
        UploadScheduler.getInstance().restartTimer();
        // remove failed file
        pendingPaths.remove(currentPath);
        LogManager.INSTANCE.handler.post(new Runnable() {
            @Override
            public void run() {
                // push failed file to deal with it later
                FailedDataCache.getInstance().pushFailedData(currentPath);
            }
        });
        Logger.instance.v("onResponseFailed remove path :" + currentPath);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        Logger.instance.v("----奇点上报数据成功------：" + response);
        // 1.数据持久化
        if (!TextUtils.isEmpty(currentPayload)) {
            // Both logs go to one file per day, named with the yyyyMMdd pattern and appended to.
            // Raw data is logged only when a payload was logged too.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            Date date = new Date(System.currentTimeMillis());
            writeToFile(LogManager.successLogDir + "/" + format.format(date), currentPayload);
            if (!TextUtils.isEmpty(currentRawData)) {
                writeToFile(LogManager.localLogDir + "/" + format.format(date), currentRawData);
            }
        }
        // 2.删除待上报文件
        new File(currentPath).delete();
        // 3.清空缓存key
        if (null != sentKeys) {
            sentKeys.clear();
        }
        UploadScheduler.getInstance().restartTimer();
        pendingPaths.remove(currentPath);
        Logger.instance.v("onResponseSuccess del file :" + currentPath);
    }

    /**
     * 数据去重
     */
    public final String filterDuplicates(String content) {
        long startTime = System.currentTimeMillis();
        String data = content;
        try {
            if (!TextUtils.isEmpty(content)) {

                String body = content;
                // Input holds records each preceded by the $:$ separator; dropping the first three
                // characters removes the leading one before the split.
                if (content.length() > 3) {
                    body = body.substring(3);
                }
                String orignalStrings[] = body.split("\\$:\\$");
                List<String> dataList = null;
                dataList = Arrays.asList(orignalStrings);
                if (null == dataList) {
                    return null;
                }
                // Copied into an ArrayList because the Arrays.asList view cannot shrink, and
                // duplicates are removed from it below.
                List<String> realList = new ArrayList<String>(dataList);

                if (realList.size() > 0) {
                    for (int i = 0; i < realList.size(); i++) {
                        String str = realList.get(i);
                        JSONObject obj = new JSONObject(str);
                        StringBuilder keys = new StringBuilder();
                        String type = obj.optString("typ");
                        // Records of type 6 are never keyed or dropped. optString returns an empty
                        // string for a missing field, so a record without typ gets the key _
                        // followed by its ctm.
                        if (type != null && !"6".equals(type)) {
                            keys.append(type).append("_").append(obj.optString("ctm"));
                            // A key already in sentKeys, whether from this content or from an
                            // earlier call, marks the record as a duplicate. For example, records
                            // A (typ 1, ctm 100), B (typ 2, ctm 100) and C (typ 1, ctm 100)
                            // produce keys 1_100 and 2_100, and C is queued for removal.
                            if (!sentKeys.contains(keys.toString())) {
                                sentKeys.add(keys.toString());
                            } else {
                                duplicateEntries.add(str);
                            }

                        }
                    }
                    // remove drops the first equal string, so among identical copies one always
                    // remains. Finding any duplicate also empties sentKeys, so the next call
                    // starts with no remembered keys.
                    if (null != duplicateEntries && duplicateEntries.size() > 0) {
                        for (String dup : duplicateEntries) {
                            realList.remove(dup);
                        }
                        duplicateEntries.clear();
                        sentKeys.clear();
                    }
                    // Rebuilds the text with $:$ before every record, matching the input form;
                    // reportFile then strips the first separator again.
                    StringBuilder b = new StringBuilder();
                    for (int k = 0; k < realList.size(); k++) {
                        b.append("$:$").append(realList.get(k));
                    }
                    data = b.toString();
                }
            }
            long endTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If any record fails to parse as JSON, control lands in the catch and the original
        // content is returned unfiltered; keys added before the failure stay in sentKeys.
        return data;
    }

    /**
     * 上报本地数据文件
     *
     * @param localPath 路径
     */
    public void reportFile(final String localPath) {
        if (TextUtils.isEmpty(localPath)) {
            return;
        }
        this.currentPath = localPath;
        final File file = new File(this.currentPath);
        Logger.instance.v(StringHelper.concatStrings("----奇点上报时文件名称------：", localPath));
        // Without a network connection the method returns before touching pendingPaths, the timer
        // or the file.
        if (!StockUtils2.isNetworkConnected(QidianAnalysis.getContext())) {

            return;
        }

        if (file.exists()) {
            try {
                pendingPaths.add(localPath);
                UploadScheduler scheduler = UploadScheduler.getInstance();
                UploadTimerHandler timerHandler = scheduler.timer;
                // Only a timer not flagged running is reset here; a timer already flagged running
                // is left alone.
                if (timerHandler != null && !timerHandler.running) {
                    timerHandler.removeCallbacksAndMessages(null);
                    UploadTimerHandler current = scheduler.timer;
                    current.callback = null;
                    current.running = true;
                }
                String data = FileUtils.readFile(file.getAbsolutePath());
                // An empty file, or one whose records are all filtered out, ends the attempt: the
                // path leaves pendingPaths and the timer restarts, but the file is kept.
                if (TextUtils.isEmpty(data)) {
                    pendingPaths.remove(localPath);
                    scheduler.restartTimer();
                    return;
                }
                currentRawData = data;
                data = filterDuplicates(data);
                if (TextUtils.isEmpty(data)) {
                    pendingPaths.remove(localPath);
                    scheduler.restartTimer();
                    return;
                }
                // Drops the $:$ that filterDuplicates puts before the first record, so the request
                // body starts with a record.
                if (data != null && data.length() > 3) {
                    data = data.substring(3);
                }
                currentPayload = data;
                Logger.instance.v("----奇点上报数据------：" + data);
                Logger.instance.d("******上报文件 " + data);
                // The cast requires uploader to be a JsonRequester, as the constructor sets it.
                // The response goes to a new FileReportCallback for this path, not to the
                // manager's own handlers.
                if (null != uploader) {
                    ((JsonRequester) uploader).sendRequest(QidianAnalysis.getContext()
                            , WhitelistConfig.npvuvUrl, data
                            , new FileReportCallback(localPath, data, currentRawData));
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 本地文件上报回调
     */
    public static class FileReportCallback implements ResponseCallback {

        /**
         * The file this request uploaded. Both handlers act on it rather than on the manager's
         * currentPath, which a later reportFile may already have changed.
         */
        public final String path;

        public FileReportCallback(String currentPath, String currentPayload, String currentRawOData) {
            this.path = currentPath;
        }

        @Override
        public void onFailure(int statusCode, Throwable error, int errorCode) {
            Logger.instance.v(StringHelper.concatStringInt("----奇点上报数据失败 ------：", errorCode));
            // On failure the file is kept and queued on LogManager's handler for FailedDataCache.
            // sentKeys is cleared so that keys from the failed upload do not mark later records as
            // duplicates.
            UploadScheduler.getInstance().restartTimer();
            // remove failed file
            ReportManager.getInstance().pendingPaths.remove(path);
            ReportManager.getInstance().sentKeys.clear();
            LogManager.INSTANCE.handler.post(new Runnable() {
                @Override
                public void run() {
                    // push failed file to deal with it later
                    FailedDataCache.getInstance().pushFailedData(path);
                }
            });
            Logger.instance.v("onResponseFailed remove path :" + path);
        }

        @Override
        public void onSuccess(int statusCode, JSONObject response) {
            Logger.instance.v("----奇点上报数据成功------：" + response);
            // delete reported file
            final File reportedFile = new File(path);
            // The file is deleted only after a success response. sentKeys is kept, so the uploaded
            // records' keys still filter later files.
            if (reportedFile.exists()) {
                reportedFile.delete();
            }
            UploadScheduler.getInstance().restartTimer();
            ReportManager.getInstance().pendingPaths.remove(path);
            Logger.instance.v("onResponseSuccess del file :" + path);
        }
    }
}
