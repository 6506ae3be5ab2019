/*
 * A TextView that cuts text to its line limit with a trailing expand link, and once the link is
 * tapped shows the full text with a collapse link. setCloseText measures text with StaticLayout at
 * layoutWidth and trims characters until text, ellipsis and link fit within maxLines. It then
 * appends the clickable expand span. Tapping that span lifts the line limit and calls
 * setExpandText with the stored full text. layoutWidth must be set before measuring, because
 * createLayout lays lines out at that width minus padding. Taps on the collapse span go to
 * ExpandClickListener with this view.
 */
package com.jd.jt2.lib.widget.collapsed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.ui.widget.expand.ExpandClickListener;
import app.ui.widget.expand.ParentClickMovementMethod;

import cn.com.cs.app.R;

/**
 * 可收缩文本框
 */
@SuppressLint("AppCompatCustomView")
public class ExpandTextView extends TextView {

    /**
     * 计算排版所用的宽度
     */
    public int layoutWidth = 0;


    /**
     * Updated by setMaxLines together with the TextView's own limit.
     */
    public int maxLinesLimit = 5;


    /**
     * Clickable expand link built in initExpandSpan and appended after the ellipsis.
     */
    public SpannableString expandSpan = null;


    /**
     * Clickable collapse link, built on the first call to setExpandText.
     */
    public SpannableString collapseSpan = null;
    /**
     * 展开的文字
     */
    public String expandText = "【展开】";
    /**
     * 收起的文字
     */
    public String collapseText = "【收起】";
    /**
     * Full, untrimmed text from the last setCloseText, shown again when expand is tapped.
     */
    public String closeText;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The expand span is built before any text is set; the transparent highlight hides the tap
        // highlight on the clickable spans.
        initExpandSpan();
        setHighlightColor(getContext().getColor(R.color.transparent));
    }

    /**
     * 初始化展开按钮Span
     */
    public final void initExpandSpan() {
        expandSpan = new SpannableString(expandText);
        // Calling super.setMaxLines bypasses the override, so maxLinesLimit keeps the collapsed
        // limit while every line is shown.
        ClickSpan clickSpan = new ClickSpan(getContext(), new OnClickListener() {
            @Override
            public void onClick(View view) {
                ExpandTextView.super.setMaxLines(Integer.MAX_VALUE);
                setExpandText(closeText);
            }
        }, R.color.color_C7000B);
        // The span covers the whole expand label; INCLUSIVE_EXCLUSIVE extends it only to text
        // inserted at its start.
        expandSpan.setSpan(clickSpan, 0, expandText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Link span that forwards taps to a listener and draws in a color resource without underline.
     */
    public class ClickSpan extends ClickableSpan {

        public OnClickListener clickListener;

        public int colorRes;

        public Context context;

        public ClickSpan(Context context, OnClickListener clickListener, int colorRes) {
            this.clickListener = clickListener;
            this.context = context;
            this.colorRes = colorRes;
        }

        @Override
        public void onClick(View view) {
            if (null != clickListener) {
                clickListener.onClick(view);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(context.getColor(colorRes));
            ds.setUnderlineText(false);
        }
    }

    public void setCloseText(CharSequence closeText) {
        if (null == expandSpan) {
            initExpandSpan();
        }
        // closeText must not be null, since toString is called on it.
        this.closeText = closeText.toString();

        StringBuilder str = new StringBuilder(this.closeText);
        // getMaxLines returns -1 when no line limit is set; the text is then shown as given.
        int maxLines = getMaxLines();
        Layout layout;
        //        根据当前TextView的样式，动态计算字符串的长度，保证能撑满TextView的宽度
        if (maxLines != -1) {
            layout = createLayout(str.toString());
            if (layout.getLineCount() > maxLines) {
                String originStr = this.closeText;
                String closeStr = originStr.substring(0, layout.getLineEnd(maxLines - 1)).trim();
                str = new StringBuilder(originStr.substring(0, layout.getLineEnd(maxLines - 1))
                        .trim() + "..." + expandSpan);
                layout = createLayout(str.toString());
                // Each pass drops one trailing character and measures again until the string fits.
                // For example, if "abcdefgh...【展开】" wraps to 6 lines with maxLines 5, "h" is
                // dropped next.
                while (layout.getLineCount() > maxLines) {
                    int length = closeStr.length() - 1;
                    // An empty closeStr gives -1 here; stopping avoids substring(0, -1).
                    if (length == -1) {
                        break;
                    }
                    closeStr = closeStr.substring(0, length);
                    str = new StringBuilder(closeStr).append("...").append(expandSpan);
                    layout = createLayout(str.toString());
                }
                // Three more characters are removed before "..." to leave room, e.g. "abcdefg"
                // becomes "abcd..."; a shorter closeStr is removed whole.
                int fix = Math.min(3, closeStr.length());
                closeStr = closeStr.substring(0, closeStr.length() - fix) + "...";
                str = new StringBuilder(closeStr);
                setText(str.toString());
                // The span is appended rather than concatenated so it stays clickable.
                append(expandSpan);
                // One ParentClickMovementMethod is shared through its static field and created on
                // first use; a movement method is needed for ClickableSpan taps to be delivered.
                if (ParentClickMovementMethod.instance == null) {
                    ParentClickMovementMethod.instance = new ParentClickMovementMethod();
                }
                setMovementMethod(ParentClickMovementMethod.instance);
                // Returning here skips the plain setText used when the text already fits.
                return;
            }
        }
        // Reached when there is no line limit or the text fits within it.
        setText(str.toString());
    }

    public void setExpandText(String content) {
        if (null == collapseSpan) {
            collapseSpan = new SpannableString(collapseText);
            ClickSpan clickSpan =
                    new ClickSpan(getContext(), new ExpandClickListener(this), R.color.color_C7000B);
            collapseSpan.setSpan(clickSpan, 0, collapseText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Line counts are measured on content while closeText is what is shown; the two are the
        // same when called from the expand click, which passes closeText.
        Layout layout = createLayout(content);
        String total3 = new StringBuilder(content).append(collapseText).toString();
        Layout layout2 = createLayout(total3);
        // If adding the collapse label adds a line, the label starts on its own line after "\n";
        // otherwise it follows on the last line.
        if (layout2.getLineCount() > layout.getLineCount()) {
            setText(closeText + "\n");
        } else {
            setText(closeText);
        }

        append(collapseSpan);

        if (ParentClickMovementMethod.instance == null) {
            ParentClickMovementMethod.instance = new ParentClickMovementMethod();
        }
        setMovementMethod(ParentClickMovementMethod.instance);
    }

    /**
     * 生成当前TextView的Layout
     *
     * @param content 要显示的内容
     * @return Layout
     */
    public final Layout createLayout(String content) {
        // The width is layoutWidth minus horizontal padding; 1080 with 40 px each side lays out at
        // 1000 px.
        return new StaticLayout(content, getPaint(),
                layoutWidth - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), false);
    }

    @Override
    public void setMaxLines(int maxLines) {
        maxLinesLimit = maxLines;
        super.setMaxLines(maxLines);
    }
}
