/*
 * Converts a raw string response into a result with one of two mappers. When primaryMapper is set,
 * it receives the raw response as is; otherwise fallbackMapper receives it, and a null result
 * throws the ParseErrorSupplier error for this request.
 */
package app.util;

import com.jd.jt2.lib.model.NetModel;

import java.util.Optional;
import java.util.function.Function;

public final class ResponseDecryptFunction implements io.reactivex.rxjava3.functions.Function<String, Object> {
    public final NetModel.Options options;
    public final NetModel.RequestModel request;
    public final Function primaryMapper;
    public final Function fallbackMapper;

    @Override
    public final Object apply(String response) throws Throwable {
        NetModel.Options options = this.options;
        NetModel.RequestModel request = this.request;
        Function primary = this.primaryMapper;
        Function fallback = this.fallbackMapper;
        // With crypto on, a null response throws the error from DecryptErrorSupplier.
        String checked = options.crypto ? Optional.ofNullable(response).orElseThrow(new DecryptErrorSupplier(request)) : response;
        // Example: with crypto on, primary null, a non-null response and a fallback that returns
        // null, the ParseErrorSupplier error is thrown. With primary set, the crypto null check
        // above still runs first, but primary gets the original response.
        return primary != null ? primary.apply(response) : Optional.ofNullable(fallback.apply(checked)).orElseThrow(new ParseErrorSupplier(request));
    }

    public ResponseDecryptFunction(NetModel.Options options, NetModel.RequestModel request, Function primaryMapper, Function fallbackMapper) {
        this.options = options;
        this.request = request;
        this.primaryMapper = primaryMapper;
        this.fallbackMapper = fallbackMapper;
    }
}
