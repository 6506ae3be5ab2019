/*
 * Shows the outcome after a questionnaire is submitted. Intent extras pick one of two layouts.
 * Survey type 3 fills the result panel with the exam title, elapsed time as H:MM:SS, the score and
 * the total; any other type shows only the submit-success panel. Every view is looked up before
 * the extras are read, because both branches touch views.
 */
package com.jd.jt2.app.activities.questionnairesurvey;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.activity.events.BaseActivity;
import app.questionnaire.result.QuestionnaireBackListener;
import app.net.StringHelper;

import cn.com.cs.app.R;

public class QuestionnaireSurveyResultActivity extends BaseActivity {
    /**
     * Fallback for the time and score extras when they are absent, so a missing time takes the
     * "0:00:00" path.
     */
    public static final int DEFAULT_VALUE = 0;

    public LinearLayout backLayout;
    public TextView titleView;

    public LinearLayout submitSuccLayout;

    public LinearLayout resultLayout;
    public TextView resultTitleView;
    public TextView resultTimeView;
    public TextView scoreView;
    public TextView scoreDescView;

    /**
     * Defaults to 1, and the intent extra also falls back to 1. Only the exact value 3 selects the
     * exam layout.
     */
    public int surveyType = 1; // 3：考试，显示成绩
    public String examTitle;
    public long examTime;
    public int examScore;
    public int examTotalScore;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_subject_result);
        applyStatusBarStyle();
        changeActionBarHeight(findViewById(R.id.layout_show_result));
        backLayout = findViewById(R.id.ll_top_back);
        titleView = findViewById(R.id.tv_top_title);

        submitSuccLayout = findViewById(R.id.ll_submit_succ);

        resultLayout = findViewById(R.id.ll_result);
        resultTitleView = findViewById(R.id.tv_result_title);
        resultTimeView = findViewById(R.id.tv_result_time);
        scoreView = findViewById(R.id.tv_score);
        scoreDescView = findViewById(R.id.tv_score_desc);

        titleView.setText("提交结果");
        // The listener gets this activity, so it can act on the screen when the top back area is
        // tapped.
        backLayout.setOnClickListener(new QuestionnaireBackListener(this));

        if(null != getIntent()){
            surveyType = getIntent().getIntExtra("_survey_type_", 1);
            examTitle = getIntent().getStringExtra("_exam_title_");
            examTime = getIntent().getLongExtra("_exam_time_", DEFAULT_VALUE);
            examScore = getIntent().getIntExtra("_exam_score_",DEFAULT_VALUE);
            examTotalScore = getIntent().getIntExtra("_exam_total_score_",DEFAULT_VALUE);
        }

        // Both layouts are toggled explicitly in each branch, so the screen never shows both or
        // neither.
        if(surveyType == 3){
            resultLayout.setVisibility(View.VISIBLE);
            submitSuccLayout.setVisibility(View.GONE);

            resultTitleView.setText(examTitle);
            String examTimeStr = "";
            // Zero or negative durations skip the arithmetic and show a fixed string.
            if (examTime <= 0){
                examTimeStr = "0:00:00";
            }else {
                // examTime is milliseconds; integer division drops the sub-second part. Example:
                // 4,335,000 ms gives 4335 s, hour 1, minute (4335-3600)/60 = 12, second
                // 4335-3600-720 = 15, so the text is "1:12:15". Hours are not capped or padded, so
                // 90,000 s gives "25:00:00".
                int examTimeSecond = (int) (examTime/1000);
                int hour = examTimeSecond/3600;
                int minute = (examTimeSecond - 3600 * hour) /60;
                int second = (examTimeSecond - 3600 * hour - 60 * minute);

                StringBuilder builder = new StringBuilder();
                builder.append(hour).append(":");
                // Minutes and seconds of 10 or more are appended directly. Smaller values go
                // through StringHelper.concatStringInt with a "0" argument.
                if(minute > 9){
                    builder.append(minute).append(":");
                }else {
                    builder.append(StringHelper.concatStringInt("0",minute)).append(":");
                }
                if(second > 9){
                    builder.append(second);
                }else {
                    builder.append(StringHelper.concatStringInt("0",second));
                }
                examTimeStr = builder.toString();
            }
            resultTimeView.setText(examTimeStr);
            scoreView.setText(String.valueOf(examScore));
            // Wraps the total score in full-width brackets, so a total of 100 shows as "（总分100分）".
            scoreDescView.setText(StringHelper.startBuilder("（总分").append(examTotalScore).append("分）").toString());
        }else {
            submitSuccLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
        }
    }
}
