/*
 * Handles a survey response. If ApiClient.isBeanSuccess accepts the bean, its SurveyBean data goes
 * to showSurvey on the attached view, and nothing happens when the view is gone. Otherwise the
 * presenter shows a message for the response code.
 */
package app.questionnaire;

import app.util.ApiClient;

import com.jd.jt2.app.bean.SurveyBean;
import com.jd.jt2.app.bean.SurveyResponseBean;
import com.jd.jt2.app.vu.questionnairesurvey.QuestionnaireSurveyModel;

import app.mvp.BaseView;

import io.reactivex.rxjava3.functions.Consumer;

public final class SurveyLoadConsumer implements Consumer {
    public final QuestionnaireSurveyModel model;
    public SurveyLoadConsumer(QuestionnaireSurveyModel model) {
        this.model = model;
    }
    @Override
    public void accept(Object o) {
        SurveyResponseBean responseBean = (SurveyResponseBean) o;
        //更新UI
        //服务器-校验失败
        if(ApiClient.isBeanSuccess(responseBean)) {
            SurveyBean data = responseBean.getData();
            BaseView view = model.presenter.view;
            if(view != null) {
                ((SurveyView) view).showSurvey(data);
            }
        }
        else {
            model.presenter.showMessage(responseBean.getCode());
        }
    }
}
