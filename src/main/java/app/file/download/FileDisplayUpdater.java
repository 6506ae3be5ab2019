package app.file.download;

import com.jd.jr.stock.core.reader.FileDisplayActivity;

/**
 * Runs on the UI thread after a complete or failed download. It opens activity.downloadedFile in
 * the reader (a failed one left no file, so nothing is shown), then hides the loading view 300 ms
 * later.
 */
public class FileDisplayUpdater implements Runnable {
                public final FileDisplayActivity activity;

                public FileDisplayUpdater(FileDisplayActivity activity) {
                    this.activity = activity;
                }

                @Override
                public void run() {
                    activity.readerView.openFile(activity.downloadedFile);

                    // 下载完了
                    activity.loadingView.postDelayed(new ProgressHider(activity), 300);
                }
            }
