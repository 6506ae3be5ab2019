/*
 * View contract that the survey and submit consumers cast the presenter's view to before calling
 * it.
 */
package app.questionnaire;

import com.jd.jt2.app.bean.SurveyBean;

import app.mvp.BaseView;

public interface SurveyView extends BaseView {
    void showSurvey(SurveyBean bean);
    void updateSurvey(SurveyBean bean);
    void showSubmitResult(String code, String msg, int score);
    void showError(String msg);
}
