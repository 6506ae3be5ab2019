/*
 * Click handler that inverts the fragment's isExpanded flag and then calls updateExpandState, so
 * the flag must change before the fragment applies it.
 */
package app.questionnaire;

import android.view.View;

public final class ExpandToggleClickListener implements View.OnClickListener {
    public final QuestionnaireSurveyFragment fragment;

    @Override
    public final void onClick(View view) {
        QuestionnaireSurveyFragment fragment = this.fragment;
        fragment.isExpanded = !fragment.isExpanded;
        fragment.updateExpandState();
    }


    public ExpandToggleClickListener(QuestionnaireSurveyFragment fragment) {
        this.fragment = fragment;
    }
}
