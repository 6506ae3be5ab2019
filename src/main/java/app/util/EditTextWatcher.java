/*
 * Watches a group of EditText fields and tells a listener whether all of them hold non-blank text,
 * for example to enable a button. setEditTexts registers this one watcher on each field, and every
 * edit rechecks the whole list once the change is done. The listener field has to be set, and
 * setEditTexts has to be called, before the first edit reaches afterTextChanged.
 */
package app.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

/**
 * 判断edittext字符串是否为空，用于设置按钮是否可点击
 */
public class EditTextWatcher implements TextWatcher {
    public OnValidityListener listener;

    public List<EditText> textFields;

    public EditTextWatcher(TextView textView) {

    }

    public void setEditTexts(List<EditText> editTexts) {
        this.textFields = editTexts;
        for (EditText in : editTexts) {
            in.addTextChangedListener(this);
        }
    }


    // 每次在TextView当中的内容发生改变时调用
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    // 在 Text 改变之后发生
    @Override
    public void afterTextChanged(Editable editable) {
        // 如果里面没有一个字符串是空的，那么返回true
        // 相反返回false
        boolean hasEmpty = false;
        // The text is trimmed first, so a field holding only spaces counts as empty, and the scan
        // stops at the first empty field.
        for (EditText et : textFields) {
            if (TextUtils.isEmpty(et.getText().toString().trim())) {
                hasEmpty = true;
                break;
            }
        }
        if (hasEmpty) {
            listener.onValidityChanged(false);
        } else {
            listener.onValidityChanged(true);
        }
    }

    // 在 Text 改变之前发生
    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    /**
     * Receives true only when every watched field is non-blank, and is called after every edit
     * even when the result has not changed.
     */
    public interface OnValidityListener {
        public void onValidityChanged(boolean isValid);
    }
}
