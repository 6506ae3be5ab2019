package app.questionnaire;

import android.view.View;

/**
 * Each click inverts isExpanded, then refreshes the expanded layout; two clicks restore the
 * original state.
 */
public final class ExpandToggleClickListener implements View.OnClickListener {
    public final QuestionnaireSurveyFragment fragment;

    @Override
    public final void onClick(View view) {
        QuestionnaireSurveyFragment $this$run = this.fragment;
        $this$run.isExpanded = !$this$run.isExpanded;
        $this$run.updateExpandState();
    }


    public ExpandToggleClickListener(QuestionnaireSurveyFragment fragment) {
        this.fragment = fragment;
    }
}
