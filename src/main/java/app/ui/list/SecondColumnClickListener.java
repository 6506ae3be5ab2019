/*
 * Sends a click on a column entry to a screen chosen first by the type string and then by the
 * owning adapter's columnName. "homeVideo" opens MoreVideoActivity and logs an event, and
 * "homeSpecials" opens TopicListActivity. Otherwise "home" and "video" columns open a function
 * screen for the column's funcCode and funcName.
 */
package app.ui.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.net.StringHelper;
import app.util.BuriedPointLogger;

import com.jd.jt2.app.activities.HomeInfoFunctionActivity;
import com.jd.jt2.app.activities.MoreVideoActivity;
import com.jd.jt2.app.activities.TopicListActivity;
import com.jd.jt2.app.activities.VideoInfoFunctionActivity;
import com.jd.jt2.app.bean.SecondColumnBean;

import java.util.ArrayList;

public final class SecondColumnClickListener implements View.OnClickListener {
    public final SecondColumnAdapter owner;
    public final String type;
    public final SecondColumnBean column;
    public SecondColumnClickListener(SecondColumnAdapter owner, String type, SecondColumnBean column) {
        this.owner = owner;
        this.type = type;
        this.column = column;
    }

    @Override
    public final void onClick(View v) {
        if ("homeVideo".equals(type)) {
            Context context = owner.context;
            context.startActivity(new Intent(context, MoreVideoActivity.class));
            BuriedPointLogger.logEvent("Z001-more-video", "资讯-更多视频");
        } else if ("homeSpecials".equals(type)) {
            StringHelper.launchActivity(owner.context, TopicListActivity.class);
        } else if ("home".equals(owner.columnName)) {
            HomeInfoFunctionActivity.launchWithInfo(owner.context, column.getFuncCode(), new ArrayList<>(), column.getFuncName());
        } else if ("video".equals(owner.columnName)) {
            VideoInfoFunctionActivity.launch(owner.context, column.getFuncCode(), column.getFuncName());
        }
    }
}
