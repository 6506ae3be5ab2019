/*
 * Applies a loaded survey to the fragment. It dismisses the loading dialog and stores the survey.
 * With at least one question it binds the survey and sets LoginRedirectTouchListener on the
 * scroller; with null or no questions it shows the state view instead.
 */
package app.questionnaire;

import com.jd.jt2.app.bean.SurveyBean;

public final class SurveyLoadRunnable implements Runnable {
    public final QuestionnaireSurveyFragment fragment;
    public final SurveyBean survey;

    @Override
    public final void run() {
        QuestionnaireSurveyFragment fragment = this.fragment;
        SurveyBean survey = this.survey;
        fragment.presenter.dismissDialog();
        fragment.survey = survey;
        if (fragment.survey.getQuestions() != null && fragment.survey.getQuestions().size() != 0) {
            fragment.bindSurvey(fragment.survey);
            fragment.scrollerLayout.setOnTouchListener(new LoginRedirectTouchListener(fragment));
        } else {
            fragment.showStateView(null);
        }
    }

    public SurveyLoadRunnable(QuestionnaireSurveyFragment fragment, SurveyBean survey) {
        this.fragment = fragment;
        this.survey = survey;
    }
}
