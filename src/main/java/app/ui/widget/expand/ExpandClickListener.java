/*
 * On click, raises the wrapped ExpandTextView's line limit to its own maxLinesLimit value, then
 * passes its closeText back through setCloseText.
 */
package app.ui.widget.expand;

import android.view.View;

import com.jd.jt2.lib.widget.collapsed.ExpandTextView;

public class ExpandClickListener implements View.OnClickListener {
    public final ExpandTextView textView;

    public ExpandClickListener(ExpandTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // 展开
        textView.setMaxLines(textView.maxLinesLimit);

        // 重置收起文字
        textView.setCloseText(textView.closeText);
    }
}
