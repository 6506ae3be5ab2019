package app.ui.adapter;

import android.view.View;

import app.util.CommonUtils;

import com.jd.jt2.app.bean.TaurusGagsBean;

/**
 * Only type "1" reacts, by opening the gags detail page; clicks with any other type are ignored.
 * The type and bean are fixed when the listener is built.
 */
public final class GagsActionClickListener implements View.OnClickListener {
    public final TaurusDownloadAdapter owner;
    public final String type;
    public final TaurusGagsBean gags;

    /**
     * Constructs a new instance with the minimal required bindings.
     *
     * @param owner primary dependency used by the listener
     */
    public GagsActionClickListener(TaurusDownloadAdapter owner, String type, TaurusGagsBean gags) {
        this.owner = owner;
        this.type = type;
        this.gags = gags;
    }

    /**
     * Invoked when a view click occurs.
     */
    @Override
    public void onClick(View v) {
        final TaurusDownloadAdapter owner = this.owner;
        final String type = this.type;
        final TaurusGagsBean gags = this.gags;
        if ("1".equals(type)) {
            CommonUtils.jumpByGagsBean(owner.context, gags);
        }
    }
}
