/*
 * Captures the current Activity or Fragment screen, saves it as a JPEG under the app files
 * directory, and posts it with a JSON description of the page to "/receiveStream" as one multipart
 * request. The JSON is built in a single ByteArrayOutputStream. This class writes the opening
 * fields and flushes, ViewTreeWriter then appends the viewInfos array through its own writer, and
 * the closing brace is written last. The server response goes to UploadCallback.
 */
package heatmap.snapshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.analytics.tracking.ReportTracker;
import app.gateway.GatewayClient;
import app.gateway.interceptor.impl.GatewayRequest;
import app.net.request.WhitelistConfig;
import analysis.common.log.Logger;
import app.toast.ToastHandlers;

import com.jd.jr.autodata.R;
import com.jd.jr.autodata.api.QidianAnalysis;

import net.jalvovia.core.body.MultipartBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

public class HeatMapUploader {

    /**
     * Reused across uploads; each writeSnapshot call overwrites its viewport and page ctp fields
     * before walking the view tree.
     */
    public ViewTreeWriter snapshotWriter;
    public HeatMapUploader() {
        snapshotWriter=new ViewTreeWriter();
    }

    /**
     * 请求上传
     */
    public void uploadSnapshot(Object object,String webViewInfos,int[] locationCoordinate) throws UnsupportedEncodingException {
        // Holds the whole JSON payload in memory and is shared with the writer that ViewTreeWriter
        // creates, so the flush order below decides byte order.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final OutputStreamWriter writer = new OutputStreamWriter(baos);

        /**
         * 截屏功能
         */
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        try {
            // Capture and save come before the metadata, because the saved relitu/screen.jpg is
            // the file attached to the request later.
            Bitmap bmp = ViewTreeWriter.captureScreen(object);
            ViewTreeWriter.saveScreenshot(bmp);
            View rootObject = null;
            Activity activity = null;
            if (object instanceof Fragment) {
                rootObject = ((Fragment) object).getActivity().getWindow().getDecorView().getRootView();
                activity = ((Fragment) object).getActivity();
            } else if (object instanceof Activity) {
                rootObject = ((Activity) object).getWindow().getDecorView().getRootView();
                activity = (Activity) object;
            }
            activity.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
            String ctp="";
            if(rootObject!=null){
                // String.valueOf turns a missing tag into the text "null", which is why the check
                // below tests for it.
                ctp = String.valueOf(rootObject.getTag(R.id.qidian_pv_ctp));
            }
            if (TextUtils.isEmpty(ctp)||"null".equals(ctp)){
                ctp = ReportTracker.getPageName(object instanceof Fragment?((Fragment) object).getContext():((Activity) object),
                        object instanceof Fragment);
            }
            // The JSON is assembled by hand and every value is inserted as-is, without escaping.
            writer.write("{");
            writer.write("\"os\": \"Android\",");
            if (!TextUtils.isEmpty(ctp)) {
                writer.write("\"ctp\":" + "\"" + ctp + "\"" + ",");
            }
            if (!TextUtils.isEmpty(WhitelistConfig.tertiaryUrl)) {
                // The code value is written without quotes, so the config string is emitted as raw
                // JSON.
                writer.write("\"code\":" + WhitelistConfig.tertiaryUrl + ",");
            }
            if (!TextUtils.isEmpty(WhitelistConfig.secondaryUrl)) {
                writer.write("\"url\":" + "\"" + WhitelistConfig.secondaryUrl + "\"" + ",");
                // The web location fields are written only when secondaryUrl is set. In that case
                // locationCoordinate needs two entries. Y is measured from below the status bar: y
                // 300 with a 72 px bar gives 228.
                writer.write("\"webLocationX\":" + "\"" + locationCoordinate[0] + "\"" + ",");
                writer.write("\"webLocationY\":" + "\"" + (locationCoordinate[1] - ViewTreeWriter.getStatusBarHeight(activity)) + "\"" + ",");
            }
            final int mClientW = mDisplayMetrics.widthPixels;
            final int mClientH = mDisplayMetrics.heightPixels;
            final float density = mDisplayMetrics.density;
            writer.write("\"width\":" + mClientW + ",");
            // Height is the root view height minus the status bar, which matches the crop in
            // captureScreen.
            writer.write("\"height\":" + (rootObject.getHeight() - ViewTreeWriter.getStatusBarHeight(activity)) + ",");
            writer.write("\"density\":" + density + ",");
            if (!TextUtils.isEmpty(webViewInfos)) {
                // webViewInfos is inserted raw, so the caller must pass a valid JSON value.
                writer.write("\"webInfos\":" + webViewInfos + ",");
            }
            // Each earlier field ends with a comma, and the array written by writeSnapshot
            // supplies this last member's value.
            writer.write("\"viewInfos\":");

            // Without this flush, buffered header text would reach baos after the array.
            writer.flush();

            snapshotWriter.writeSnapshot(baos, rootObject, mClientW, mClientH, ctp);
            writer.write("}");
            writer.flush();
        } catch (Exception e) {
            // Failures are only logged; the request still proceeds with whatever was written.
            Logger.e("QD.VisualizedAutoTrack", "Can't write snapshot request to server", e);
        } finally {
            try {
                writer.close();
            } catch (Exception e) {
                Logger.e("QD.VisualizedAutoTrack", "Can't write snapshot request to server", e);
            }
        }
        //拼接data参数
        final String snapshotData = baos.toString();
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        String uploadUrl = app.config.ApiUrls.baseUrl + "/receiveStream";
        GatewayRequest.GatewayRequestBuilder requestBuilder = new GatewayRequest.GatewayRequestBuilder();
        requestBuilder.setTag(uploadUrl);
        requestBuilder.removeInterceptors();
        String app = WhitelistConfig.primaryUrl;
        requestBuilder.headers.put("cookie", "");
        try {
            String screenPath = new StringBuilder().append(ViewTreeWriter.getAppPath(QidianAnalysis.getContext())).append(File.separator).append("relitu/screen.jpg").toString();
            File file = new File(screenPath);//保存的目录和名字
            // If no screenshot file exists, the method returns and nothing is sent.
            if (file.isFile() && file.exists()) {
                multipartBuilder.multipartFiles.put("image", new Pair<>("", file));
                // The JSON travels as a multipart header named data, alongside the image part.
                multipartBuilder.headers.put("data", snapshotData);
            } else {
                return;
            }
        } catch (Exception e) {
            Handler handler = ToastHandlers.mainHandler;
        }
        // Also reached when the file lookup threw; the body then has neither the image nor the
        // data part.
        requestBuilder.setBody(new MultipartBody(multipartBuilder));

        // The Type for Object is handed to the callback as its response type.
        Type type = new ObjectTypeToken(this).getType();
        UploadCallback callback = new UploadCallback(this, type);
        GatewayClient client = new GatewayClient(QidianAnalysis.getContext());
        client.request(requestBuilder.build(), callback);
    }

}
