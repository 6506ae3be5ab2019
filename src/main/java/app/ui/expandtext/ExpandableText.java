/*
 * Puts off the expand or collapse formatting until the TextView has been laid out and has a width.
 * It does this by registering an ExpandLayoutListener on the view tree.
 */
package app.ui.expandtext;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.util.CommonUtils;

public class ExpandableText
{
    public static final String TAG = "a";

    //布局完成后按可用宽度截断文本，并在末尾追加可点击的标签
    public static void expandText(
        Context context,
        TextView textView,
        int widthRatio,
        String content,
        String expandLabel,
        int textColor,
        boolean expanded,
        OnExpandClickListener l)
    {
        // Content that CommonUtils.isEmptyStr flags returns before any listener is added, so the
        // TextView keeps its current text.
        if (CommonUtils.isEmptyStr(content)) {
            return;
        }
        ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(
            new ExpandLayoutListener(
                expanded, textView,
                content,
                expandLabel,
                widthRatio,
                l,
                context,
                textColor));
    }



    /**
     * Called when the expand label span is tapped.
     */
    public interface OnExpandClickListener
    {
        void onExpandClick();
    }
}
