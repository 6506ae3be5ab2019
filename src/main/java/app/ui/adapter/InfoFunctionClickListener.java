/*
 * Opens the screen for one info function, choosing it by the adapter's channelType as read at
 * click time.
 */
package app.ui.adapter;

import android.view.View;

import app.util.CommonUtils;
import app.util.StringListHolder;

import com.jd.jt2.app.activities.HomeInfoFunctionActivity;
import com.jd.jt2.app.activities.VideoInfoFunctionActivity;
import com.jd.jt2.app.bean.InfoFunctionBean;

/**
 * 资讯功能适配器监听
 */
public final class InfoFunctionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        InfoFunctionAdapter adapter = this.adapter;
        InfoFunctionBean function = this.function;
        // An empty channelType opens the home function screen with StringListHolder.items; "video"
        // opens the video screen; any other value does nothing on tap.
        if (CommonUtils.isEmptyStr(adapter.channelType)) {
            HomeInfoFunctionActivity.launchWithInfo(adapter.context,
                    function.getFuncCode(), StringListHolder.items, function.getFuncName());
        } else if ("video".equals(adapter.channelType)) {
            VideoInfoFunctionActivity.launch(adapter.context, function.getFuncCode(),
                    function.getFuncName());
        }
    }

    public InfoFunctionClickListener(InfoFunctionAdapter adapter1, InfoFunctionBean function1) {
        this.adapter = adapter1;
        this.function = function1;
    }

    public final InfoFunctionAdapter adapter;

    public final InfoFunctionBean function;
}
