/*
 * Hides the activity's loading view by setting it to GONE when run; FileDisplayUpdater posts it
 * 300 ms after opening the downloaded file, so the view closes whether or not a file opened.
 */
package app.file.download;

import android.view.View;

import com.jd.jr.stock.core.reader.FileDisplayActivity;

public class ProgressHider implements Runnable {
                public final FileDisplayActivity activity;

                public ProgressHider(FileDisplayActivity activity) {
                    this.activity = activity;
                }

                @Override
                public void run() {
                    activity.loadingView.setVisibility(View.GONE);
                }
            }
