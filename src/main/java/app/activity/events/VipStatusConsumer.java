/*
 * Acts on a fetched VIP status. Non-members get a toast and the check screen closes. Members are
 * sent to MusicDetailActivity with the stored voiceId and infoType, and the check screen closes as
 * well.
 */
package app.activity.events;

import android.content.Context;
import android.content.Intent;

import app.stock.optional.ResultCallback;
import app.util.CommonUtils;

import com.jd.jt2.app.activities.MusicDetailActivity;
import com.jd.jt2.app.activities.VipCheckActivity;
import com.jd.jt2.app.bean.VipInfoBean;

public final class VipStatusConsumer implements ResultCallback {
    public final VipCheckActivity activity;
    public final String voiceId;
    public final String infoType;

    public VipStatusConsumer(final VipCheckActivity activity, final String voiceId, final String infoType) {
        this.activity = activity;
        this.voiceId = voiceId;
        this.infoType = infoType;
    }

    @Override
    public final void onValueChanged(int oldValue, int newValue, Object object) {
        final VipCheckActivity self = activity;
        // Only the object argument is read, and it must be a VipInfoBean.
        final var info = (VipInfoBean) object;
        final var status = info.getStatus();
        // An empty status, "0" and "2" are all treated as not a member.
        if (CommonUtils.isEmptyStr(status) || "0".equals(status) || "2".equals(status)) {
            CommonUtils.showToast(self.context, "\u6682\u4e0d\u662fVIP\uff0c\u8bf7\u5230VIP\u9875\u9762\u7533\u8bf7");// 暂不是VIP，请到VIP页面申请
            self.closeSilently();
        } else if ("1".equals(status)) {
            final Context context = self.context;
            final Intent intent = new Intent(context, MusicDetailActivity.class);
            intent.putExtra("voiceId", voiceId);
            intent.putExtra("infoType", infoType);
            context.startActivity(intent);
            self.closeSilently();
        }
    }
}
