/*
 * Deprecated base for request tasks. It turns a subclass's request into parameters, sends it
 * through an HttpRequest bound to QuoteApi, and hands the parsed reply to onCommonExecute or to
 * the onExecError chain. Subclasses supply the request, request type, URL, cache settings and
 * parser, and exec reads them each time it runs. The task context is held weakly, and exec returns
 * at once when that context is not valid.
 */
package app.http.task;

import android.content.Context;
import android.text.TextUtils;

import app.net.task.BaseTask;
import app.network.http.HttpRequest;
import app.net.request2.RequestController;
import app.prefs.StockUtils2;
import app.quote.cache.QuoteApi;
import app.util2.AppUtils;
import jhttp.callback.HttpCallback;

import com.jd.jr.stock.frame.utils.LogUtils;
import com.ralrarix.stock.network.httpgps.bean.BaseBean;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 基类网络请求 
 */
@Deprecated
public abstract class BaseHttpTask<T> extends BaseTask<T> {

    public BaseHttpTask(Context context) {
        super(context);
    }

    public BaseHttpTask(Context context, boolean showProgress) {
        super(context, showProgress);
    }

    public BaseHttpTask(Context context, boolean showProgress, boolean showErrorMessage) {
        super(context, showProgress, showErrorMessage);
    }

    @Override
    public void init(Context mContext, boolean isProgress, boolean showErrorMessage) {
        super.init(mContext, isProgress, showErrorMessage);
        if (weakTaskContext.get() == null) {
            return;
        }
    }

    /**
     * 自定义网络请求的参数
     */
    private Object getCustomParams(String requestType) {
        // GET requests are split into a map: "type=1&code=&x" gives {type: "1", code: ""}, pieces
        // without "=" are dropped, and "a=b=c" keeps "b=c" as the value because only the first "="
        // splits. POST and POST-BYTES pass the raw request object, POST-MULTIPART passes the
        // upload file map, and any other type gives an empty map.
        if ("GET".equals(requestType)) {
            // 将 key=value&key=value 形式的请求串拆成参数表
            Map<String, String> params = new HashMap<>(16);
            // For GET the request must be a String or null; a null or empty request yields an
            // empty parameter map rather than an error.
            if (!TextUtils.isEmpty((String) getRequest())) {
                String[] paramsArray = ((String) getRequest()).split("&");
                for (int i = 0; i < paramsArray.length; i++) {
                    String value = paramsArray[i];
                    if (!TextUtils.isEmpty(value) && value.contains("=")) {
                        int equalsIndex = value.indexOf("=");
                        if (value.length() > equalsIndex) {
                            params.put(value.substring(0, equalsIndex),
                                    value.substring(equalsIndex + 1));
                        } else {
                            params.put(value.substring(0, equalsIndex), "");
                        }
                    }
                }
            }
            return params;
        } else if ("POST".equals(requestType)) {
            return getRequest();
        } else if ("POST-MULTIPART".equals(requestType)) {
            return getUploadFileMap();
        } else if ("POST-BYTES".equals(requestType)) {
            return getRequest();
        } else {
            return new HashMap<>();
        }
    }

    public void exec() {
        exec(false);
    }

    @Override
    public void exec(final boolean showDialog) {
        if (!AppUtils.isContextValid(weakTaskContext.get())) {
            return;
        }

        // A non-empty full server URL wins; otherwise the relative getServerUrl path is used.
        String url = StockUtils2.isEmptyString(getFullServerUrl()) ? getServerUrl() : getFullServerUrl();
        // Plain GET and POST use channel -1, while multipart, byte and unknown types use channel
        // 0.
        int channel = getRequestType().equals("GET") || getRequestType().equals("POST") ? -1 : 0;
        HttpRequest<QuoteApi> httpHelper = new HttpRequest<>();
        httpHelper.channel = channel;
        String requestType = getRequestType();
        Object customParams = getCustomParams(getRequestType());
        Map<String, String> requestHeaders = getRequestHeaders();
        httpHelper.baseUrlOverride = requestType;
        httpHelper.body = customParams;
        httpHelper.headers = requestHeaders;
        httpHelper.createWithFlag(weakTaskContext.get(), QuoteApi.class, true, 0);
        httpHelper.setCacheKey(isSaveCache(), getCacheRemarkName());
        int cacheType = getCacheType();
        // Cache type and the error-message flag are written to the callback controller only when
        // it exists after createWithFlag, so neither setting applies when it is null.
        RequestController config = httpHelper.callback;
        if (config != null) {
            config.cacheType = cacheType;
        }
        httpHelper.setShowDialog(isShowProgress);
        boolean showToast = this.isShowErrorMessage;
        config = httpHelper.callback;
        if (config != null) {
            config.showErrorMessage = showToast;
        }
        // onSuccess casts the raw reply to String and runs the subclass parser. A null result is
        // reported as failure with code "-1". A BaseBean updates trade status from its systime and
        // succeeds when code is "1" or success is true. Any other type succeeds with empty message
        // and code. An exception from parsing or the callbacks is only logged when LogUtils.DEBUG
        // is set, and nothing else is reported.
        httpHelper.observe(new HttpCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        String t = (String) o;
                        try {
                            T parser = parser(t);
                            if (parser == null) {
                                onCommonExecute(false, null,
                                        "数据请求失败，请稍后再试", "" + -1);
                            } else if (parser instanceof BaseBean) {
                                BaseBean commonBean = (BaseBean) (parser);
                                StockUtils2.updateTradeStatus(weakTaskContext.get(), commonBean.systime);
                                onCommonExecute("1".equals(commonBean.code) || commonBean.success, parser,
                                        commonBean.msg, commonBean.code);
    
                            } else {
                                onCommonExecute(true, parser, "", "");
                            }
                        } catch (Exception e) {
                            if (LogUtils.DEBUG) {
                                LogUtils.d("JHttpManager", e.toString());
                            }
                        }
                    }
    
                    @Override
                    public void onFailure(String code, String msg) {
                        // Failures pass an empty code, a fixed user message and the transport code
                        // as httpCode, then notify execStateListener with false.
                        onExecError("", "数据请求失败，请稍后再试","" + code);
                        if (execStateListener != null) {
                            execStateListener.onResult(false);
                        }
                    }
    
                    @Override
                    public void onComplete() {
                        // Completion also reports false to execStateListener, so the listener
                        // cannot tell completion from failure by this value.
                        if (execStateListener != null) {
                            execStateListener.onResult(false);
                        }
                    }
                }, httpHelper.service.getRaw(url)
                        .subscribeOn(Schedulers.io()));
    }

    @Override
    public void onExecError(String code, String msg, String httpCode) {
        // The empty view shows its error state only when error messages are enabled, the task is
        // not loading a further page, and an empty view is attached.
        if (isShowErrorMessage && !isTaskLoadMore && emptyView != null) {
            emptyView.showError();
        }

        // For httpCode "50001" the message is blanked before it reaches the fault hooks, so
        // overrides receive an empty message for that code.
        if ("50001".equals(httpCode)) {
            msg = "";
        }
        // All three hooks are called in this order with the same values; a subclass overrides
        // whichever signature it needs, and the others stay no-ops.
        onExecFault(msg);
        onExecFault(httpCode, msg);
        onExecFault(httpCode, code, msg);
    }

    public void onExecFault(String msg) {

    }

    public void onExecFault(String errorCode,String msg) {

    }

    public void onExecFault(String code,String errorCode,String msg) {

    }

}
