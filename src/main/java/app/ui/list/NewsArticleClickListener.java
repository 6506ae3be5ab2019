/*
 * Opens the right screen when a news article is tapped, choosing by infoType. Types "1" and "11"
 * open the news-info web page with the article id, type, a fixed funcCode and greyType. Type "10"
 * opens the detail page with only the id, "2" goes through jumpByActivityType, and "13" opens the
 * survey detail. Any other type does nothing.
 */
package app.ui.list;

import android.app.Activity;
import android.view.View;

import app.config.ApiUrls;
import app.util.CommonUtils;

import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.activities.questionnairesurvey.QuestionnaireSurveyDetailActivity;
import com.jd.jt2.app.bean.NewsArticleBean;

import java.util.Locale;
import java.util.Objects;

public final class NewsArticleClickListener implements View.OnClickListener {

    /**
     * The owner supplies the context used for every navigation below.
     */
    public final ArticleNewsAdapter owner;
    public final NewsArticleBean article;

    public NewsArticleClickListener(ArticleNewsAdapter articleNewsAdapter, NewsArticleBean newsArticleBean) {
        this.owner = articleNewsAdapter;
        this.article = newsArticleBean;
    }

    @Override
    public final void onClick(View view) {
        ArticleNewsAdapter owner = this.owner;
        NewsArticleBean article = this.article;

        // This throws before any navigation if the listener was built with a null adapter.
        Objects.requireNonNull(owner);
        if ("1".equals(article.infoType)) {
            // The format uses %s throughout, so a null infoId or greyType appears literally as
            // "null" in the URL.
            String url = String.format(Locale.CHINA, "%s?infoId=%s&infoType=1&funcCode=004001&greyType=%s", ApiUrls.NEWS_INFO_URL, article.infoId, article.greyType);
            NoActionBarWebContainer.openUrl(owner.context, url);
        } else if ("2".equals(article.infoType)) {
            // This cast requires the adapter's context to be an Activity; any other context throws
            // ClassCastException.
            CommonUtils.jumpByActivityType((Activity) owner.context, article.infoId, article.trainingType);
        } else if ("10".equals(article.infoType)) {
            String url = String.format(Locale.CHINA, "%s?infoId=%s", ApiUrls.NEWS_DETAIL_URL, article.infoId);
            NoActionBarWebContainer.openUrl(owner.context, url);
        } else if ("11".equals(article.infoType)) {
            String url = String.format(Locale.CHINA, "%s?infoId=%s&infoType=11&funcCode=004001&greyType=%s", ApiUrls.NEWS_INFO_URL, article.infoId, article.greyType);
            NoActionBarWebContainer.openUrl(owner.context, url);
        } else if ("13".equals(article.infoType)) {
            QuestionnaireSurveyDetailActivity.startSurveyDetail(owner.context, article.infoId);
        }
    }
}
