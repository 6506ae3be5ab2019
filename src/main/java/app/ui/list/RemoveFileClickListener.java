/*
 * Confirms removal of an uploaded file from a dialog. Clicking dismisses the dialog and posts a
 * REMOVE_FILE FileUploadEvent on the LiveEventBus channel named after
 * QuestionnaireSurveyFragment's simple class name. The event carries the file row's adapter
 * position and the file's index within it.
 */
package app.ui.list;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import app.questionnaire.QuestionnaireSurveyFragment;

import com.jd.jt2.lib.model.FileUploadEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;

public final class RemoveFileClickListener implements DialogInterface.OnClickListener {
    public final SubjectFileAdapter owner;

    public final SubjectFileUploadAdapter.FileUploadViewHolder holder;
    /**
     * The position of the file within its question, passed through unchanged in the event.
     */
    public final int index;

    public RemoveFileClickListener(SubjectFileAdapter subjectFileAdapter, SubjectFileUploadAdapter.FileUploadViewHolder fileUploadViewHolder, int index) {
        this.owner = subjectFileAdapter;
        this.holder = fileUploadViewHolder;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        RecyclerView.ViewHolder holder = this.holder;
        int index = this.index;
        dialogInterface.dismiss();
        // The adapter position is read at click time, not when the dialog opened, so it reflects
        // any moves since then. It is RecyclerView.NO_POSITION (-1) if the holder is no longer
        // bound.
        LiveEventBus.get(QuestionnaireSurveyFragment.class.getSimpleName())
                .post(FileUploadEvent.instance(FileUploadEvent.FileExecEnum.REMOVE_FILE, holder.getAdapterPosition(), index));
    }
}
