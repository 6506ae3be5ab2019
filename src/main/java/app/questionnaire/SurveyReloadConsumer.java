/*
 * Handles a survey response for a refresh. A successful bean's data goes to updateSurvey on the
 * attached view, unlike SurveyLoadConsumer, which calls showSurvey. A failed bean makes the
 * presenter show a message for its code, and a missing view skips the update without notice.
 */
package app.questionnaire;

import app.util.ApiClient;

import com.jd.jt2.app.bean.SurveyBean;
import com.jd.jt2.app.bean.SurveyResponseBean;
import com.jd.jt2.app.vu.questionnairesurvey.QuestionnaireSurveyModel;

import app.mvp.BaseView;

import io.reactivex.rxjava3.functions.Consumer;

public final class SurveyReloadConsumer implements Consumer {
    public final QuestionnaireSurveyModel model;
    public SurveyReloadConsumer(QuestionnaireSurveyModel model) {
        this.model = model;
    }
    @Override
    public void accept(Object o) {
        SurveyResponseBean responseBean = (SurveyResponseBean) o;
        //更新ui
        //服务器-校验失败
        if(ApiClient.isBeanSuccess(responseBean)) {
            SurveyBean data = responseBean.getData();
            BaseView view = model.presenter.view;
            if(view != null) {
                ((SurveyView) view).updateSurvey(data);
            }
        }
        else {
            model.presenter.showMessage(responseBean.getCode());
        }
    }
}
