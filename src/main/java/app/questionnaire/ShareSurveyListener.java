/*
 * Share button handler that builds the parameter map for SharePopup from the loaded survey. With
 * no survey it stops with a toast. Otherwise it forms a share link from the survey id and picks
 * the grey or normal logo by the GRAY_MODE flag. It then encodes the logo and passes url, title,
 * fixed text, image, scene and id to the popup.
 */
package app.questionnaire;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

import app.config.ApiUrls;
import app.util.CommonUtils;
import app.dialog2.SharePopup;

import cn.com.cs.app.R;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public final class ShareSurveyListener implements View.OnClickListener {
    public final QuestionnaireSurveyFragment activity;
    public ShareSurveyListener(QuestionnaireSurveyFragment activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        QuestionnaireSurveyFragment activity = this.activity;
        if(activity.survey==null) {
            CommonUtils.showToast(activity.activity, "\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5!");
            return;
        }
        // Example: for survey id 42 the link is SHARE_BASE_URL followed by ?infoId=42&infoType=13.
        String shareUrl = ApiUrls.SHARE_BASE_URL+"?infoId="+activity.survey.getSurveyId()+"&infoType=13";
        Bitmap bitmap;
        if(ApiUrls.GRAY_MODE) {
            bitmap = BitmapFactory.decodeResource(activity.activity.getResources(), R.mipmap.logo_share_gray);
        }
        else {
            bitmap = BitmapFactory.decodeResource(activity.activity.getResources(), R.mipmap.logo_share);
        }
        HashMap map = new HashMap();
        map.put("type", "url");
        map.put("url", shareUrl);
        map.put("title", activity.survey.getTitle());
        map.put("content","\u793a\u4f8b\u8d44\u8baf\u8bda\u9080\u60a8\u53c2\u4e0e\u95ee\u5377\u8c03\u67e5\u6d3b\u52a8\uff0c\u60a8\u7684\u610f\u89c1\u975e\u5e38\u91cd\u8981 ! ");
        // share image as Base64-encoded PNG
        String image;
        // decodeResource returns null when the resource cannot be decoded; the image key is then
        // still sent, holding an empty string.
        if(bitmap == null) {
            image = "";
        }
        else {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect; the whole bitmap is written
            // into memory before Base64 encoding.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            image = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
        }
        map.put("image", image);
        map.put("scene", "0");
        // infoId repeats the survey id that is already embedded in the share url.
        map.put("infoId", activity.survey.getSurveyId());
        new SharePopup(activity.activity).showWithParams(map);
    }
}
