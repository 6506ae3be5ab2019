/*
 * Positive-button handler of the incomplete-upload warning in SubmitSurveyListener; choosing it
 * calls submitAnswers even though some files are not uploaded.
 */
package app.questionnaire;

import android.content.DialogInterface;

public final class ContinueUploadListener implements DialogInterface.OnClickListener {
    public final QuestionnaireSurveyFragment activity;
    public ContinueUploadListener(QuestionnaireSurveyFragment activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.submitAnswers();
    }
}
