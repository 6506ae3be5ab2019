/*
 * RxJava consumer that hands a response bean to RequestHelper.checkBeanResult, together with a
 * NoticeInfoSaver built from the same bean and ReturnErrorLogger2.
 */
package app.util;

import com.jd.jt2.app.bean.InfoRedisResponseBean;

import io.reactivex.rxjava3.functions.Consumer;

public final class InfoRedisConsumer implements Consumer {
    public static final InfoRedisConsumer instance = new InfoRedisConsumer();

    @Override
    public void accept(Object o) {
        InfoRedisResponseBean responseBean = (InfoRedisResponseBean) o;
        RequestHelper.checkBeanResult(responseBean, new NoticeInfoSaver(responseBean), ReturnErrorLogger2.instance);
    }
}
