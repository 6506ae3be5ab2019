/*
 * Click handler that empties the fragment's search field; with empty search text,
 * SubjectSearchTask keeps every question when it next runs.
 */
package app.questionnaire;

import android.view.View;

public final class ClearSearchListener implements View.OnClickListener {
    public final QuestionnaireSurveyFragment activity;
    public ClearSearchListener(QuestionnaireSurveyFragment activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.searchEdit.setText("");
    }
}
