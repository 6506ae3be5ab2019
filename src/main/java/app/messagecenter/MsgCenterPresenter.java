/*
 * Issues the message-center network calls for a MsgCenterModel: loading a page of messages,
 * marking a message type read, and marking one article read. Each call builds a RequestModel with
 * its URL and parameters, runs it on the io scheduler and delivers the result on the Android main
 * thread. The list and article responses go to consumers that hand the data on to the view, while
 * the mark-read call subscribes with no handler. Every method does nothing while the model is
 * null.
 */
package app.messagecenter;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.ApiClient;

import com.jd.jt2.app.bean.MsgInfoResponseBean;
import com.jd.jt2.app.vu.messagecenter.MsgCenterModel;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public class MsgCenterPresenter extends BasePresenter<MsgCenterView, MsgCenterModel> {

    /**
     * Requests page pageNum of size pageSize for the given message type. The consumer carries
     * pageNum so the view receives the page number along with the list.
     */
    public void loadMessages(int pageNum, int pageSize, int messagetype) {//加载信息
        if (model != null) {
            MsgCenterModel msgCenterModel = model;
            Objects.requireNonNull(msgCenterModel);
            Class<MsgInfoResponseBean> clazz = MsgInfoResponseBean.class;
            String url = ApiUrls.MESSAGE_LIST;
            NetModel.RequestModel request = new NetModel.RequestModel()
                    .url(url)
                    .addParam("pageNum", pageNum)
                    .addParam("pageSize", pageSize)
                    .addParam("messageType", messagetype);

            // subscribeOn moves the request to the io scheduler and observeOn brings the result
            // back to the main thread, whatever their order in the chain. No error callback is
            // supplied, so a failure goes to RxJava's global error handler.
            StringHelper.queryWithMapper(clazz, ApiClient.INSTANCE, request, null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new MsgCenterResponseConsumer(msgCenterModel, pageNum), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        }
    }

    /**
     * The empty subscribe starts the request and ignores its result.
     */
    public void markRead(String messagetype) {
        if (model != null) {
            MsgCenterModel msgCenterModel = model;
            NetModel.RequestModel request = new NetModel.RequestModel()
                    .addParam("messageType",messagetype)
                    .url(ApiUrls.MESSAGE_READ);
            ApiClient.INSTANCE.requestJson(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe();
        }
    }

    /**
     * Unlike markRead, this parses the response as a MsgInfoResponseBean and hands it to
     * MsgCenterLoadConsumer, so the view gets the list the response contains.
     */
    public void markArticleRead(String articleId, String messageType, String messageId) {
        if (model != null) {
            MsgCenterModel msgCenterModel = model;
            Class<MsgInfoResponseBean> clazz = MsgInfoResponseBean.class;
            String url = ApiUrls.MESSAGE_ARTICLE_READ;
            NetModel.RequestModel request = new NetModel.RequestModel()
                    .url(url)
                    .addParam("articleId", articleId)
                    .addParam("messageId", messageId)
                    .addParam("messageType", messageType);

            StringHelper.queryWithMapper(clazz, ApiClient.INSTANCE, request, null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new MsgCenterLoadConsumer(msgCenterModel), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        }
    }
}
