/*
 * Calls loadChannelPage on a TemplatePageFragment when its empty view is tapped.
 */
package app.market.fundflow.ui;

import android.view.View;

public class RetryClickListener implements View.OnClickListener{
    public final TemplatePageFragment fragment;

    public RetryClickListener(TemplatePageFragment fragment){this.fragment = fragment;}

    @Override
    public void onClick(View v) {
        fragment.loadChannelPage();
    }
}
