/*
 * Click handler for one column-top item. On click it calls CommonUtils.jumpByActivityType with the
 * bean's info id and training type, and passes the adapter's context cast to Activity, so that
 * context must be an Activity.
 */
package app.ui.list;

import android.app.Activity;
import android.view.View;

import app.util.CommonUtils;

import com.jd.jt2.app.bean.VideoColumnTopBean;

public final class ColumnTopClickListener implements View.OnClickListener {
    public final NewsTopAdapter host;
    public final VideoColumnTopBean bean;

    public ColumnTopClickListener(NewsTopAdapter adapter, VideoColumnTopBean topBean) {
        this.host = adapter;
        this.bean = topBean;
    }

    @Override
    public final void onClick(View v) {
        CommonUtils.jumpByActivityType((Activity) host.context, bean.getInfoId(), bean.getTrainingType());
    }
}
