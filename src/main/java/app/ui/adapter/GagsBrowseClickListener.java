/*
 * Handles a click on a downloadable item. Type "1" is handed to CommonUtils.jumpByGagsBean. Any
 * other type parses the item's fileUrl as a JSON list of VideoImgUrlBean and opens the first
 * entry's URL through a browser chooser.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.CommonUtils;
import app.util.JsonUtils;

import com.jd.jt2.app.bean.TaurusGagsBean;
import com.jd.jt2.app.bean.VideoImgUrlBean;

import java.util.List;

public final class GagsBrowseClickListener implements View.OnClickListener {
    public final TaurusDownloadAdapter owner;
    public final String type;
    public final TaurusGagsBean gags;

    /**
     * Constructs a new instance with the minimal required bindings.
     *
     * @param owner primary dependency used by the listener
     */
    public GagsBrowseClickListener(TaurusDownloadAdapter owner, String type, TaurusGagsBean gags) {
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
        } else {
            String fileUrl = gags.getFileUrl();
            // An empty fileUrl or an empty parsed list ends the click without any feedback.
            if (CommonUtils.isNotEmptyStr(fileUrl)) {
                // The token built with the owner adapter supplies the generic list type the JSON
                // parser needs.
                List list = (List) JsonUtils.fromJson(fileUrl, new VideoImgUrlListToken(owner).getType());
                if (!CommonUtils.isEmptyList(list)) {
                    Context context = owner.context;
                    String url = ((VideoImgUrlBean) list.get(0)).getResponse().url;
                    // open the first file url in a browser chosen by the user
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    // resolveActivity returns null when no installed app handles the view intent;
                    // checking first avoids starting an activity nothing can handle and shows a
                    // toast instead.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        intent.resolveActivity(context.getPackageManager());
                        context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
                    } else {
                        CommonUtils.showToast(context, "请下载浏览器");
                    }
                }
            }
        }
    }
}
