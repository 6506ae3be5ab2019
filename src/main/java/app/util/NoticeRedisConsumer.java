/*
 * RxJava consumer that hands a response bean to RequestHelper.checkBeanResult, together with a
 * NoticeSyncRunnable built from the same bean and ReturnErrorLogger2.
 */
package app.util;

import com.jd.jt2.app.bean.NoticeRedisResponseBean;

import io.reactivex.rxjava3.functions.Consumer;

public final class NoticeRedisConsumer implements Consumer {
    public static final NoticeRedisConsumer instance = new NoticeRedisConsumer();

    @Override
    public void accept(Object o) {
        NoticeRedisResponseBean responseBean = (NoticeRedisResponseBean) o;
        RequestHelper.checkBeanResult(responseBean, new NoticeSyncRunnable(responseBean), ReturnErrorLogger2.instance);
    }
}
