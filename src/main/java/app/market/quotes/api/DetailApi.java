/*
 * Declares the Retrofit endpoints behind a security's detail screens: rankings, minute and K-line
 * charts, capital flow, margin and block-trade data, fund net values, HK notices, articles and
 * adverts. Every path is relative, so the Retrofit instance that creates this interface supplies
 * the host. GET methods send arguments as query parameters and POST methods as form-encoded
 * fields, always under the annotation's key rather than the Java name, so getSceneArticleFlow
 * sends source as sceneKey and limit as pageSize. Minute and K-line endpoints decode into
 * ResponseBeanV2 wrapping KMinBean, and the rest use ResponseBean. No state is shared, so calls
 * may come in any order.
 */
package app.market.quotes.api;

import com.jd.jr.stock.core.bean.AdItemBean;
import com.jd.jr.stock.market.bean.MarketBlockTradeBean;
import com.jd.jr.stock.market.bean.MarketRankingListBean;
import com.jd.jr.stock.market.bean.MarketRzrqBean;
import com.jd.jr.stock.market.bean.NewsCommonResponseBean;
import com.jd.jr.stock.market.bean.SelfStockDzjyBean;
import com.jd.jr.stock.market.bean.SelfStockRzrqBean;
import com.jd.jr.stock.market.chart.bean.JjjzBean;
import com.jd.jr.stock.market.detail.bean.DetailTzxz;
import com.jd.jr.stock.market.detail.bean.DetailZj;
import com.jd.jr.stock.market.detail.bean.KMinBean;
import com.jd.jr.stock.market.detail.bean.QueryKLineBean;
import com.jd.jr.stock.market.detail.bean.QueryMinBean;
import com.jd.jr.stock.market.detail.bean.QueryMinDaysBean;
import com.jd.jr.stock.market.detail.bean.QueryQtBean;
import com.jd.jr.stock.market.detail.bean.QueryTradeDetailBean;
import com.jd.jr.stock.market.detail.bean.SecInfos;
import com.jd.jr.stock.market.detail.fund.bean.JjCfBean;
import com.jd.jr.stock.market.detail.fund.bean.JjFhBean;
import com.jd.jr.stock.market.detail.hk.bean.HKStockNoticeBean;
import com.ralrarix.stock.network.http.bean.ResponseBean;
import com.ralrarix.stock.network.http.bean.ResponseBeanV2;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 行情公共接口
 */
public interface DetailApi {

     /**
      * Queries the repojk/tzxz endpoint for one security identified by uCode. Retrofit drops a
      * query parameter whose value is null, so a null uCode reaches the server as the bare path
      * with no uCode key at all. The returned Observable is cold: no request leaves until
      * subscription, and each subscription sends its own request, so a caller that subscribes
      * twice hits the server twice. List-valued query parameters, as in getSecInfos, are repeated
      * once per element, e.g. uCodes=a&uCodes=b.
      */
     @GET("repojk/tzxz/query")
     Observable<ResponseBean<DetailTzxz>> getTzxzDetail(@Query("uCode") String uCode);


     /**
      * Queries the fundjk/jjfhinfo endpoint for one fund by uCode; getJjCf and getJjjz use the
      * same uCode key, and getJjjz also sends end as a long. The reply decodes into JjFhBean
      * inside ResponseBean, so a renamed server field has to be mirrored in that bean, not here.
      * postZjIndexForm posts to the same stockzj/index/query path that getZjIndex reads with GET,
      * yet decodes the reply as MarketRankingListBean rather than DetailZj.
      */
     @GET("fundjk/jjfhinfo/query")
     Observable<ResponseBean<JjFhBean>> getJjFh(@Query("uCode") String uCode);


     /**
      * 分时-多日
      */
     @GET("minute/day/query")
     Observable<ResponseBeanV2<KMinBean<QueryMinDaysBean>>> getMinuteDays(@Query("uCode") String uCode);


     /**
      * 获取个股排行
      */
     @GET("mktHs/index/secRank")
     Observable<ResponseBean<MarketRankingListBean>> getSecRank(
             @Query("type") int type,
             @Query("column") int column,
             @Query("order") int order,
             @Query("detailed") int detailed,
             @Query("startRow") int startRow,
             @Query("pageSize") int pageSize,
             @Query("palteCode") String palteCode
     );

     /**
      * 大宗交易
      */
     @GET("stockjy/blocktrade/query")
     Observable<ResponseBean<MarketBlockTradeBean>> getBlockTrade(
             @Query("date") String date,
             @Query("pageNum") int pageNum,
             @Query("pageSize") int pageSize
     );

     /**
      * 融资融券
      */
     @GET("stockjy/rzrq/query")
     Observable<ResponseBean<MarketRzrqBean>> getRzrq(
             @Query("date") String date,
             @Query("monthNum") int monthNum,
             @Query("pageNum") int pageNum,
             @Query("pageSize") int pageSize
     );

     /**
      * 分时-多日range
      */
     @GET("minute/day/range/query")
     Observable<ResponseBeanV2<KMinBean<QueryMinDaysBean>>> getMinuteDayRange(@Query("uCode") String uCode);


     /**
      * 基金-净值
      */
     @GET("fundjk/jjjz/query")
     Observable<ResponseBean<List<JjjzBean>>> getJjjz(@Query("uCode") String uCode, @Query("end") long end);


     /**
      * 个股-资讯
      */
     @POST("getSceneStockArticleFlowByKey")
     @FormUrlEncoded
     Observable<ResponseBean<NewsCommonResponseBean>> getSceneArticleFlow(
             @Field("sceneKey") int source,
             @Field("channelCode") String parent,
             @Field("stockCode") String stockCode,
             @Field("lastId") String last,
             @Field("pageSize") int limit
     );

     /**
      * 公司-港股公告
      */
     @GET("hkstock/info/notice/list")
     Observable<ResponseBean<List<HKStockNoticeBean.Item>>> getHkNoticeList(
             @Query("uCode") String uCode, @Query("p") int p, @Query("ps") int ps
     );


     /**
      * 融资融券详情
      */
     @GET("stockzj/rzrqdetail/query")
     Observable<ResponseBean<SelfStockRzrqBean>> getRzrqDetail(@Query("uCode") String uCodes);

        /**
         * SecInfos 实体
         */
     @GET("secInfos/query")
     Observable<ResponseBean<SecInfos>> getSecInfos(@Query("uCodes") List<String> uCodes);

     /**
      * 资金
      */
     @GET("stockzj/index/query")
     Observable<ResponseBean<DetailZj>> getZjIndex(@Query("uCode") String uCode);

     /**
      * 五档明细
      */
     @GET("dealinfo/mingxi/query")
     Observable<ResponseBean<QueryTradeDetailBean>> getTradeDetail(@Query("uCode") String uCode, @Query("id") String id, @Query("count") int count);

     /**
      * 资金
      */
@POST("stockzj/index/query")
@FormUrlEncoded
Observable<ResponseBean<MarketRankingListBean>> postZjIndexForm(@Field("uCode") String uCodes);

/**
 * 个股-大宗交易
 */
@GET("stockzj/dzjydetail/query")
Observable<ResponseBean<SelfStockDzjyBean>> getDzjyDetail(@Query("uCode") String ucode);


     /**
      * 分时
      */
     @GET("minute/range/query")
     Observable<ResponseBeanV2<KMinBean<QueryMinBean>>> getMinute(@Query("uCode") String uCode);

     /**
      * k线
      */
     @GET("kline/mk/query")
     Observable<ResponseBeanV2<KMinBean<QueryKLineBean>>> getKLineMk(
             @Query("uCode") String uniqueCode,
             @Query("type") int kLineType,
             @Query("count") int count,
             @Query("dateTime") String dateTime
     );

     /**
      * k线
      */
     @GET("kline/query")
     Observable<ResponseBeanV2<KMinBean<QueryKLineBean>>> getKLine(
             @Query("uCode") String uCode,
             @Query("fq") int fq,
             @Query("type") int kLineType,
             @Query("count") int count,
             @Query("date") String date
     );

     /**
      * 获取板块排行
      */
     @GET("mktHs/index/plateRank")
     Observable<ResponseBean<MarketRankingListBean>> getPlatePlateRank(
             @Query("type") int type,
             @Query("column") int column,
             @Query("order") int order,
             @Query("detailed") int detailed,
             @Query("startRow") int startRow,
             @Query("pageSize") int pageSize
     );

     /**
      * qt
      */
     @GET("qt/query")
     Observable<ResponseBean<QueryQtBean>> getQt(@Query("uCode") String uCode);

     /**
      * 基金-拆分
      */
     @GET("fundjk/jjcfinfo/query")
     Observable<ResponseBean<JjCfBean>> getJjCf(@Query("uCode") String uCode);

     /**
      * 广告
      */
@POST("getAdvert")
@FormUrlEncoded
Observable<ResponseBean<List<AdItemBean>>> getAdverts(@Field("channelType") String channelType);

     /**
      * 分时
      */
     @GET("minute/query")
     Observable<ResponseBeanV2<KMinBean<QueryMinBean>>> getMinuteQuery(@Query("uCode") String uCode);
}
