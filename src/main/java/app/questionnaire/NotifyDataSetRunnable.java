/*
 * Posts a full rebind of the questions: running it calls notifyDataSetChanged on the fragment's
 * adapter.
 */
package app.questionnaire;

public final class NotifyDataSetRunnable implements Runnable {
    public final QuestionnaireSurveyFragment fragment;

    @Override
    public final void run() {
        QuestionnaireSurveyFragment fragment = this.fragment;
        fragment.adapter.notifyDataSetChanged();
    }
    public NotifyDataSetRunnable(QuestionnaireSurveyFragment fragment) {
        this.fragment = fragment;
    }
}
