/*
 * Connects the channel-config load to MarketFragment. On success it looks up the
 * "finance_index_channel" item and calls onAdvertLoaded only when that item's first advert is
 * non-null.
 */
package app.market.main;

import channel.callback.ChannelCallback;
import channel.data.ChannelManager;

import com.jd.jr.stock.template.bean.AdvertBean;
import com.jd.jr.stock.template.bean.ChannelItemBean;

public class AdvertCallback implements ChannelCallback {


    public final MarketFragment activity;
    public AdvertCallback(MarketFragment activity) {
        this.activity = activity;
    }


    /**
     * 频道配置拉取报错
     */
    @Override
    public void onFailure() {

    }

    /**
     * 频道配置拉取成功
     */
    @Override
    public void onSuccess() {
        ChannelItemBean configBean
                = ChannelManager.getInstance()
                .getChannelItem("finance_index_channel");
        // A missing item or an empty advert list returns here without notifying the fragment.
        if (configBean == null
                || configBean.getAdverts() == null
                || configBean.getAdverts().size() <= 0) {
            return;
        }

        AdvertBean advert = configBean.getAdverts().get(0);
        if (advert != null) {
            activity.onAdvertLoaded();
        }
    }
}
