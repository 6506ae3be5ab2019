/*
 * Same steps as SurveyErrorConsumer: it calls presenter.showMessage(null) and then
 * model.errorHandler.accept(throwable), so the message is requested even if the handler throws.
 */
package app.questionnaire;

import com.jd.jt2.app.vu.questionnairesurvey.QuestionnaireSurveyModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class SurveyFailureConsumer implements Consumer {
    public final QuestionnaireSurveyModel model;
    public SurveyFailureConsumer(QuestionnaireSurveyModel model) {
        this.model = model;
    }
    @Override
    public void accept(Object o) throws Throwable {
        QuestionnaireSurveyModel model = this.model;
        Throwable throwable = (Throwable) o;
        model.presenter.showMessage(null);
        model.errorHandler.accept(throwable);
    }
}
