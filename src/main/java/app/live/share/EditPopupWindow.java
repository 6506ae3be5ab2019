/*
 * Bottom text-entry popup for composing a message. show sets the hint, dims the activity window
 * and shows the popup at the bottom of the decor view. Typing enables or disables Send through
 * afterTextChanged, Send hands the text to the helper callback, and Cancel or a hidden soft
 * keyboard dismisses the popup. Every dismissal goes through onDismiss, which puts the window
 * alpha back to full, so dimming and undimming share the one windowParams object.
 */
package app.live.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.stock.optional.MessageCallback;
import app.util.CommonUtils;
import app.util.KeyboardHeightWatcher;

import cn.com.cs.app.R;

public class EditPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener, KeyboardHeightWatcher.KeyboardListener, View.OnClickListener, TextWatcher {
    public static final String TAG = EditPopupWindow.class.getSimpleName();

    public WindowManager.LayoutParams windowParams;
    public MessageCallback helper;

    public View contentView;
    public TextView cancelView, sendView;
    public EditText input;

    public Activity activity;
    public Context context;

    @SuppressLint("InflateParams")
    public EditPopupWindow(Activity activity) {
        super(activity);

        new Handler();

        this.activity = activity;
        this.context = activity;
        setAnimationStyle(R.style.popup_window_edit_animation_style);
        // This is the activity window's own attributes object; setBackgroundAlpha edits its alpha
        // and writes it back.
        windowParams = this.activity.getWindow().getAttributes();
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable backgroundColor = new ColorDrawable(Color.WHITE);
        setBackgroundDrawable(backgroundColor);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.edit_pop, null, false);
        setContentView(contentView);

        KeyboardHeightWatcher watcher = new KeyboardHeightWatcher(this.activity);
        // Hooking the keyboard listener means that closing the soft keyboard closes this popup,
        // through onKeyboardHide.
        watcher.listener = this;

        cancelView = contentView.findViewById(R.id.tv_cancel);
        sendView = contentView.findViewById(R.id.tv_send);
        input = contentView.findViewById(R.id.chat_edit);
        // Send starts disabled, as the input is empty; afterTextChanged keeps it in step.
        sendView.setEnabled(false);
        sendView.setTextColor(context.getColor(R.color.color_DDDDDD));
        input.addTextChangedListener(this);

        setOnDismissListener(this);
        cancelView.setOnClickListener(this);//取消按钮点击监听
        sendView.setOnClickListener(this);
    }

    @Override
    public void onKeyboardHide(int height) {
        this.dismiss();
    }

    @Override
    public void onKeyboardShow(int height) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.d(TAG, "afterTextChanged = " + s);
        // The text is trimmed first, so whitespace alone, such as three spaces, leaves Send
        // disabled, while " hi " enables it.
        if (CommonUtils.isEmptyStr(s.toString().trim())) {
            sendView.setEnabled(false);
            sendView.setTextColor(context.getColor(R.color.color_DDDDDD));
        } else {
            sendView.setEnabled(true);
            sendView.setTextColor(context.getColor(R.color.courseColor));
        }
    }

    @Override
    public void onClick(View v) {
        // Send hands the typed text to helper; the owner dismisses the popup once it is posted.
        switch (v.getId()) {
            case R.id.tv_cancel: {
                this.dismiss();
            }
            break;
            case R.id.tv_send:
                // With no helper set, Send does nothing; the input is not cleared here either way.
                if (helper != null) helper.onMessage(input.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Shows the popup along the bottom of the page, which it dims, with editHint in the input.
     */
    public void show(String editHint) {
        input.setHint(editHint);
        // Dimming happens before showAtLocation, and the popup anchors to the decor view with
        // MATCH_PARENT width along the bottom.
        setBackgroundAlpha(true);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Dims with alpha 0.6 or restores 1.0 on the activity window; both cases add FLAG_DIM_BEHIND,
     * so only the alpha value differs.
     */
    private void setBackgroundAlpha(boolean isAlpha) {
        float alpha = isAlpha ? 0.6F : 1.0F;
        windowParams.alpha = alpha;
        activity.getWindow().setAttributes(windowParams);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(false);
    }
}
