/*
 * Base for a network request task: subclasses supply the request, server address, parser class and
 * error handling, while this class supplies shared setup, result dispatch, parsing and URL
 * building. Construction stores the context weakly, decides whether progress applies, and seeds a
 * per-page counter in the static progressMap. On a result, onCommonExecute notifies the state
 * listener, hides the empty view on success, then calls onExecSuccess or onExecError unless cache
 * type 2 suppresses them. getUrl prefers a full URL from getFullServerUrl, else builds scheme,
 * host and path.
 */
package app.net.task;

import android.app.Activity;
import android.content.Context;

import app.stock.market.AppConfig;
import app.prefs.StockUtils2;
import app.util2.AppUtils;
import app.ui.widget.EmptyView;

import app.quote.cache.QuoteCache;
import app.network.config.AppConstants;
import app.callback.BooleanCallback;
import app.request.UploadFile;

import app.net.StringHelper;

import com.google.gson.Gson;
import com.jd.jr.stock.frame.R;
import com.ralrarix.stock.network.httpgps.bean.BaseBean;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseTask<T> {
    /**
     * 是否控制进度条
     */
    public boolean isShowProgress = false;
    /**
     * 请求失败提示
     */
    public boolean isShowErrorMessage = false;
    /**
     * 当前任务执行的页面
     */
    public WeakReference<Context> weakTaskContext;
    /**
     * 存放各页面的进度计数
     */
    public static Map<String, Integer> progressMap = Collections.synchronizedMap(new LinkedHashMap<String, Integer>());

    /**
     * Hidden on a successful result in onCommonExecute; while null there is nothing to hide.
     */
    public EmptyView emptyView;
    /**
     * Set only in init, and only for a valid context; it names this task's page in progressMap.
     */
    private String simpleClassName;

    /**
     * 是否是加载更多
     */
    public boolean isTaskLoadMore;
    /**
     * Receives false at the start of every onCommonExecute, before any other handling.
     */
    public BooleanCallback execStateListener;

    /**
     * 当前任务执行的页面
     */
    public BaseTask(Context context) {
        // Progress and error messages both default on, though progress still ends up off for a
        // non-Activity context.
        init(context, true, true);
    }

    /**
     * 是否控制进度条
     */
    public BaseTask(Context context, boolean isShowProgress) {
        init(context, isShowProgress, true);
    }

    /**
     * @param isShowProgress 是否控制进度条
     * @param isShowErrorMessage 请求失败提示
     */
    public BaseTask(Context context, boolean isShowProgress,boolean isShowErrorMessage) {
        init(context, isShowProgress, isShowErrorMessage);
    }


    public void init(Context context, boolean isShowProgress,boolean isShowErrorMessage) {
        // 获得Context
        this.weakTaskContext = new WeakReference<Context>(context);
        // For an invalid context only the weak reference is set; both flags stay false and
        // simpleClassName stays null.
        if(!AppUtils.isContextValid(context)) {
            return;
        }
        // Progress needs an Activity, so passing true with an Application context still yields
        // false.
        this.isShowProgress = isShowProgress
                && (context instanceof Activity);// 仅对Activity执行进度条
        this.isShowErrorMessage = isShowErrorMessage;

        // Pages are keyed by simple class name, so every page of the same class shares one counter
        // in the static progressMap.
        simpleClassName = context.getClass().getSimpleName();
        // A counter is seeded at 0 only when absent, so creating more tasks for a page never
        // resets its count.
        if (progressMap.get(simpleClassName) == null) {
            progressMap.put(simpleClassName, 0);
        }
    }

    /**
     * 任务执行结果统一处理
     */
    public void onCommonExecute(boolean isSucceed, T result, String code, String msg) {
        // Called with false for every result, success or failure.
        if (null != execStateListener) {
            execStateListener.onResult(false);
        }
        // 隐藏EmptyView
        if (isSucceed && null != emptyView) {
            emptyView.hide();
        }

        // 缓存类型为2时不再回调
        if(isSaveCache() && getCacheType() == 2){
            // With caching on and cache type 2, neither onExecSuccess nor onExecError runs, though
            // the listener and empty view were already handled above.
            return ;
        }

        if (isSucceed) {
            onExecSuccess(result);
        } else {
            // 提示错误信息
            if (weakTaskContext.get() != null) {
                // A BaseBean result supplies its own title; any other result gets the common
                // confirm string from resources.
                String title;
                if (result instanceof BaseBean) {
                    title = ((BaseBean) result).title;
                } else {
                    title = weakTaskContext.get().getResources().getString(R.string.common_dialog_confirm);
                }

                onExecError(title, code, msg);
            } else {
                // With the context gone, resources cannot be read, so the title is an empty
                // string.
                onExecError("", code, msg);
            }
        }
    }


    /**
     * 执行请求，子类实现
     */
    public abstract void exec(boolean isLoadMore);

    /**
     * 执行成功，子类实现
     */
    public void onExecSuccess(Object result) {
    }

    /**
     * 获得请求参数，子类实现
     */
    public abstract Object getRequest();

    /**
     * 获得服务器地址
     */
    public abstract String getServerUrl();

    /**
     * 接口类型
     */
    public abstract String getRequestType();

    /**
     * 获得返回bean解析，子类实现
     */
    public abstract Class<T> getParserClass();


    /**
     * 获取接口刷新时间间隔
     */
    public long getRefreshInterval() {
        return 0;
    }

    /**
     * 是否在进度条控制中统一控制消失
     */
    public boolean isProgressUniformControl() {
        return true;
    }

    /**
     * 设置Empty布局
     */
    public void setEmptyView(EmptyView emptyView) {
        // isTaskLoadMore is reset to false here.
        setEmptyView(emptyView, false);
    }

    /**
     * 设置Empty布局
     */
    public void setEmptyView(EmptyView emptyView, boolean isTaskLoadMore) {
        this.emptyView = emptyView;
        this.isTaskLoadMore = isTaskLoadMore;
    }

    public void setOnTaskExecStateListener(BooleanCallback listener) {
        this.execStateListener = listener;
    }

    /**
     * Response 解析
     */
    public T parser(String result) {
        T bean = null;
        Class<T> clz = getParserClass();
        // A null parser class or empty response yields null without parsing.
        if (clz == null || StockUtils2.isEmptyString(result)) {
            return null;
        }
        try {
            // For a String parser class the raw body is returned unparsed; a task whose
            // getParserClass returns String.class gets the text as is.
            if ("java.lang.String".equals(clz.getName())) {
                bean = (T) result;
            } else {
                bean = new Gson().fromJson(result, clz);
            }
        } catch (Exception e) {
            // Parse failures are swallowed: bean stays null, and the trace prints only in debug
            // builds.
            if (AppConfig.isDebug) {
                e.printStackTrace();
            }
        }
        return bean;
    }

    /**
     * 任务是否可以取消
     */
    public boolean execCancel(boolean mayInterruptIfRunning) {
        return true;
    }

    /**
     * 错误处理
     */
    public abstract void onExecError(String title, String code, String msg);

    /**
     * 是否缓存数据
     */
    public boolean isSaveCache() {
        return false;
    }

    /**
     * Compared with 2 in onCommonExecute; the base value 0 never suppresses callbacks.
     */
    public int getCacheType() {
        return 0;
    }

    public String getCacheRemarkName() {
        return "";
    }

    /**
     * 是否强制使用https
     */
    public abstract boolean isForceHttps();

    public Map<String, String> getRequestHeaders() {
        // A new empty map on each call, initial capacity 16, so callers may add to it freely.
        return new HashMap<String, String>(16);
    }

    public Map<String, UploadFile> getUploadFileMap() {
        return new HashMap<String, UploadFile>(16);
    }

    /**
     * 获取不同业务线的IP+接口
     */
    public String getUrl(String func) {
        StringBuilder url = new StringBuilder();
        // A non-empty full URL skips all scheme and host logic.
        if (!StockUtils2.isEmptyString(getFullServerUrl())) {//直接传入的全地址，则直接返回
            return getFullServerUrl();
        }

        if (AppConfig.useHttps || isForceHttps()) {
            url.append(app.config.ApiUrls.baseUrl.startsWith("http://") ? "http://" : "https://");
        } else {
            url.append("http://");
        }
        String ip ;
        if (AppConfig.isDebug) {
            ip = AppConstants.getHost(0);
            if(!"api.host.example".equals(ip)){// 非默认地址不做解析，直接拼接
                StringHelper.appendAllThree(url, ip, "/", func);
                return url.toString();
            }
        } else {
            // In release builds the default placeholder is used unless the app.baseUrl system
            // property is set, in which case host 0 is used.
            ip = System.getProperty("app.baseUrl") == null ? "api.host.example" : AppConstants.getHost(0);
        }
        String host = QuoteCache.getInstance().resolveHost(ip);

        // The resolved host from QuoteCache wins; an empty resolution falls back to the unresolved
        // host.
        StringHelper.appendAllThree(url, StockUtils2.isEmptyString(host) ? ip : host, "/", func);

        return url.toString();
    }

    /**
     * 获取实际访问的URL，不为空时直接使用
     */
    public String getFullServerUrl() {
        return "";
    }
}
