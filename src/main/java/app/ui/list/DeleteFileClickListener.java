/*
 * Asks the user to confirm deleting one file, then hands the actual removal to another listener.
 * The adapter, file, view holder and row position are captured in the constructor and read back on
 * each click. Each click builds a fresh dialog on the context reached through the owning adapter's
 * owner field. The confirm button is wired to a new RemoveFileClickListener built from the
 * captured adapter, holder and position. The cancel button uses the shared DismissClickListener
 * instance.
 */
package app.ui.list;

import android.app.Dialog;
import android.view.View;

import app.net.StringHelper;
import app.ui.widget.DialogBuilder;

import com.jd.jt2.app.bean.SubjectFileBean;

public final /* synthetic */
        class DeleteFileClickListener implements View.OnClickListener {
    public final SubjectFileAdapter owner;

    public final SubjectFileBean file;

    public final SubjectFileUploadAdapter.FileUploadViewHolder holder;

    public final int position;

    @Override
    public final void onClick(View v) {
        SubjectFileAdapter this_ = this.owner;
        SubjectFileBean file = this.file;
        final SubjectFileUploadAdapter.FileUploadViewHolder holder = this.holder;
        final int position = this.position;

        DialogBuilder dialogBuilder = new DialogBuilder(this_.owner.context);
        dialogBuilder.title = "提示";
        // The file name is appended straight after the prompt with no separator, so a file named
        // a.pdf gives the prompt text followed immediately by a.pdf.
        dialogBuilder.message = StringHelper.startBuilder("是否删除文件").append(file.getFileName()).toString();
        dialogBuilder.keyListener = BackKeyBlocker.INSTANCE;
        // Nothing is removed until the user confirms. The position passed on is the one captured
        // when this listener was built, not one re-read at click time.
        RemoveFileClickListener removeFileClickListener = new RemoveFileClickListener(this_, holder, position);
        dialogBuilder.positiveText = "确定";
        dialogBuilder.positiveListener = removeFileClickListener;
        DismissClickListener dismissClickListener = DismissClickListener.INSTANCE;
        dialogBuilder.negativeText = "取消";
        dialogBuilder.negativeListener = dismissClickListener;
        Dialog dialog = dialogBuilder.create();
        dialog.show();
    }

    public /* synthetic */ DeleteFileClickListener(SubjectFileAdapter subjectFileAdapter, SubjectFileBean subjectFileBean, SubjectFileUploadAdapter.FileUploadViewHolder fileUploadViewHolder, int i) {
        this.owner = subjectFileAdapter;
        this.file = subjectFileBean;
        this.holder = fileUploadViewHolder;
        this.position = i;
    }
}
