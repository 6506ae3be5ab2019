/*
 * Handles a failed survey submission. If the presenter still has a view, it shows a submit result
 * with a null code, a failure message and score 0. In every case it then passes the throwable to
 * the model's error handler.
 */
package app.questionnaire;

import app.mvp.BaseView;

import com.jd.jt2.app.vu.questionnairesurvey.QuestionnaireSurveyModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class SubmitErrorConsumer implements Consumer {
    public final QuestionnaireSurveyModel model;
    public SubmitErrorConsumer(QuestionnaireSurveyModel model) {
        this.model = model;
    }
    @Override
    public void accept(Object o) throws Throwable {
        QuestionnaireSurveyModel model = this.model;
        Throwable throwable = (Throwable) o;
        BaseView view = model.presenter.view;
        // The view is null once it has detached; the error is still passed on below.
        if(view != null) {
            ((SurveyView) view).showSubmitResult(null, "\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01", 0);
        }
        model.errorHandler.accept(throwable);
    }
}
