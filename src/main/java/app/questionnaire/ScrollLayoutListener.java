/*
 * Scroll change listener for the consecutive scroller layout that keeps a reference to the
 * questionnaire fragment; no handling is defined here.
 */
package app.questionnaire;

import com.jd.jt2.lib.widget.consecutivescroller.ConsecutiveScrollerLayout;

public final class ScrollLayoutListener implements ConsecutiveScrollerLayout.OnScrollChangeListener {
    public final QuestionnaireSurveyFragment activity;
    public ScrollLayoutListener(QuestionnaireSurveyFragment activity) {
        this.activity = activity;
    }
}
