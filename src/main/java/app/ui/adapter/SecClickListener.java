/*
 * Opens a sec item's info page in the web container, building the address from ApiUrls.secInfoUrl
 * and the bean's infoId.
 */
package app.ui.adapter;

import android.view.View;

import app.config.ApiUrls;

import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.bean.SecBean;

import java.util.Locale;

public final class SecClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        SecAdapter adapter = this.adapter;
        SecBean sec = this.sec;
        // E.g. infoId 42 yields secInfoUrl followed by ?infoId=42; a null infoId is formatted as
        // the text null.
        NoActionBarWebContainer.openUrl(adapter.context, String.format(Locale.CHINA,
                "%s?infoId=%s", ApiUrls.secInfoUrl, sec.getInfoId()));
    }

    public SecClickListener(SecAdapter adapter1, SecBean sec1) {
        this.adapter = adapter1;
        this.sec = sec1;
    }

    public final SecAdapter adapter;

    public final SecBean sec;
}
