/*
 * Routes child clicks in the feed list to a web page. The position indexes host.listData, and
 * unless the card's status is 3, its interactionType picks one of five interaction URLs. A builder
 * already holding that URL and "?infoId=" goes to StringHelper.showWebMessage, together with the
 * infoId and the fragment's activity.
 */
package app.hudong.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiUrls;
import app.net.StringHelper;
import app.ui.recycler.BaseRecyclerAdapter;

import com.jd.jt2.app.bean.HuDongBean;

public final class ItemClickListener implements BaseRecyclerAdapter.OnItemChildClickListener {
    public final HuDongFragment host;

    @Override
    public final void onChildClick(RecyclerView.ViewHolder holder, View view, int position) {
        HuDongFragment host = this.host;
        // The position must be a valid index into listData, or get throws
        // IndexOutOfBoundsException.
        HuDongBean bean = host.listData.get(position);
        // Cards with status 3 are never opened, and types outside 1 to 5 also do nothing.
        if (bean.status != 3) {
            int i = bean.interactionType;
            if (i == 1) {
                StringHelper.showWebMessage(new StringBuilder().append(ApiUrls.INTERACTION_URL_1).append("?infoId="), bean.infoId, host.activity);
            } else if (i == 2) {
                StringHelper.showWebMessage(new StringBuilder().append(ApiUrls.INTERACTION_URL_2).append("?infoId="), bean.infoId, host.activity);
            } else if (i == 3) {
                StringHelper.showWebMessage(new StringBuilder().append(ApiUrls.INTERACTION_URL_3).append("?infoId="), bean.infoId, host.activity);
            } else if (i == 4) {
                StringHelper.showWebMessage(new StringBuilder().append(ApiUrls.INTERACTION_URL_4).append("?infoId="), bean.infoId, host.activity);
            } else if (i == 5) {
                StringHelper.showWebMessage(new StringBuilder().append(ApiUrls.INTERACTION_URL_5).append("?infoId="), bean.infoId, host.activity);
            }
        }
    }

    public ItemClickListener(HuDongFragment host) {
        this.host = host;
    }
}
