/*
 * Displays a PDF named by the "pdfUrl" extra under a title from the "title" extra. When a URL is
 * given, a PdfDownloadTask runs on the io scheduler, its result is delivered on the main thread to
 * PdfLoadConsumer, and errors go to ErrorLogConsumer. The activity also serves as the PDFView
 * listener for load, page change, error and render events, and tracks the current page in
 * pageIndex.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.event.ThemeColor;
import app.util.CommonUtils;
import app.util.KeyValueStore;
import app.activity.events.BaseActivity;
import app.activity.events.ErrorLogConsumer;
import app.activity.events.PdfDownloadTask;
import app.activity.events.PdfLoadConsumer;
import app.activity.events.PdfViewCloseListener;

import cn.com.cs.app.R;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.shockwave.pdfium.PdfDocument;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import okhttp3.OkHttpClient;

public class PdfViewActivity extends BaseActivity implements OnLoadCompleteListener, OnPageChangeListener, OnErrorListener, OnPageErrorListener, OnRenderListener {

    public static final String TAG = PdfViewActivity.class.getSimpleName();
    public PDFView pdfView;
    public LinearLayout backLayout;
    public TextView titleView;
    public ConstraintLayout rootLayout;
    public ProgressBar progressBar;
    public int pageIndex = 0;
    public OkHttpClient client;

    public String pdfPath;
    public String pdfUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        applyStatusBarStyle();
        KeyValueStore.setStatusBarColor(this, ThemeColor.BLACK);

        pdfView = findViewById(R.id.pdfView);
        backLayout = findViewById(R.id.ll_top_back);
        titleView = findViewById(R.id.tv_top_title);
        rootLayout = findViewById(R.id.cl_root);
        progressBar = findViewById(R.id.progressBar);

        // A back tap goes to PdfViewCloseListener, which is given this activity.
        backLayout.setOnClickListener(new PdfViewCloseListener(this));

        int statusBarHeight = KeyValueStore.getStatusBarHeight(this);
        // Top padding equal to the status bar height keeps the title bar and document below the
        // status bar.
        rootLayout.setPadding(0, statusBarHeight, 0, 0);

        titleView.setText(getIntent().getStringExtra("title"));

        pdfUrl = getIntent().getStringExtra("pdfUrl");
        // Every instance uses the same file name in the cache directory, so two viewers share one
        // path.
        pdfPath = getCacheDir().getAbsolutePath() + "/jt2.pdf";

        // With no URL there is nothing to download, so the progress bar is hidden and the view
        // stays empty.
        if (CommonUtils.isEmptyStr(pdfUrl)) {
            progressBar.setVisibility(View.GONE);
        } else {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // The client is created before the download task, which receives this activity.
            client = new OkHttpClient(builder);
            PdfDownloadTask pdfDownloadTask = new PdfDownloadTask(this);
            // ObservableCreate takes the task directly as its subscribe source, and the empty
            // action makes completion a no-op.
            new io.reactivex.rxjava3.internal.operators.observable.ObservableCreate<>(pdfDownloadTask)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PdfLoadConsumer(this), ErrorLogConsumer.instance, Functions.EMPTY_ACTION);
        }
    }

    /**
     * Walks the bookmark tree depth first, formatting each entry as separator, title and page
     * index. Each level adds one '-', so a top call with "-" gives "--" to children and "---" to
     * grandchildren.
     */
    public final void printBookmarks(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            String log = String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx());
            if (b.hasChildren()) {
                printBookmarks(b.getChildren(), sep + "-");
            }
        }
    }

}
