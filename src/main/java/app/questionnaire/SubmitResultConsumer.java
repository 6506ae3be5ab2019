/*
 * Turns the server's submission reply into a showSubmitResult call. code and msg are read as
 * strings, and score is read from data, falling back to 0 when data is absent. Nothing is shown if
 * the presenter's view is gone.
 */
package app.questionnaire;

import app.mvp.BaseView;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.app.vu.questionnairesurvey.QuestionnaireSurveyModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class SubmitResultConsumer implements Consumer {
    public final QuestionnaireSurveyModel model;
    public SubmitResultConsumer(QuestionnaireSurveyModel model) {
        this.model = model;
    }
    @Override
    public void accept(Object o) {
        JSONObject result = (JSONObject) o;
        //更新UI
        String code = result.getString("code");
        String msg = result.getString("msg");
        JSONObject data = result.getJSONObject("data");
        int score = 0;//默认积分
        if(data != null)
            score = data.getIntValue("score");
        BaseView view = model.presenter.view;
        if(view != null) {
            ((SurveyView) view).showSubmitResult(code, msg, score);
        }
    }
}
