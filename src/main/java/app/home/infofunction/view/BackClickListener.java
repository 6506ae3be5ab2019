/*
 * Closes the screen: clicking the view it is attached to finishes the activity held by the given
 * layout.
 */
package app.home.infofunction.view;

import android.view.View;

/**
 * 返回按钮监听
 */
public final class BackClickListener implements View.OnClickListener {

    public final InfoFunctionLayout view;

    @Override
    public final void onClick(View it) {
        view.activity.finish();
    }

    public BackClickListener(InfoFunctionLayout view) {
        this.view = view;
    }

}
