/*
 * Error consumer that logs a throwable at error level under the model's tag, with its message and
 * stack trace; the argument must be a Throwable or the cast fails.
 */
package app.questionnaire;

import android.util.Log;

import com.jd.jt2.app.vu.questionnairesurvey.QuestionnaireSurveyModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class QuestionnaireErrorLogger implements Consumer {
    public final QuestionnaireSurveyModel model;
    public QuestionnaireErrorLogger(QuestionnaireSurveyModel model) {
        this.model = model;
    }
    @Override
    public void accept(Object throwable) {
        Log.e(model.tag, ((Throwable) throwable).getMessage(), ((Throwable) throwable));
    }
}
