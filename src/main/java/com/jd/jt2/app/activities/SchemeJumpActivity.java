/*
 * Entry point for deep links: it turns the incoming data string into a query URL, maps that URL's
 * type and infoId parameters to a concrete screen intent, and starts it. Links on the two known
 * web hosts go through buildUrlFromLink, which derives the type from the page path. Links carrying
 * the app package marker keep the text after the marker as the query. An empty or unknown target
 * falls back to the splash screen. When the app has no other activity open, a back stack of
 * declared parent activities is built before the target, and any exception just finishes this
 * activity.
 */
package com.jd.jt2.app.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import app.config.ApiUrls;
import app.util.CommonUtils;
import app.activity.events.BaseActivity;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.questionnairesurvey.QuestionnaireSurveyDetailActivity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * scheme跳转页面
 * <p>
 * type=7&infoId=95438&trainingType=3 video-vod-full
 * type=7&infoId=95403&trainingType=3 video-vod-nfull
 * type=7&infoId=95403&trainingType=2 videoplay
 * type=7&infoId=98115&trainingType=1 live
 * type=1&infoId=25576(infoType=2&funcCode=xxxxxxxxx)
 */

public class SchemeJumpActivity extends BaseActivity {
    public static final String TAG = SchemeJumpActivity.class.getSimpleName() + "new";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upushclick);
        applyStatusBarStyle();

        Activity mAct = this;
        this.topActivity = this;
        // The data string comes from the launching intent's URI.
        String data = getIntent().getDataString();
        try {
            String url = "";
            // The two host prefixes identify links opened from web pages, and anything else is
            // handled as a package-marker link.
            if (CommonUtils.isNotEmptyStr(data) && (data.startsWith("https://news.example") || data.startsWith("https://cloud.example"))) {
                //直接链接进来的
                url = buildUrlFromLink(data);
            } else {
                //以应用包名为前缀的链接
                String[] dataArr = data.split("cn.com.cs.app/");
                // Only the text after the first marker (up to any second one) is used. For
                // example, marker followed by "type=2&infoId=5" becomes the fixed prefix plus
                // "?type=2&infoId=5", and with no marker url stays empty.
                if (dataArr.length > 1) {
                    if (CommonUtils.isNotEmptyStr(dataArr[1])) {
                        String baseUrl = ApiUrls.baseUrl;
                        url = "https://news.example?" + dataArr[1];
                    }
                }
            }
            // resolveIntent returns null for an empty url or an unrecognised type, which leads to
            // the splash screen below.
            Intent intent = resolveIntent(mAct, url);
            if (intent == null) {
                Intent toBoot = new Intent(mAct, JT2SplashActivity.class);
                toBoot.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(toBoot);
                finish();
            } else {
                AppApplication.instance.markFirstStart();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // More than one activity on the app's stack means the app is already running, so
                // the target simply opens on top. Otherwise the target is given a back stack
                // first.
                if (AppApplication.activityStack.size() > 1) {
                    startActivity(intent);
                    finish();
                } else {
                    Context context = this;
                    ArrayList<Intent> intents = new ArrayList<>();
                    ComponentName target = intent.getComponent();
                    // insertAt is 0 because the list starts empty, so every parent goes to the
                    // front. For target C with parent B whose parent is A, the list becomes [B],
                    // then [A, B], and appending C gives [A, B, C].
                    int insertAt = intents.size();
                    try {
                        for (Intent parent = androidx.core.app.NavUtils.getParentActivityIntent(context, target); parent != null; parent = androidx.core.app.NavUtils.getParentActivityIntent(context, parent.getComponent())) {
                            intents.add(insertAt, parent);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                        // A bad parent component is rethrown, and the outer catch turns it into a
                        // logged finish.
                        throw new IllegalArgumentException(e);
                    }
                    intents.add(intent);
                    if (intents.isEmpty()) {
                        throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
                    } else {
                        Intent[] intentArray = intents.toArray(new Intent[intents.size()]);
                        // The first intent is copied before flags are added. The task is cleared
                        // and rebuilt from that root, and leaving its bottom returns to the home
                        // screen.
                        intentArray[0] = (new Intent(intentArray[0])).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                        // Starting all intents together shows only the last one, the target, while
                        // the parents stay behind it for back navigation.
                        context.startActivities(intentArray, null);
                        finish();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while parsing or launching is printed, and this activity closes
            // without opening anything.
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Maps a web page link to a query URL by page name, then carries over the link's own query.
     * For example, ".../videoplay.html?infoId=12" becomes the fixed prefix with
     * "?type=7&trainingType=2&infoId=12". The first page in this order that matches wins.
     */
    public final String buildUrlFromLink(String data) {
        String baseUrl = ApiUrls.baseUrl;
        // Stays "type=" when no page matches, and resolveIntent then treats that empty type as
        // unknown and returns null.
        String type = "type=";
        if (data.contains("/Information-details.html")) {
            //资讯
            type = "type=1";
        } else if (data.contains("/video-live-nstart.html")
                || data.contains("/video-live-full.html")
                || data.contains("/video-live-nfull.html")
                || data.contains("/video-live-end.html")) {
            //直播
            type = "type=7&trainingType=1";
        } else if (data.contains("/videoplay.html")) {
            type = "type=7&trainingType=2";
        } else if (data.contains("/video-vod-nfull.html")
                || data.contains("/video-vod-full.html")) {
            //视频回放
            type = "type=7&trainingType=3";
        } else if (data.contains("/Interactiondetails.html")) {
            //互动
            type = "type=2";
        } else if (data.contains("/phonationdetails.html")) {
            //发声
            type = "type=3";
        } else if (data.contains("/interviewdetails.html")) {
            //访谈
            type = "type=4";
        } else if (data.contains("/topicdetails.html")) {
            //议题
            type = "type=5";
        } else if (data.contains("/hearsaydetails.html")) {
            //闻天下
            type = "type=6";
        } else if (data.contains("/stock-detail.html")) {
            //个股详情
            type = "type=12";
        } else if (data.contains("/lotto.html")) {
            //抽奖
            type = "type=99";
        }
        String url;
        if (data.contains("?")) {
            // Only the text between the first '?' and any second one is kept as the query.
            String[] split = data.split("\\?");
            url = "https://news.example?" + type + "&" + split[1];
        } else {
            url = "https://news.example?" + type;
        }
        return url;
    }

    /**
     * Parses data as a URI and reads type and infoId, and each recognised type builds one intent,
     * mostly a NoActionBarWebContainer with a details URL. For example, type=2&infoId=5 gives the
     * interaction details URL followed by "?infoId=5&isopencomment=0". Any other type gives null.
     */
    public final Intent resolveIntent(Activity context, String data) {
        if (CommonUtils.isEmptyStr(data)) return null;
        Intent intent = null;
        String type = Uri.parse(data).getQueryParameter("type");//跳转类型
        String infoId = Uri.parse(data).getQueryParameter("infoId");//详情id
        String infoType = "";
        if ("1".equals(type)) {  //资讯详情
            infoType = Uri.parse(data).getQueryParameter("infoType");
            String funcCode = Uri.parse(data).getQueryParameter("funcCode");
            intent = new Intent(context, NoActionBarWebContainer.class);
            intent.putExtra("url", String.format(Locale.CHINA, "%1$s?infoId=%2$s&infoType=%3$s&funcCode=%4$s", ApiUrls.INFO_DETAILS_URL, infoId, infoType, funcCode));
        } else if ("2".equals(type)) { //互动
            intent = new Intent(context, NoActionBarWebContainer.class);
            intent.putExtra("url", String.format(Locale.CHINA, "%s?infoId=%s&isopencomment=0", ApiUrls.INTERACTION_DETAILS_URL, infoId));
        } else if ("3".equals(type)) { //发声
            intent = new Intent(context, NoActionBarWebContainer.class);
            intent.putExtra("url", String.format(Locale.CHINA, "%s?infoId=%s&isopencomment=0", ApiUrls.PHONATION_DETAILS_URL, infoId));
        } else if ("4".equals(type)) { //访谈
            intent = new Intent(context, NoActionBarWebContainer.class);
            intent.putExtra("url", String.format(Locale.CHINA, "%s?infoId=%s&isopencomment=0", ApiUrls.INTERVIEW_DETAILS_URL, infoId));
        } else if ("5".equals(type)) { //议题
            intent = new Intent(context, NoActionBarWebContainer.class);
            intent.putExtra("url", String.format(Locale.CHINA, "%s?infoId=%s&isopencomment=0", ApiUrls.TOPIC_DETAILS_URL, infoId));
        } else if ("6".equals(type)) { //闻天下
            intent = new Intent(context, NoActionBarWebContainer.class);
            intent.putExtra("url", String.format(Locale.CHINA, "%s?infoId=%s&isopencomment=0", ApiUrls.HEARSAY_DETAILS_URL, infoId));
        } else if ("7".equals(type)) {
            // trainingType 1 opens the live pager, 2 opens the video play web page, and any other
            // value, including a missing one, opens the short video screen with liveOrVod "3".
            String trainingType = Uri.parse(data).getQueryParameter("trainingType");
            if ("1".equals(trainingType)) { //直播
                intent = new Intent(context, PagerSnapActivity.class);
                intent.putExtra("infoId", infoId);
                intent.putExtra("liveOrVod", "1");
            } else if ("2".equals(trainingType)) {
                intent = new Intent(context, NoActionBarWebContainer.class);
                intent.putExtra("url", new StringBuilder().append(ApiUrls.VIDEO_PLAY_URL).append("?infoId=").append(infoId).toString());
            } else { //点播
                intent = new Intent(context, ShortVideoActivity.class);
                intent.putExtra("infoId", infoId);
                intent.putExtra("liveOrVod", "3");
            }
        } else if ("13".equals(type)) {
            //问卷调查
            intent = new Intent(context, QuestionnaireSurveyDetailActivity.class);
            intent.putExtra("_survey_id_", infoId);
        } else if ("12".equals(type)) { //个股详情
            infoType = Uri.parse(data).getQueryParameter("infoType");
            // Stock details pass infoId as "voiceId" and forward infoType and the type itself to
            // VipCheckActivity.
            intent = new Intent(context, VipCheckActivity.class);
            intent.putExtra("voiceId", infoId);
            intent.putExtra("infoType", infoType);
            intent.putExtra("type", type);
        } else if ("99".equals(type)) { //抽奖
            // The lottery screen is opened without any extras.
            intent = new Intent(context, LuckyDrawActivity.class);
        }
        return intent;
    }
}
