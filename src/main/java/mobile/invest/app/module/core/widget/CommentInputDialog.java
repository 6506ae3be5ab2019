/*
 * Builds a dialog in code, held at the bottom of the screen, with a text field and a send button,
 * and hands trimmed, non-blank text to the OnTopicCommentListener. The caller sets the listener
 * and may set a length limit and a hint, then calls showDialog. showDialog shows the dialog and,
 * 200 ms later, posts a task that brings up the keyboard for the field. A successful send
 * dismisses the dialog; blank text or a missing listener leaves it open.
 */
package mobile.invest.app.module.core.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.util2.MainHandlerHolder;
import app.util2.ShowKeyboardTask;
import mobile.invest.app.module.core.listener.OnTopicCommentListener;

/**
 * The comment editor at the bottom of the screen: a text field and a send button.
 */
public class CommentInputDialog {
    public final Activity activity;
    public final Dialog dialog;
    public final EditText editText;
    public OnTopicCommentListener listener;

    public CommentInputDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 12 dp to pixels and truncates; at density 2.75 this gives 33 px on every side.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        editText = new EditText(activity);
        // Width 0 with weight 1 lets the field take all the width the button leaves.
        editText.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(editText);
        Button send = new Button(activity);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = editText.getText().toString().trim();
            // Because the text is trimmed, text that is only spaces counts as empty, and the click
            // does nothing.
            if (TextUtils.isEmpty(text) || listener == null) return;
            listener.onCommentSend(text, editText);
            // Dismissal comes after the listener, so the listener still gets editText with the
            // text in it.
            dialog.dismiss();
        });
        root.addView(send);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // ADJUST_RESIZE resizes the window to sit above the soft keyboard instead of being
            // covered by it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void setOnTopicCommentListener(OnTopicCommentListener listener) {
        this.listener = listener;
    }

    public void setTextMaxSize(int max) {
        // Replaces any filters already on the field, so only this length filter remains.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void showDialog() {
        // Returns without showing anything while the activity is finishing.
        if (activity.isFinishing()) return;
        dialog.show();
        // The keyboard task runs 200 ms after show on the main handler, once the dialog's window
        // has been requested.
        MainHandlerHolder.mainHandler.postDelayed(new ShowKeyboardTask(editText), 200L);
    }
}
