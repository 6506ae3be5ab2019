/*
 * Rebinds only one item in the fragment's adapter. The position is fixed when the runnable is
 * built and must still be valid when it runs.
 */
package app.questionnaire;

public final class NotifyItemRunnable implements Runnable {
    public final QuestionnaireSurveyFragment fragment;
    public final int position;

    @Override
    public final void run() {
        QuestionnaireSurveyFragment fragment = this.fragment;
        int position = this.position;
        fragment.adapter.notifyItemChanged(position);
    }
    public NotifyItemRunnable(QuestionnaireSurveyFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
}
