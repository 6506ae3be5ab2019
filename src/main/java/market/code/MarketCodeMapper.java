/*
 * Maps a market and a security category to a short code string. It compares the inputs with the
 * getValue strings of ChartPeriods.Market and StockCategory, checking the market first and then
 * the category within that market.
 */
package market.code;

import app.chart.config.ChartPeriods.Market;
import app.stock.market.StockCategory;

/**
 * 描述:行情代码操作类
 */
public class MarketCodeMapper {

    // 按市场和证券类别返回对应的代码,无匹配时返回空串
    public static String resolveCode(String market,String category)
    {
        String code = "";
        // The constant is always on the left of equals, so a null market or category simply
        // matches nothing instead of throwing.
        if(Market.CN.getValue().equals(market))
        {
            // The CN branch accepts the most categories, seven in all; for example, CN with PLATE
            // gives sector.
            if(StockCategory.BASE.getValue().equals(category)){
                code = "csa";
            }
            else if(StockCategory.B.getValue().equals(category)){
                code = "csb";
            }
            else if(StockCategory.INDEX.getValue().equals(category)){
                code = "csindex";
            }
            else if(StockCategory.FUND.getValue().equals(category)){
                code = "csfund";
            }
            else if(StockCategory.DEBT.getValue().equals(category)){
                code = "csbond";
            }
            else if(StockCategory.DEBT_REVE.getValue().equals(category)){
                code = "csrep";
            }
            else if(StockCategory.PLATE.getValue().equals(category)){
                code = "sector";
            }
        }else if(Market.HK.getValue().equals(market)){
            // The HK branch knows only BASE and INDEX, so HK with FUND falls through to the empty
            // string.
            if(StockCategory.BASE.getValue().equals(category)){
                code = "hks";
            }
            else if(StockCategory.INDEX.getValue().equals(category)){
                code = "hkindex";
            }
        }else if(Market.US.getValue().equals(market)){
            // The US branch accepts BASE, INDEX and FUND; FUND here gives usetf rather than a fund
            // code like the CN one.
            if(StockCategory.BASE.getValue().equals(category)){
                code = "uss";
            }
            else if(StockCategory.INDEX.getValue().equals(category)){
                code = "usindex";
            }
            else if(StockCategory.FUND.getValue().equals(category)){
                code = "usetf";
            }
        }
        return code;
    }
}
