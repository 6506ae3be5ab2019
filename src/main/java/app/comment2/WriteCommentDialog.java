package app.comment2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.module.marker.ModuleMarker;
import app.net.StringHelper;
import app.prefs.StockUtils2;
import app.ui.widget.BaseDialogView;
import app.ui.widget.DialogBuilder;
import app.util2.MessageHelper;

import app.topic.OnTopicCommentListener;
import com.ralrarix.stock.core.R;

/**
 * Bottom comment editor. submit hands the text back through topicCommentListener, which must be a
 * OnTopicCommentListener (StockWapActivity sets one that returns it to the page).
 */
public class WriteCommentDialog extends BaseDialogView {
    public EditText editText;
    public TextView sendView;
    public TextView cancelView;
    public Dialog dialog;
    /**
     * Limit in characters, enforced by CommentTextWatcher when text changes. setTextMaxSize
     * overrides it.
     */
    public int maxTextSize = 400;
    public CommentTextListener editTextListener;
    public ModuleMarker topicCommentListener;

    public WriteCommentDialog(Context context) {
        super(context, null, 0);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_write_comment, this, true);
        cancelView = (TextView) root.findViewById(R.id.tv_write_comment_cancle);
        sendView = (TextView) root.findViewById(R.id.tv_write_comment_send);
        editText = (EditText) root.findViewById(R.id.etv_write_comment_content);

        DialogBuilder builder = new DialogBuilder(context);
        builder.contentView = this;
        builder.widthScale = 1.0f;
        builder.animStyle = R.style.AnimBottom;
        builder.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        builder.backgroundColorRes = R.color.transaction;
        // All builder fields must be set before build. The dialog spans the full width at the
        // bottom and closes on back or an outside touch.
        Dialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        setDialog(dialog);
        this.dialog = dialog;
        dialog.setOnShowListener(new CommentShowListener(this));
        cancelView.setOnClickListener(new CommentCancelListener(this));
        editText.addTextChangedListener(new CommentTextWatcher(this));
        editText.setOnEditorActionListener(new CommentEditorActionListener(this));
        sendView.setOnClickListener(new CommentSendListener(this));
    }

    public void submit() {
        // Only a truly empty field is rejected here. Whitespace-only text passes and is rejected
        // below after trimming.
        if (editText.getText().toString().length() == 0) {
            MessageHelper.showToast("请填写评论内容");
            return;
        }

        String sendContents = StringHelper.getTrimmedText(editText);
        if (sendContents.length() > 0) {
            // Any listener type other than OnTopicCommentListener fails this cast, so the listener
            // must be set before the user can submit.
            OnTopicCommentListener callback = (OnTopicCommentListener) topicCommentListener;
            editText.setText("");
            // The text was captured in sendContents before any clearing. The page's listener
            // clears and dismisses its dialog and hands the text back to the page.
            // 将评论内容回传给网页
            callback.doComment(sendContents);
            dialog.dismiss();
        } else {
            MessageHelper.postMessage(getContext().getApplicationContext(), "无法提交空白字符");
        }
    }

    public void setHint(String hint) {
        // An empty hint leaves the current hint in place.
        if (editText != null && !StockUtils2.isEmptyString(hint)) {
            editText.setHint(hint);
        }
    }

    public void setOnEditTextLister(CommentTextListener editTextListener) {
        this.editTextListener = editTextListener;
    }

    public void setTextMaxSize(int maxTextSize) {
        this.maxTextSize = maxTextSize;
    }

    /**
     * 评论输入监听
     */
    public interface CommentTextListener {
        /**
         * 输入内容变化后
         */
        void onTextReady();
    }

    public void setOnTopicCommentListener(ModuleMarker listener) {
        this.topicCommentListener = listener;
    }
}
