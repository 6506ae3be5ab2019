/*
 * Decrypts resultData with DES and stores the outcome as reallyData, leaving resultData untouched.
 */
package gateway.response.interceptor;

import app.gateway.interceptor.base.FilterInterceptor;
import com.jd.jrapp.bm.bmnetwork.jrgateway.bean.JRGateWayResponseBean;
import com.jd.jrapp.library.tools.security.DES;

public class DesDecryptInterceptor extends FilterInterceptor {

    @Override
    public GateResponse process(GateResponse response) throws Exception {
        if (response == null) {
            return null;
        }
        JRGateWayResponseBean responseBean = response.response;
        if (responseBean == null) {
            return null;
        }

        long s = System.currentTimeMillis();
        String source = responseBean.getResultData();
        String desKey = "";
        String decryptData = DES.decrypt(source, desKey);
        long e = System.currentTimeMillis();
        // A null decrypt result is stored as an empty string, so later steps that read reallyData
        // get "" rather than null.
        responseBean.setReallyData(decryptData == null ? "" : decryptData);
        return response;
    }

    @Override
    public int priority() {
        return 300;
    }
}
