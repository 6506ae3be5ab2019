/*
 * Shows the outcome of a questionnaire submission. Any result code other than "0" shows a failure
 * toast with the message and stays on the screen. "0" shows a success toast, opens the result
 * activity with the fragment's static sceneType, and finishes the current activity. For scene type
 * 3 the intent also carries the title, elapsed time, score and total score.
 */
package app.questionnaire;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.util.CommonUtils;

import com.jd.jt2.app.activities.questionnairesurvey.QuestionnaireSurveyResultActivity;

public final class SubmitResultRunnable implements Runnable {
    public final QuestionnaireSurveyFragment fragment;
    public final String resultCode;
    public final int score;
    public final String message;

    @Override
    public final void run() {
        QuestionnaireSurveyFragment fragment = this.fragment;
        String resultCode = this.resultCode;
        int score = this.score;
        String message = this.message;


        if (TextUtils.isEmpty(resultCode) || !"0".equals(resultCode)) {
            CommonUtils.showToast(fragment.activity, "提交失败：" + message);
            return;
        }


        CommonUtils.showToast(fragment.activity, "提交成功");

        Bundle data = null;
        if (QuestionnaireSurveyFragment.sceneType == 3) {
            data = new Bundle();
            data.putString("_exam_title_", fragment.survey.getTitle());
            // Elapsed milliseconds since startTimeMillis; for example, a start 90,000 ms before
            // now stores 90000.
            data.putLong("_exam_time_", System.currentTimeMillis() - fragment.startTimeMillis);
            data.putInt("_exam_score_", score);
            data.putInt("_exam_total_score_", fragment.survey.getScore());
        }
        Context context = fragment.activity;
        Intent intent = new Intent(context, QuestionnaireSurveyResultActivity.class);
        intent.putExtra("_survey_type_", QuestionnaireSurveyFragment.sceneType);
        if (data != null) {
            intent.putExtras(data);
        }
        context.startActivity(intent);
        // Finished after startActivity, so the result screen replaces this one instead of leading
        // back to it.
        fragment.activity.finish();
    }
    public SubmitResultRunnable(QuestionnaireSurveyFragment fragment, String resultCode, int score, String message) {
        this.fragment = fragment;
        this.resultCode = resultCode;
        this.score = score;
        this.message = message;
    }
}
