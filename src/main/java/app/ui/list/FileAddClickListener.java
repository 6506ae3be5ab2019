/*
 * Handles a tap on the add-file control of a subject. It enforces a limit of ten attached files,
 * showing a toast when the limit is reached. Otherwise it posts an ADD_FILE event on the
 * LiveEventBus channel named after QuestionnaireSurveyFragment's simple class name.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.questionnaire.QuestionnaireSurveyFragment;
import app.util.CommonUtils;

import com.jd.jt2.app.bean.SubjectBean;
import com.jd.jt2.lib.model.FileUploadEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Objects;

public final /* synthetic */
        class FileAddClickListener implements View.OnClickListener {

    public final SubjectFileUploadAdapter owner;

    public final SubjectBean bean;

    public final SubjectFileUploadAdapter.FileUploadViewHolder holder;

    @Override
    public final void onClick(View v) {
        SubjectFileUploadAdapter this_ = this.owner;
        SubjectBean bean = this.bean;
        RecyclerView.ViewHolder holder = this.holder;
        Objects.requireNonNull(this_);
        // At 10 files the check is true, so the toast shows and no event is posted. At 9 the event
        // goes out, so the list can reach exactly 10.
        if (bean.getSubjectFileBeanList().size() >= 10) {
            CommonUtils.showToast(this_.context, "最多选择10个文件，请删除一些文件后再上传!");
            return;
        }
        // The position is read from the holder at click time, so it reflects moves since binding.
        // RecyclerView returns NO_POSITION (-1) when the holder has no bound position at that
        // moment.
        LiveEventBus.get(QuestionnaireSurveyFragment.class.getSimpleName())
                .post(FileUploadEvent.instance(FileUploadEvent.FileExecEnum.ADD_FILE
                        , holder.getAdapterPosition(), -1));
    }

    public /* synthetic */ FileAddClickListener(SubjectFileUploadAdapter subjectFileUploadAdapter, SubjectBean subjectBean, SubjectFileUploadAdapter.FileUploadViewHolder fileUploadViewHolder) {
        this.owner = subjectFileUploadAdapter;
        this.bean = subjectBean;
        this.holder = fileUploadViewHolder;
    }
}
