/*
 * Click listener that asks its host activity to load the channel again.
 */
package app.market.collapse;

import android.view.View;

/**
 * 重新加载按钮
 */
public class ReloadClickListener implements View.OnClickListener {

    public final TemplateActivity host;

    public ReloadClickListener(TemplateActivity activity) {
        this.host = activity;
    }

    @Override
    public void onClick(View v) {
        host.loadChannel();
    }
}
