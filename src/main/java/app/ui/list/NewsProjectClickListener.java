/*
 * On click, opens a news project page in NoActionBarWebContainer with the owning adapter's
 * context. The URL is ApiUrls.newsProjectUrl with the project's funcCode and parentFuncCode added
 * as query parameters.
 */
package app.ui.list;

import android.view.View;

import app.config.ApiUrls;

import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.bean.NewsProjectBean;

public final class NewsProjectClickListener implements View.OnClickListener {
    public final ProjectNewsAdapter owner;
    public final NewsProjectBean project;
    public NewsProjectClickListener(ProjectNewsAdapter owner, NewsProjectBean project) {
        this.owner = owner;
        this.project = project;
    }

    @Override
    public final void onClick(View v) {
        NoActionBarWebContainer.openUrl(owner.context, ApiUrls.newsProjectUrl + "?funcCode=" + project.funcCode + "&parentFuncCode=" + project.parentFuncCode);
    }
}
