/*
 * Touch handler that SurveyLoadRunnable sets on the survey's scroller. When a finger lifts, it
 * starts LoginActivity for a result with request code 998.
 */
package app.questionnaire;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.jd.jt2.app.activities.LoginActivity;

public final class LoginRedirectTouchListener implements View.OnTouchListener {
    public final QuestionnaireSurveyFragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        QuestionnaireSurveyFragment fragment = this.fragment;
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.startActivityForResult(intent, 998,null);
        }
        // Returning true for every action, down and move included, means the scroller's own
        // onTouchEvent is not called while this listener is set.
        return true;
    }

    public LoginRedirectTouchListener(QuestionnaireSurveyFragment fragment) {
        this.fragment = fragment;
    }
}
