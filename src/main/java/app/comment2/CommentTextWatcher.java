/*
 * Watches the comment field after each edit to tint the send view by whether text exists, to cut
 * text longer than the dialog's maxTextSize, and to notify the dialog's optional text listener.
 */
package app.comment2;

import android.text.Editable;
import android.text.TextWatcher;

import app.net.StringHelper;
import app.util.CommonUtils;
import app.util2.MessageHelper;

import com.ralrarix.stock.core.R;

public class CommentTextWatcher implements TextWatcher {
    public final WriteCommentDialog dialog;

    public CommentTextWatcher(WriteCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (dialog.editText.length() > 0) {
            dialog.sendView.setTextColor(CommonUtils.getColorCompat(dialog.editText.getContext(), R.color.shhxj_color_ma30));
            // With the default limit of 400, pasting 405 characters keeps the first 400 and puts
            // the caret at 400. The setText call runs this watcher again, but the length is then
            // 400, not over the limit, so truncation does not repeat.
            if (dialog.editText.length() > dialog.maxTextSize) {
                dialog.editText.setText(editable.subSequence(0, dialog.maxTextSize));
                dialog.editText.setSelection(dialog.maxTextSize);
                MessageHelper.postMessage(dialog.getContext().getApplicationContext(), StringHelper.startBuilder("评论已超过").append(dialog.maxTextSize).append("字").toString());
            }
            // The listener runs on every non-empty change, so after a truncation it may be called
            // by both the nested pass and this one.
            if (dialog.editTextListener != null) {
                dialog.editTextListener.onTextReady();
            }
        } else {
            // Empty text falls back to the dimmer color.
            dialog.sendView.setTextColor(CommonUtils.getColorCompat(dialog.editText.getContext(), R.color.shhxj_color_level_three));
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
