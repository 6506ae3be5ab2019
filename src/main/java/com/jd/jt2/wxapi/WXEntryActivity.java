/*
 * Receives WeChat SDK callbacks: the first intent and any later one are handed to the SDK, which
 * calls back into onReq or onResp, and the activity finishes after any response. Responses of type
 * 2 are also broadcast, with their error code as the wx_result extra.
 */
package com.jd.jt2.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        this.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        this.wxApi.handleIntent(getIntent(), this);
    }

    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before the SDK handles it.
        setIntent(intent);
        this.wxApi.handleIntent(intent, this);
    }

    public void onReq(BaseReq req) {
        String str = "onReq, onReq = " + req;
    }

    public void onResp(BaseResp baseResp) {
        String str = "onReq, baseResp = " + baseResp + "," + baseResp.errCode;
        if (baseResp.getType() == 2) {
            int wxResult = baseResp.errCode;
            Intent intent = new Intent();
            intent.setAction("cn.xc.fan.lwzl.share.WX_CALLBACK");
            intent.putExtra("wx_result", wxResult);
            sendBroadcast(intent);
        }
        // Runs for every response type, so the activity never stays open after a response
        // callback.
        finish();
    }
}
