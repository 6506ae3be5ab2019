/*
 * Click handler that opens the news project page for one NewsProjectBean in a web container
 * without an action bar.
 */
package app.ui.adapter;

import android.view.View;

import app.config.ApiUrls;

import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.bean.NewsProjectBean;

public final class NewsProjectClickListener implements View.OnClickListener {
    public final NewsProjectPagerAdapter host;
    public final NewsProjectBean project;

    @Override
    public final void onClick(View view) {
        NewsProjectPagerAdapter adapter = this.host;
        NewsProjectBean bean = this.project;
        // Example: funcCode A1 and parentFuncCode P1 give
        // newsProjectUrl?funcCode=A1&parentFuncCode=P1; the values are appended without encoding.
        NoActionBarWebContainer.openUrl(adapter.context,
                ApiUrls.newsProjectUrl + "?funcCode=" + bean.funcCode + "&parentFuncCode=" + bean.parentFuncCode);
    }

    public NewsProjectClickListener(NewsProjectPagerAdapter host, NewsProjectBean project) {
        this.host = host;
        this.project = project;
    }
}
