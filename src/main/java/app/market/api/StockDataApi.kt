/*
 * Declares Retrofit endpoints for stock, bond and fund data, each returning an RxJava Observable
 * of ResponseBean around a typed bean, so callers choose a scheduler and subscribe themselves.
 * Most calls are GET with query parameters. Paths under the hkstock prefix mirror their
 * counterparts without it, with the same parameters and result types, which lets one caller switch
 * endpoints by market and keep its parsing. Paths are relative and resolve against the base URL of
 * the Retrofit instance that builds this interface.
 */
package app.market.api

import com.jd.jr.stock.market.bean.BonusShareMarketDataBean
import com.jd.jr.stock.market.bean.DebtBasicInfoBean
import com.jd.jr.stock.market.bean.DragonTigerDetailBean
import com.jd.jr.stock.market.bean.DragonTigerMarketDataBean
import com.jd.jr.stock.market.bean.DragonTigerTradeDayBean
import com.jd.jr.stock.market.bean.FinanceBean
import com.jd.jr.stock.market.bean.FundBasicInfoBean
import com.jd.jr.stock.market.bean.HSBasicInfoBean
import com.jd.jr.stock.market.bean.NoTradableMarketDataBean
import com.jd.jr.stock.market.bean.QuotationsBaseBean
import com.ralrarix.stock.network.http.bean.ResponseBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface StockDataApi {
    /**
     * Year travels as a String in the yearNum parameter, so callers format it before the call; the
     * result type is FinanceBean, shared with the HK summary below.
     */
    @GET("stockcw/index/query")
    fun getFinanceSummary(@Query("uCode") code: String,
                          @Query("yearNum") year: String
    ): Observable<ResponseBean<FinanceBean>>

    /**
     * Same parameters and FinanceBean as getFinanceSummary; only the path prefix differs.
     */
    @GET("hkstockcw/index/query")
    fun getHkFinanceSummary(@Query("uCode") code: String,
                            @Query("yearNum") year: String
    ): Observable<ResponseBean<FinanceBean>>

    /**
     * FinancialProfitFragment calls this for Market.CN codes with selectedYearType and
     * selectedReportType converted by toString(). The Kotlin parameter is named date, but the
     * query key sent is dateType.
     */
    @GET("stockcw/finbalance/query")
    fun getFinanceBalance(@Query("uCode") code: String,
                          @Query("year") year: String,
                          @Query("dateType") date: String
    ): Observable<ResponseBean<QuotationsBaseBean>>

    /**
     * Takes only uCode and returns HSBasicInfoBean, the same type as getHkBasicInfo.
     */
    @GET("stockjk/index/query")
    fun getBasicInfo(
            @Query("uCode") uCode: String
    ): Observable<ResponseBean<HSBasicInfoBean>>

    @POST("bondjk/index/query")
    @FormUrlEncoded
    fun getDebtBasicInfo(
            @Field("uCode") uCode: String
    ): Observable<ResponseBean<DebtBasicInfoBean>>

    /**
     * Same form-encoded POST shape as getDebtBasicInfo, returning FundBasicInfoBean.
     */
    @POST("fundjk/index/query")
    @FormUrlEncoded
    fun getFundBasicInfo(
            @Field("uCode") uCode: String
    ): Observable<ResponseBean<FundBasicInfoBean>>

    /**
     * HK counterpart of getBasicInfo with the identical single-parameter query.
     */
    @GET("hkstockjk/index/query")
    fun getHkBasicInfo(
            @Query("uCode") uCode: String
    ): Observable<ResponseBean<HSBasicInfoBean>>

    /**
     * The profit, balance, cash flow and index calls all take uCode, year and dateType as strings
     * and return the generic QuotationsBaseBean, so one response handler can serve each of them.
     */
    @GET("stockcw/finprofit/query")
    fun getFinanceProfit(
            @Query("uCode") uCode: String, @Query("year") year: String, @Query("dateType") date: String
    ): Observable<ResponseBean<QuotationsBaseBean>>

    /**
     * FinancialProfitFragment calls this for Market.HK codes. Its parameters mirror
     * getFinanceBalance, but the fragment routes the result through BalanceResultCallback rather
     * than BalanceCallback.
     */
    @GET("hkstockcw/finbalance/query")
    fun getHkFinanceBalance(@Query("uCode") code: String,
                          @Query("year") year: String,
                          @Query("dateType") date: String
    ): Observable<ResponseBean<QuotationsBaseBean>>


    /**
     * HK profit statement, with the same three query parameters as getFinanceProfit.
     */
    @GET("hkstockcw/finprofit/query")
    fun getHkFinanceProfit(
            @Query("uCode") uCode: String, @Query("year") year: String, @Query("dateType") date: String
    ): Observable<ResponseBean<QuotationsBaseBean>>

    /**
     * Declared on one line, but it follows the same uCode, year and dateType contract as the other
     * statement queries.
     */
    @GET("stockcw/fincashflow/query")
    fun getCashFlow(@Query("uCode") uCode: String, @Query("year") year: String, @Query("dateType") date: String): Observable<ResponseBean<QuotationsBaseBean>>

    /**
     * Index query paired with getHkFinanceIndex, which differs only in its path.
     */
    @GET("stockcw/finindex/query")
    fun getFinanceIndex(@Query("uCode") uCode: String, @Query("year") year: String, @Query("dateType") date: String): Observable<ResponseBean<QuotationsBaseBean>>

    /**
     * HK index query with the same parameters and QuotationsBaseBean result.
     */
    @GET("hkstockcw/finindex/query")
    fun getHkFinanceIndex(@Query("uCode") uCode: String, @Query("year") year: String, @Query("dateType") date: String): Observable<ResponseBean<QuotationsBaseBean>>

    /**
     * HK cash flow query; as with every statement call here, the year and dateType values must
     * already be strings.
     */
    @GET("hkstockcw/fincashflow/query")
    fun getHkCashFlow(@Query("uCode") uCode: String, @Query("year") year: String, @Query("dateType") date: String): Observable<ResponseBean<QuotationsBaseBean>>

    /**
     * 公司简况
     */
    @GET("stockjk/compinfo/query")
    fun getCompanyInfo(
            @Query("uCode") uCode: String
    ): Observable<ResponseBean<QuotationsBaseBean>>

    /**
     * 公司简况
     */
    @GET("hkstockjk/compinfo/query")
    fun getHkCompanyInfo(
            @Query("uCode") uCode: String
    ): Observable<ResponseBean<QuotationsBaseBean>>


    /**
     * 主营构成
     */
    @GET("stockjk/zygcinfo/query")
    fun getMainBusinessInfo(
            @Query("uCode") uCode: String
    ): Observable<ResponseBean<QuotationsBaseBean>>

    /**
     * 分红送配
     */
    @GET("stockjk/fhspinfo/query")
    fun getBonusShareInfo(
            @Query("uCode") uCode: String
    ): Observable<ResponseBean<QuotationsBaseBean>>

    /**
     * 分红送配
     */
    @GET("hkstockjk/fhspinfo/query")
    fun getHkBonusShareInfo(
            @Query("uCode") uCode: String
    ): Observable<ResponseBean<QuotationsBaseBean>>

    /**
     * 股本股东
     */
    @GET("stockjk/gbgdinfo/query")
    fun getShareholderInfo(
            @Query("uCode") uCode: String
    ): Observable<ResponseBean<QuotationsBaseBean>>

    /**
     * 限售解禁
     */
    @GET("stockjk/xsjjinfo/query")
    fun getRestrictedShareInfo(
            @Query("uCode") uCode: String
    ): Observable<ResponseBean<QuotationsBaseBean>>

    /**
     * 高管介绍
     */
    @GET("stockjk/compmanager/query")
    fun getCompanyManager(
            @Query("uCode") uCode: String
    ): Observable<ResponseBean<QuotationsBaseBean>>

    /**
     * 高管介绍
     */
    @GET("hkstockjk/compmanager/query")
    fun getHkCompanyManager(
            @Query("uCode") uCode: String
    ): Observable<ResponseBean<QuotationsBaseBean>>


    /**
     * 主要股东
     */
    @GET("hkstockjk/zygdinfo/query")
    fun getHkMajorShareholderInfo(
            @Query("uCode") uCode: String
    ): Observable<ResponseBean<QuotationsBaseBean>>

    /**
     * 基金概况
     */
    @GET("fundjk/jjgkinfo/query")
    fun getFundOverview(
            @Query("uCode") uCode: String
    ): Observable<ResponseBean<QuotationsBaseBean>>

    /**
     * 龙虎榜-交易日接口
     *
     * @param market     市场
     * @param type       类型
     * @param date       日期
     * @param days       查几个有效交易日
     */
    @GET("stockjy/tradeday/query")
    fun getDragonTigerTradeDay(@Query("market") market: String,
                               @Query("type") type: String,
                               @Query("date") time: String,
                               @Query("days") days: Int,
    ): Observable<ResponseBean<DragonTigerTradeDayBean>>

    /**
     * 行情看板-龙虎榜列表接口
     *
     * @param tradeDate 日期
     */
    @GET("stockjy/trade/query")
    fun getDragonTigerMarketData(@Query("date") tradeDate: String
    ): Observable<ResponseBean<DragonTigerMarketDataBean>>

    /**
     * 行情看板-龙虎榜个股龙虎榜接口
     *
     * @param code 代码
     */
    @GET("stockzj/lhbdetail/query")
    fun getDragonTigerDetail(@Query("uCode") code: String,
                             @Query("date") tradeDate: String
    ): Observable<ResponseBean<DragonTigerDetailBean>>

    /**
     * 行情看板-分红送配
     *
     * @param endDate  日期
     * @param monthNum 月份的数量
     * @param pageNum  页码
     * @param pageSize 每页条目数
     */
    @GET("stockjy/fhsp/query")
    fun getBonusShareMarketData(@Query("date") endDate: String,
                                @Query("monthNum") monthNum: Int,
                                @Query("pageNum") pageNum: Int,
                                @Query("pageSize") pageSize: Int
    ): Observable<ResponseBean<BonusShareMarketDataBean>>

    /**
     * 行情看板-限售解禁
     *
     * @param endDate  日期
     * @param days     天数
     * @param pageNum  页码
     * @param pageSize 每页条目数
     */
    @GET("stockjy/xsjj/query")
    fun getNoTradableMarketData(@Query("date") endDate: String,
                                @Query("days") days: Int,
                                @Query("pageNum") pageNum: Int,
                                @Query("pageSize") pageSize: Int):
            Observable<ResponseBean<NoTradableMarketDataBean>>
}
