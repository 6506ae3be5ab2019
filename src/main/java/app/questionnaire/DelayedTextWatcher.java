/*
 * Debounces text input for the questionnaire fragment. Each change clears everything pending on
 * the fragment's handler and reposts its runnable 500 ms later, so the runnable fires once typing
 * pauses.
 */
package app.questionnaire;

import android.text.Editable;
import android.text.TextWatcher;

public class DelayedTextWatcher implements TextWatcher {
    public final QuestionnaireSurveyFragment fragment;
    public DelayedTextWatcher(QuestionnaireSurveyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 默认需要延迟时间
        fragment.handler.removeCallbacksAndMessages(null);
        fragment.handler.postDelayed(fragment.runnable,500);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
