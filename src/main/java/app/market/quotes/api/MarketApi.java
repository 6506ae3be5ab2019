/*
 * Retrofit GET endpoints for market overview screens: hot stocks, activity rankings, fund rankings
 * and their configuration, fund market lists, trade history and the Hong Kong header graph. Each
 * call returns an Observable and sends its arguments as query parameters under the annotation's
 * key. Three endpoints unwrap through ResponseBean, while the fund and hot-stock ones decode
 * straight into their own beans, so no common status wrapper applies to them.
 */
package app.market.quotes.api;

import com.jd.jr.stock.market.bean.HSHKBean;
import com.jd.jr.stock.market.bean.HSHKHeadBean;
import com.jd.jr.stock.market.bean.Stock24HotStockBean;
import com.jd.jr.stock.market.bean.StockTradeDataBean;
import com.jd.jr.stock.market.quotes.bean.FundHeadSelectDataBean;
import com.jd.jr.stock.market.quotes.bean.FundRankBean;
import com.jd.jr.stock.market.quotes.bean.JdExpertDataBean;
import com.jd.jr.stock.market.quotes.bean.NewFundCategoryListBean;
import com.jd.jr.stock.market.quotes.bean.NewFundMarketListBean;
import com.ralrarix.stock.network.http.bean.ResponseBean;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * getExpertRankingConfig and getFundHeadSelectConfig hit the same
 * fund_ranking/getFundRankingConfig path and differ only in the bean the reply decodes into, so a
 * change to that server response touches both JdExpertDataBean and FundHeadSelectDataBean.
 */
public interface MarketApi {

    /**
     * 获取热门股票
     */
    @GET("stock/24h/hot")
    Observable<Stock24HotStockBean> getStock24HotStock(@Query("size") int size);

    /**
     * 当天个股活跃度排行
     */
    @GET("marketExch/topTenActive")
    Observable<ResponseBean<List<HSHKBean.DataBean>>> getTopTenActive(@Query("marketType") String marketType);

    /**
     * 基金排行榜
     */
    @GET("fund_ranking/getFundList")
    Observable<FundRankBean> getFundList(@Query("rankType") String rankType, @Query("fundType") String fundType, @Query("timeType") String timeType);

    /**
     * 基金类型配置
     */
    @GET("fund_market/getFundTypeConfig")
    Observable<NewFundCategoryListBean> getFundTypeConfig();

    /**
     * 相关类型
     */
    @GET("fund_ranking/getFundRankingConfig")
    Observable<JdExpertDataBean> getExpertRankingConfig();

    /**
     * 历史成交
     */
    @GET("marketExch/historyStock")
    Observable<ResponseBean<StockTradeDataBean.Data>> getHistoryStock(
            @Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
            @Query("uniqueCode") String uniqueCode, @Query("marketType") String marketType
    );

    /**
     * 基金行情列表
     */
    @GET("fund_market/getFundTypeList")
    Observable<NewFundMarketListBean> getFundTypeList(
            @Query("catId") String catId, @Query("showField") String showField,
            @Query("pageNo") int pageNo, @Query("pageSize") int pageSize
    );


    /**
     * 基金筛选与排序分类配置
     */
    @GET("fund_ranking/getFundRankingConfig")
    Observable<FundHeadSelectDataBean> getFundHeadSelectConfig();

    /**
     * 港股图详情
     */
    @GET("marketExch/graph")
    Observable<ResponseBean<HSHKHeadBean.Data>> getHkHeadGraph(@Query("marketType") String marketType);

}
