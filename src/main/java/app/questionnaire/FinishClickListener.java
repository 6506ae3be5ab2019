/*
 * Click handler that closes the questionnaire screen by finishing the fragment's activity field
 * rather than getActivity(), so that field must be set.
 */
package app.questionnaire;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final QuestionnaireSurveyFragment fragment;

    @Override
    public final void onClick(View view) {
        QuestionnaireSurveyFragment fragment = this.fragment;
        fragment.activity.finish();
    }

    public FinishClickListener(QuestionnaireSurveyFragment fragment) {
        this.fragment = fragment;
    }
}
