/*
 * Shows a PDF whose address comes from the page parameter. onCreate builds a frame holding a
 * scrolling page list and a centred spinner, derives a cache file path from the URL, then starts a
 * download task with this activity. ReaderView.openFile turns every page of a local file into a
 * bitmap as wide as the screen and stacks them vertically. The public fields fileDir, fileName,
 * downloadedFile, readerView and loadingView are all set before the task is created.
 */
package com.jd.jr.stock.core.reader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import app.activity.base.BaseStockActivity;
import app.file.download.FileDownloadTask;
import app.ui.titlebar.TitleBar2;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;

/**
 * 文件浏览（公告、研报等 PDF）：pageParam 为文件地址，下载到缓存目录后逐页显示
 */
@Route(path = "/jdRouterGroupCore/file_browse")
public class FileDisplayActivity extends BaseStockActivity {

    /** 用 PdfRenderer 把每一页画成图片，纵向排列 */
    public static class ReaderView extends ScrollView {
        /**
         * Vertical container holding one ImageView per rendered page, or an error text.
         */
        private final LinearLayout pages;

        public ReaderView(Context context) {
            super(context);
            pages = new LinearLayout(context);
            pages.setOrientation(LinearLayout.VERTICAL);
            addView(pages);
        }

        public void openFile(File file) {
            // Clears earlier pages first, so a second call replaces the content instead of
            // appending; a null or non-regular file leaves the view empty.
            pages.removeAllViews();
            if (file == null || !file.isFile()) {
                return;
            }
            // Pages are rendered at the full screen width in pixels, not at the view's width.
            int width = getResources().getDisplayMetrics().widthPixels;
            // Try-with-resources closes both the descriptor and the renderer, even when a page
            // fails.
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    // PdfRenderer allows only one open page at a time, so each page is closed
                    // before the next is opened.
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        // Keeps the page's aspect ratio: a 600x800 page on a 1080 px screen gets
                        // 1080*800/600 = 1440 px; the max(1, ...) guards prevent a zero divisor or
                        // a zero height.
                        int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        // Rendering does not paint a background, so the bitmap is filled white
                        // first to avoid transparent areas.
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        ImageView image = new ImageView(getContext());
                        image.setAdjustViewBounds(true);
                        image.setImageBitmap(bitmap);
                        pages.addView(image);
                    }
                }
            } catch (Exception e) {
                // Any failure appends the error text after pages already added, so those earlier
                // pages stay visible.
                TextView error = new TextView(getContext());
                error.setText("文件无法打开");
                error.setGravity(Gravity.CENTER);
                pages.addView(error);
            }
        }
    }

    public String fileUrl;
    public String fileDir;
    public String fileName;
    public File downloadedFile;
    public ReaderView readerView;
    public View loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileUrl = pageParam;
        // With no URL there is nothing to show, so the activity closes before building any view.
        if (fileUrl == null || fileUrl.length() == 0) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        readerView = new ReaderView(this);
        root.addView(readerView);
        ProgressBar progress = new ProgressBar(this);
        root.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingView = progress;
        setContentView(root);
        // Uses a default title when pageName is null or empty.
        addTitleMiddle(new TitleBar2(this, pageName == null || pageName.length() == 0 ? "详情" : pageName));

        fileDir = new File(getCacheDir(), "file_browse").getPath();
        // Drops the query string, so the file name comes from the path alone.
        String path = fileUrl.contains("?") ? fileUrl.substring(0, fileUrl.indexOf('?')) : fileUrl;
        String last = path.substring(path.lastIndexOf('/') + 1);
        // The hex hash of the whole URL, query included, keeps URLs with the same last segment
        // apart: ".../a/report.pdf?x=1" gives "<hash>_report.pdf", and a URL ending in '/' gives
        // "<hash>_file.pdf".
        fileName = Integer.toHexString(fileUrl.hashCode()) + "_" + (last.length() == 0 ? "file.pdf" : last);
        downloadedFile = new File(fileDir, fileName);
        // Started only after the target path fields have been set.
        new FileDownloadTask(this).execute();
    }
}
