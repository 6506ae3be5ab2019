/*
 * Handles the upload response. Success shows a fixed toast. Error code 4000 clears
 * WhitelistConfig.tertiaryUrl, so later uploads omit the code field, and toasts the server's
 * description.
 */
package heatmap.snapshot;

import android.widget.Toast;

import app.gateway.handler.GatewayCallback;
import app.net.request.WhitelistConfig;

import com.jd.jr.autodata.api.QidianAnalysis;

import java.lang.reflect.Type;

public class UploadCallback extends GatewayCallback<Type> {

    public UploadCallback(HeatMapUploader heatMapUploader, Type type) {
        super(type);
    }

    @Override
    public void onResult(int requestId, int errorCode, String des, Exception exception) {
        // Any other error code is ignored.
        if (4000 == errorCode) {
            WhitelistConfig.tertiaryUrl = "";
            Toast.makeText(QidianAnalysis.getContext(), des, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onData(String data) {
        Toast.makeText(QidianAnalysis.getContext(), "操作成功", Toast.LENGTH_LONG).show();
    }
}
