package app.util;

import android.util.Log;

import java.util.Objects;
import java.util.function.Function;

public final class ResponseBodyParser implements Function<s.k0, String> {

    public final s.k0 response;


    public ResponseBodyParser(s.k0 response) {
        this.response = response;
    }

    @Override
    public final String apply(s.k0 res) {
        if (res.e()) {
            try (s.m0 responseBody = res.h) {
                String respTxt = Objects.requireNonNull(responseBody, "获取response body失败").g();
                String logText = "=======>" + response.b.b_3 + " response data: " + respTxt;
                return respTxt;
            } catch (Exception exp) {
                Log.e(NetworkClient.TAG, exp.getMessage(), exp);
            }
        } else {
            Log.w(NetworkClient.TAG, "请求不成功，返回码：" + res.e_3);
        }
        return null;
    }
}
