/*
 * Uses the same click routing as ItemClickListener, but the position indexes host.bannerData and
 * there is no status check. Every banner card of type 1 to 5 opens its interaction page through
 * StringHelper.showWebMessage.
 */
package app.hudong.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiUrls;
import app.net.StringHelper;
import app.ui.recycler.BaseRecyclerAdapter;

import com.jd.jt2.app.bean.HuDongBean;

public final class ListItemClickListener implements BaseRecyclerAdapter.OnItemChildClickListener {
    public final HuDongFragment host;

    @Override
    public final void onChildClick(RecyclerView.ViewHolder holder, View view, int position) {
        HuDongFragment host = this.host;
        // The adapter reporting this position must be backed by bannerData; otherwise the wrong
        // card is used, or the index is out of range.
        HuDongBean bean = host.bannerData.get(position);
        // For type 4 and infoId 42, showWebMessage receives a builder holding INTERACTION_URL_4
        // plus "?infoId=", with 42 passed separately; other types do nothing.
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

    public ListItemClickListener(HuDongFragment host) {
        this.host = host;
    }
}
