/*
 * Presenter for the questionnaire screen. It creates its QuestionnaireSurveyModel and passes error
 * text to the view only when a view is attached. It loads a survey by POSTing SurveyId and the
 * isWithAnswer flag to the survey endpoint. The response is mapped to SurveyResponseBean,
 * subscribed on the IO scheduler, and goes to SurveyLoadConsumer, or to SurveyErrorConsumer on
 * failure.
 */
package app.questionnaire;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.util.ApiClient;

import com.jd.jt2.app.bean.SurveyResponseBean;
import com.jd.jt2.app.vu.questionnairesurvey.QuestionnaireSurveyModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import app.net.StringHelper;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class QuestionnairePresenter extends BasePresenter<SurveyView, QuestionnaireSurveyModel> {

    @Override
    public QuestionnaireSurveyModel createModel() {
        return new QuestionnaireSurveyModel(this);
    }

    public void showMessage(String message) {
        if (view != null) {
            view.showError(message);
        }
    }

    public void requestSurvey(String surveyId, boolean test){
        // Without a model no request is sent and neither consumer is called.
        if (model != null) {
            QuestionnaireSurveyModel surveyModel = model;
            NetModel.RequestModel request = new NetModel.RequestModel().url(ApiUrls.SURVEY_URL).addParam("SurveyId", surveyId)
                    .addParam("isWithAnswer", test).options(new NetModel.Options().method(NetModel.HTTPMethod.POST));
            StringHelper.queryWithMapper(SurveyResponseBean.class, ApiClient.INSTANCE, request, null).subscribeOn(Schedulers.io())
                    .subscribe(new SurveyLoadConsumer(surveyModel), new SurveyErrorConsumer(surveyModel), Functions.EMPTY_ACTION);
        }
    }
}
