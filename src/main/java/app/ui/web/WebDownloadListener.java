/*
 * Handles downloads started in BaseWebFragment's web view: PDF addresses open in the app's
 * file_browse route with a JSON parameter, and any other address goes to the system with
 * ACTION_VIEW. Nothing happens while the fragment has no activity or the address is empty.
 */
package app.ui.web;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.tencent.smtt.sdk.DownloadListener;

import app.prefs.StockUtils2;
import app.router.RouteTable;
import app.stat.report.ReportJsonBuilder;
import app.stat.report.RouterNavigator;

/**
 * wap页webView监听下载
 *
 */
public class WebDownloadListener implements DownloadListener {
    public final BaseWebFragment owner;

    public WebDownloadListener(BaseWebFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        if (owner.getActivity() != null) {
            if (StockUtils2.isEmptyString(url)) {
                return;
            }
            // Together the tests match any address containing ".pdf" anywhere, e.g. a path ending
            // in a.pdf?id=1.
            if (url.contains(".pdf?") || url.lastIndexOf(".pdf") > -1) {
                ReportJsonBuilder reportJsonBuilder = ReportJsonBuilder.getInstance();
                // The builder is a shared singleton, so it is reset to drop fields left from an
                // earlier use before the new type, page and name are set.
                reportJsonBuilder.reset();
                reportJsonBuilder.setType("file_browse");
                reportJsonBuilder.setPage(url);
                reportJsonBuilder.setName("详情");
                String param = reportJsonBuilder.toJson();
                RouterNavigator routerNavigator = RouterNavigator.getInstance();
                routerNavigator.setDestination(RouteTable.resolvePath("file_browse"));
                Postcard postcard = routerNavigator.postcard;
                // If setDestination yields no postcard, navigation still runs without the
                // parameter.
                if (postcard != null) {
                    postcard.withString("key_skip_param", param);
                }
                routerNavigator.navigate();
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                owner.getActivity().startActivity(intent);
            }
        }
    }
}
