/*
 * Click listener for the questionnaire result screen that treats a click as the back key by
 * calling the activity's onBackPressed.
 */
package app.questionnaire.result;

import android.view.View;

import com.jd.jt2.app.activities.questionnairesurvey.QuestionnaireSurveyResultActivity;

public final class QuestionnaireBackListener implements View.OnClickListener {
    public final QuestionnaireSurveyResultActivity activity;

    public QuestionnaireBackListener(final QuestionnaireSurveyResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.onBackPressed();
    }
}
