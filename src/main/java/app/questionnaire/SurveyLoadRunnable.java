package app.questionnaire;

import com.jd.jt2.app.bean.SurveyBean;

/**
 * Applies a loaded survey; survey must be non-null.
 */
public final class SurveyLoadRunnable implements Runnable {
    public final QuestionnaireSurveyFragment fragment;
    public final SurveyBean survey;

    @Override
    public final void run() {
        QuestionnaireSurveyFragment $this$run = this.fragment;
        SurveyBean $survey = this.survey;
        // The dialog is closed on both paths below.
        $this$run.presenter.dismissDialog();
        $this$run.survey = $survey;
        // A null or empty question list shows the state view instead of binding.
        if ($this$run.survey.getQuestions() != null && $this$run.survey.getQuestions().size() != 0) {
            $this$run.bindSurvey($this$run.survey);
            // Touch redirect is installed only after a non-empty survey is bound.
            $this$run.scrollerLayout.setOnTouchListener(new LoginRedirectTouchListener($this$run));
        } else {
            $this$run.showStateView(null);
        }
    }

    public SurveyLoadRunnable(QuestionnaireSurveyFragment fragment, SurveyBean survey) {
        this.fragment = fragment;
        this.survey = survey;
    }
}
