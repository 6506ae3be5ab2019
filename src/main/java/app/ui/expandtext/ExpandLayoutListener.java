/*
 * One-shot layout listener that fills a TextView with content. In expanded mode it shows
 * everything. Otherwise it ellipsizes the content to a width budget. If the content was cut, it
 * drops eight more characters and adds "... " and a clickable label. It then turns on link
 * movement so the label's span gets taps, and removes itself.
 */
package app.ui.expandtext;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public final class ExpandLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    /**
     * When true, the whole content is shown and no label is added.
     */
    public final boolean               expanded;
    public final TextView              textView;
    public final String                content;
    public final String                expandLabel;
    /**
     * Multiplies the inner width to give the total width the collapsed text may take.
     */
    public final int                   widthRatio;
    public final ExpandableText.OnExpandClickListener clickListener;
    public final Context               context;
    public final int                   textColor;

    public ExpandLayoutListener(
        boolean expanded,
        TextView textView,
        String content, String spanableText,
        int widthRatio,
        ExpandableText.OnExpandClickListener l,
        Context context,
        int textColor)
    {
        this.expanded = expanded;
        this.textView = textView;
        this.content = content;
        this.expandLabel = spanableText;
        this.widthRatio = widthRatio;
        this.clickListener = l;
        this.context = context;
        this.textColor = textColor;
    }

    @Override
    public void onGlobalLayout()
    {
        // The text is cleared first, so getText below reads empty and the ellipsized text is in
        // effect just the content.
        textView.setText("");
        if (expanded)
        {
            textView.append(content);
        }
        else
        {
            int leftPadding = textView.getPaddingLeft();
            int rightPadding = textView.getPaddingRight();
            TextPaint tvPaint = textView.getPaint();
            //给展开标签预留的宽度
            float expandLabelWidth = textView.getTextSize() * expandLabel.length();
            // For example, width 1000, paddings 20 and 20, ratio 2, and a 4-character label at
            // text size 40 give (960 * 2) - 160 = 1760 px.
            float desiredWidth =
                (textView.getWidth() - leftPadding - rightPadding) * widthRatio - expandLabelWidth;

            CharSequence charSequence =
                TextUtils.ellipsize(
                    textView.getText().toString() + content,
                    tvPaint, desiredWidth, TextUtils.TruncateAt.END);

            //文本被截断时去掉末尾8个字符，再追加省略号和可点击的标签
            if (charSequence
                    .length() < textView.getText().length() + content.length())
            {
                // Eight more characters are dropped to make room for "... "; shorter ellipsized
                // text is dropped entirely.
                charSequence = charSequence
                    .subSequence(0, Math.max(0, charSequence.length() - 8));
                // For example, 300 characters ellipsized to 120 become 112 characters, then "...
                // ", then the label.
                textView.append(charSequence + "... ");
                SpannableStringBuilder ssb =
                    new SpannableStringBuilder(expandLabel);
                ssb.setSpan(
                    new ExpandClickSpan(this),
                    0, expandLabel.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.append(ssb);
            }
            else
            {
                textView.append(content);
            }

        }

        // LinkMovementMethod lets the ClickableSpan react to taps, and the transparent highlight
        // hides the tap flash.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        // Removal keeps the text changes made here from re-running this on the next layout pass.
        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }


}
