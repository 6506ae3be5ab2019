/*
 * Builds the home banner request and sends it through StringHelper.queryWithMapper on
 * NetworkClient.INSTANCE. Blocking on the first result lets the test check both the parsed bean
 * and what the StandIn server received.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.app.bean.AppBannerResponseBean;
import com.jd.jt2.lib.model.NetModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.ApiUrls;
import app.net.StringHelper;
import standin.StandIn;
import standin.StandInServer;

/** The main stack: the home banner request as HomeNewsFragment makes it, answered by the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkClientStandInTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @Test
    public void bannerRequestReachesTheStandInAndParsesIntoTheBean() {
        NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.HOME_BANNER_URL).addParam("dataType", "1")
                .addParam("funcCode", "001999");

        // blockingFirst waits on the test thread for the first mapped result and throws if the
        // stream ends in an error.
        AppBannerResponseBean bean = (AppBannerResponseBean) StringHelper.queryWithMapper(AppBannerResponseBean.class,
                NetworkClient.INSTANCE, requestModel, null).blockingFirst();

        assertTrue(NetworkClient.isBeanSuccess(bean));
        assertEquals("Banner one", bean.getData().get(0).getTitle());
        StandInServer.Received received = StandIn.received("/customer/app/homebanner");
        // The parameters travel as a POST with a JSON body, not in the url, which is why they are
        // read back from received.body.
        assertEquals("POST", received.method);
        JSONObject sent = JSON.parseObject(received.body);
        assertEquals("1", sent.getString("dataType"));
        assertEquals("001999", sent.getString("funcCode"));
    }
}
