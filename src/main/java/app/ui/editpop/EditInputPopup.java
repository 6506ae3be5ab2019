/*
 * Bottom-anchored, full-width dialog with a text field, a cancel button and a send button. Send is
 * enabled and coloured only while the trimmed text is non-empty. Tapping it hands the text to
 * sendListener. The dialog closes on cancel, and also when the keyboard watcher reports that the
 * keyboard is hidden. The constructor wires the layout, window and listeners, so callers only set
 * sendListener and the hint.
 */
package app.ui.editpop;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.stock.optional.MessageCallback;
import app.util.CommonUtils;
import app.util.KeyboardHeightWatcher;

import cn.com.cs.app.R;

import androidx.appcompat.app.AppCompatDialog;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class EditInputPopup extends AppCompatDialog implements KeyboardHeightWatcher.KeyboardListener, View.OnClickListener, TextWatcher
{

    public EditText input;
    public TextView cancelView;
    public TextView sendView;
    /**
     * Set by the caller after construction. While it is null, tapping send does nothing.
     */
    public MessageCallback sendListener;
    /**
     * Must be an Activity, because the constructor casts it for the keyboard watcher. A plain
     * Context throws ClassCastException.
     */
    public Context context;
    public EditInputPopup(@NonNull Context context,int styleId)
    {
        super(context,styleId);
        this.context = context;
        setContentView(R.layout.edit_pop);
        input = (EditText)findViewById(R.id.chat_edit);
        cancelView = (TextView)findViewById(R.id.tv_cancel);
        sendView = (TextView)findViewById(R.id.tv_send);
        LinearLayout contentView = (LinearLayout)findViewById(R.id.ll_root);
        KeyboardHeightWatcher watcher = new KeyboardHeightWatcher((Activity) this.context);
        watcher.listener = this;

        // Send starts disabled and grey because the field starts empty. From then on
        // afterTextChanged keeps it in step with the text.
        sendView.setEnabled(false);
        sendView.setTextColor(context.getColor(R.color.color_DDDDDD));
        // Focus is taken so that the soft keyboard, asked for by SOFT_INPUT_STATE_VISIBLE below,
        // has a target.
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);

        //弹窗显示在底部
        Objects.requireNonNull(getWindow()).setGravity(Gravity.BOTTOM);

        // The window spans the full width and wraps its content in height, so it sits as a strip
        // at the bottom.
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(layoutParams);
        setCancelable(true);

        //弹窗打开时显示软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // The dialog itself is the text watcher and the click listener for both buttons. onClick
        // tells them apart by view id.
        this.input.addTextChangedListener(this);
        this.cancelView.setOnClickListener(this);
        this.sendView.setOnClickListener(this);
    }

    @Override
    public void onKeyboardShow(int height) {

    }

    @Override
    public void onKeyboardHide(int height) {
        //软键盘收起时关闭弹窗
        super.dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    /**
     * Whitespace-only text counts as empty. For example, "  " trims to "" and keeps send disabled,
     * while " a" enables it.
     */
    @Override
    public void afterTextChanged(Editable s)
    {
        if (CommonUtils.isEmptyStr(s.toString().trim())) {
            this.sendView.setEnabled(false);
            this.sendView.setTextColor(context.getColor(R.color.color_DDDDDD));
        }
        else
        {
            this.sendView.setEnabled(true);
            this.sendView.setTextColor(context.getColor(R.color.courseColor));
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Setting empty text goes through afterTextChanged, which disables send again.
     */
    public void clearInput () {
        this.input.setText("");
    }

    /**
     * An empty name shows the default hint. Otherwise the vod_son_answer string is followed
     * directly by the name, with no separator added.
     */
    public void setHint(@NotNull String ansName) {
        if (CommonUtils.isEmptyStr(ansName)) {
            this.input.setHint(context.getResources().getString(R.string.pop_edit_hint));
        }
        else {
            this.input.setHint(context.getResources().getString(R.string.vod_son_answer) + ansName);
        }

    }

    /**
     * Send passes the untrimmed text and leaves both the dialog and the text as they are. Clearing
     * and dismissing are left to the caller.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.tv_cancel:
                super.dismiss();
                break;
            case R.id.tv_send:
                if(this.sendListener != null) {
                    String message = this.input.getText().toString();
                    this.sendListener.onMessage(message);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
