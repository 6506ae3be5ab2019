/*
 * Checks how the questionnaire result screen picks one of its two panels from the "_survey_type_"
 * extra. With 3 the exam result panel shows and the success panel is gone; with 1 it is the other
 * way round. Each test builds the activity through open and then reads its views' state directly.
 */
package com.jd.jt2.app.activities.questionnairesurvey;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

/** An exam's result shows its time taken and score; any other survey only its success panel. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireSurveyResultActivityTest {
    @BeforeClass
    public static void startStandIn() {
        // Runs once for the class, before any test builds the activity.
        StandIn.server();
    }

    /**
     * setClass fills in the component on the caller's intent, so the extras the test put on it
     * travel to the activity. setup runs create, start and resume before the activity is returned.
     */
    private static QuestionnaireSurveyResultActivity open(Intent extras) {
        return Robolectric.buildActivity(QuestionnaireSurveyResultActivity.class,
                extras.setClass(RuntimeEnvironment.getApplication(), QuestionnaireSurveyResultActivity.class)).setup().get();
    }

    @Test
    public void examShowsTimeAndScore() {
        QuestionnaireSurveyResultActivity page = open(new Intent().putExtra("_survey_type_", 3)
                .putExtra("_exam_title_", "Market basics").putExtra("_exam_time_", 3725000L)
                .putExtra("_exam_score_", 85).putExtra("_exam_total_score_", 100));
        assertEquals(View.VISIBLE, page.resultLayout.getVisibility());
        assertEquals(View.GONE, page.submitSuccLayout.getVisibility());
        assertEquals("Market basics", page.resultTitleView.getText().toString());
        // 3 725 000 ms is 3725 s, which is 1 h, 2 min and 5 s, so the expected text is "1:02:05".
        assertEquals("1:02:05", page.resultTimeView.getText().toString());
        assertEquals("85", page.scoreView.getText().toString());
        // The total score of 100 from "_exam_total_score_" is expected inside the full-width
        // parentheses and the 分 suffix.
        assertEquals("（总分100分）", page.scoreDescView.getText().toString());
    }

    @Test
    public void surveyShowsSuccess() {
        QuestionnaireSurveyResultActivity page = open(new Intent().putExtra("_survey_type_", 1));
        assertEquals(View.VISIBLE, page.submitSuccLayout.getVisibility());
        assertEquals(View.GONE, page.resultLayout.getVisibility());
    }
}
