package app.file.download;

import android.os.AsyncTask;

import com.jd.jr.stock.core.reader.FileDisplayActivity;
import com.jd.jr.stock.frame.utils.LogUtils;

import app.prefs.StockUtils2;
import app.stock.market.AppConfig;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads activity.fileUrl into fileDir/fileName off the UI thread. It opens the file on the UI
 * thread when the bytes read equal Content-Length, or when the server sends no length. A failed
 * download is deleted and handed over the same way, so the loading view still closes.
 */
public class FileDownloadTask extends AsyncTask<Void, Void, Void> {
    public final FileDisplayActivity activity;

    public FileDownloadTask(FileDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        BufferedOutputStream bos = null;
        InputStream is = null;
        HttpURLConnection conn = null;
        File file = null;
        try {
            URL url = new URL(activity.fileUrl);
            conn = (HttpURLConnection) url.openConnection();
            // The 30 second limit covers connecting only. No read timeout is set.
            conn.setConnectTimeout(30 * 1000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("GET");
            conn.connect();
            // This is -1 when the server sends no length. The file is then opened once the stream
            // ends.
            int totalSize = conn.getContentLength();

            // 下载文件到指定文件夹
            is = conn.getInputStream();
            byte[] buffer = new byte[20 * 1024];
            int hasRead = 0;
            int readBytes = 0;
            File dir = new File(activity.fileDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // FileOutputStream truncates an existing file rather than appending to it.
            file = new File(activity.fileDir, activity.fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            bos = new BufferedOutputStream(new FileOutputStream(file));
            if (is != null) {
                while ((readBytes = is.read(buffer)) != -1) {
                    bos.write(buffer, 0, readBytes);
                    bos.flush();
                    if (LogUtils.DEBUG) {
                        LogUtils.i("file_download_tag", "readbytes=" + readBytes);
                    }
                    hasRead = hasRead + readBytes;

                }
                // A short download stays on disk without being shown. Only an IOException deletes
                // it.
                if (totalSize < 0 || hasRead == totalSize) {
                    // 全部读完
                    activity.runOnUiThread(new FileDisplayUpdater(activity));
                }

            }
        } catch (IOException e) {
            if (AppConfig.isDebug) {
                e.printStackTrace();
            }
            // 读取时出错, 这种情况下把已经生成的文件删除掉
            if (!StockUtils2.isEmptyString(activity.fileDir)) {
                file = new File(activity.fileDir, activity.fileName);
                if (file.exists()) {
                    file.delete();
                }
            }
            activity.runOnUiThread(new FileDisplayUpdater(activity));
        } finally {
            // bos is closed before is so its buffered bytes reach the file.
            try {
                if (bos != null) {
                    bos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                if (AppConfig.isDebug)
                    e.printStackTrace();
            }
        }
        return null;
    }
}
