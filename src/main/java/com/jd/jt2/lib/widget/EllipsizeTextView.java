/*
 * TextView that, just before drawing, cuts text running past maxLines and ends it with three dots,
 * unless the kept part holds a line break. It does this by replacing the text itself, using a
 * builder reused across draws. setEnableEllipsizeWorkaround switches the behaviour off.
 */
package com.jd.jt2.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字显示具备省略号的TextView.
 */

public class EllipsizeTextView extends AppCompatTextView {

    public volatile boolean enableEllipsize = true;
    public SpannableStringBuilder spannableBuilder;
    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableEllipsizeWorkaround(boolean enable){
        enableEllipsize = enable;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(enableEllipsize){
            Layout layout = getLayout();
            int lines = layout.getLineCount();
            // This runs only when the layout reaches the line limit; end is where the visible text
            // of the last allowed line stops.
            if(lines>=getMaxLines()){
                CharSequence text = getText();
                int end = layout.getLineVisibleEnd(getMaxLines()-1);
                // The end>=3 check keeps end-3 from going negative.
                if(end>=3){
                    if(text.length()>end) {
                        if(spannableBuilder==null){
                            spannableBuilder = new SpannableStringBuilder();
                        }else{
                            spannableBuilder.clear();
                        }
                        if(text instanceof String){
                            String part = ((String) text).substring(0, end);
                            // If the kept part holds a line break, the text is cut at end with no
                            // dots.
                            if(part.contains("\n")){
                                spannableBuilder.append(text.subSequence(0,end));
                            }else {
                                // With end 40 and 100 characters, the first 37 plus "..." make 40.
                                // On the next draw with the same breaks, length>end fails, so the
                                // text is not cut twice.
                                spannableBuilder.append(text.subSequence(0, end - 3)).append("...");
                            }
                        }else {
                            String part = text.toString().substring(0, end);
                            if(part.contains("\n")){
                                spannableBuilder.append(text.subSequence(0,end));
                            }else {
                                spannableBuilder.append(text.subSequence(0, end - 3)).append("...");
                            }
                        }
                        setText(spannableBuilder);
                    }
                }
            }
        }
        super.onDraw(canvas);
    }
}
