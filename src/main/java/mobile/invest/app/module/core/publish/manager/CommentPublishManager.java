/*
 * Sends a comment or a reply to the community server as a Retrofit form POST and passes the
 * outcome on to the caller's OnPublishCallback. Each publish call builds a new HttpRequest, binds
 * it to PublishService with server type 2, and subscribes an HttpCallback to the Observable that
 * PublishService.publish returns. Each of the three HttpCallback outcomes forwards to the matching
 * callback method. The only shared state is the eagerly created INSTANCE.
 */
package mobile.invest.app.module.core.publish.manager;

import android.content.Context;

import com.jd.jr.stock.core.newcommunity.bean.PublishBean;
import com.ralrarix.stock.network.http.bean.ResponseBean;

import app.network.http.HttpRequest;
import io.reactivex.Observable;
import jhttp.callback.HttpCallback;
import mobile.invest.app.module.core.listener.OnPublishCallback;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Publishes comments on community content and replies to comments (community server, type 2).
 */
public class CommentPublishManager {
    private static final CommentPublishManager INSTANCE = new CommentPublishManager();

    /** The community server's publish call. */
    public interface PublishService {
        @FormUrlEncoded
        @POST("publishComment")
        Observable<ResponseBean<PublishBean>> publish(@Field("contentId") String contentId,
                                                      @Field("content") String content,
                                                      @Field("replyId") String replyId,
                                                      @Field("parentId") String parentId,
                                                      @Field("replyPin") String replyPin,
                                                      @Field("userPin") String userPin);
    }

    public static CommentPublishManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sends the comment; replyId/parentId name the comment answered and replyPin/userPin its
     * author and the user ("" for a comment on the content itself).
     */
    public void publish(Context context, String contentId, String content, String replyId, String parentId,
                        String replyPin, String userPin, final OnPublishCallback callback) {
        HttpRequest<PublishService> request = new HttpRequest<>();
        // This call must come before request.service is read in the observe call below, because
        // the Observable is built from that service.
        request.createWithType(context, PublishService.class, 2);
        request.observe(new HttpCallback<Object>() {
            @Override
            public void onFailure(String errCode, String errMsg) {
                // The callback may be null, in which case every outcome is dropped; errCode is
                // never passed on, only errMsg.
                if (callback != null) callback.onFail(errMsg);
            }

            @Override
            public void onComplete() {
                if (callback != null) callback.onComplete();
            }

            @Override
            public void onSuccess(Object data) {
                if (callback != null) callback.onSuccess(data);
            }
        }, request.service.publish(contentId, content, replyId, parentId, replyPin, userPin));
    }
}
