/*
 * Ties a BaseModel to the QuestionnairePresenter it is given and builds one
 * QuestionnaireErrorLogger around this model, exposed as a Throwable consumer for RxJava error
 * callbacks.
 */
package com.jd.jt2.app.vu.questionnairesurvey;

import app.questionnaire.QuestionnaireErrorLogger;
import app.questionnaire.QuestionnairePresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class QuestionnaireSurveyModel extends BaseModel<QuestionnairePresenter> {

    /**
     * Final, so every subscriber using it gets the same logger instance for this model's whole
     * life.
     */
    public final Consumer<Throwable> errorHandler;

    public QuestionnaireSurveyModel(QuestionnairePresenter presenter) {
        this.errorHandler = new QuestionnaireErrorLogger(this);
        this.presenter = presenter;
    }
}
