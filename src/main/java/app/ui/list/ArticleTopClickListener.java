/*
 * Opens a pinned news article in the web container without an action bar, building its detail URL
 * from the article's info id and the grey type given at construction.
 */
package app.ui.list;

import android.view.View;

import app.config.ApiUrls;

import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.bean.NewsArticleTopBean;

import java.util.Locale;

public final class ArticleTopClickListener implements View.OnClickListener {
    public final NewsTopAdapter2 adapter;
    public final NewsArticleTopBean articleTop;
    public final int greyType;

    public ArticleTopClickListener(final NewsTopAdapter2 adapter, final NewsArticleTopBean articleTop, final int greyType) {
        this.adapter = adapter;
        this.articleTop = articleTop;
        this.greyType = greyType;
    }

    @Override
    public final void onClick(final View v) {
        final NewsTopAdapter2 adapter = this.adapter;
        final NewsArticleTopBean articleTop = this.articleTop;
        final int greyType = this.greyType;
        // The query fixes infoType=1 and funcCode=004001; greyType is boxed to Integer so %s
        // prints it as a plain number, so greyType 1 gives greyType=1.
        NoActionBarWebContainer.openUrl(adapter.context,
                String.format(Locale.CHINA, "%s?infoId=%s&infoType=1&funcCode=004001&greyType=%s", ApiUrls.ARTICLE_DETAIL_URL,
                        articleTop.getInfoId(), Integer.valueOf(greyType)));
    }
}
