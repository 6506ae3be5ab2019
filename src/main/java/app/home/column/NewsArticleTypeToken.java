/*
 * Supplies the Gson type used when SecondColumnPageTask converts rows to NewsArticleBean.
 */
package app.home.column;

import com.google.gson.reflect.TypeToken;
import com.jd.jt2.app.bean.NewsArticleBean;

public class NewsArticleTypeToken extends TypeToken<NewsArticleBean> {
    public NewsArticleTypeToken(HomeColumnPresenter presenter) {
    }
}
