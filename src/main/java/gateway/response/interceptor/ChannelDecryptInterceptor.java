/*
 * Replaces a channel-encrypted resultData with its plaintext when decoding succeeds. When
 * channelEncrypt is 1 and resultData is non-empty, CryptoUtils decodes it, and the first five
 * bytes act as a status head. Only the head "00000" counts as success, and then the remaining
 * bytes become the text. Any other head, a null decode or an unencrypted response keeps resultData
 * as it is. In every case the chosen text is written to both resultData and reallyData.
 */
package gateway.response.interceptor;

import android.text.TextUtils;

import app.gateway.interceptor.base.FilterInterceptor;
import com.alibaba.fastjson.JSON;
import com.jd.jrapp.bm.bmnetwork.jrgateway.bean.JRGateWayResponseBean;
import com.wangyin.platform.CryptoUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.gateway.interceptor.impl.GatewayRequest;

public class ChannelDecryptInterceptor extends FilterInterceptor {
    @Override
    public GateResponse process(GateResponse response) throws Exception {
        if (response == null) {
            return null;
        }
        JRGateWayResponseBean responseBean = response.response;
        if (responseBean == null) {
            return null;
        }
        String reallyData = null;
        if (responseBean.getChannelEncrypt() == 1 && !TextUtils.isEmpty(responseBean.getResultData())) {
            byte[] decodedData = CryptoUtils.newInstance(context.getApplicationContext()).decodeDataFromServer(responseBean.getResultData());
            String head = null;
            if (decodedData != null) {
                // Math.min guards short results: a 3-byte decode gives a 3-byte head, which can
                // never equal "00000".
                head = new String(Arrays.copyOfRange(decodedData, 0, Math.min(decodedData.length, 5)));
            }
            if (head != null && head.equals("00000")) {
                // For decoded bytes "00000{...}" the head is dropped and the result is "{...}".
                reallyData = new String(Arrays.copyOfRange(decodedData, Math.min(decodedData.length, 5), decodedData.length));
            } else {
                reallyData = responseBean.getResultData();

                Map<String, Object> dataMap = new HashMap<>();
                if (!TextUtils.isEmpty(((GatewayRequest) response.request).getUrlString())) {
                    dataMap.put("url", ((GatewayRequest) response.request).getUrlString());
                }
                if (!TextUtils.isEmpty(head)) {
                    dataMap.put("matid", head);
                } else {
                    dataMap.put("matid", "");
                }
                context.getApplicationContext();
                String json = JSON.toJSONString(dataMap);
            }
        } else {
            reallyData = responseBean.getResultData();
        }

        responseBean.setResultData(reallyData);
        responseBean.setReallyData(reallyData);
        return response;
    }

    @Override
    public int priority() {
        return 200;
    }
}
