/*
 * Shows one key–colon–value row inflated from a layout, with setters for text, style, padding,
 * colon visibility and layout params of the inner views. setKeyValue reports the value text's
 * height back asynchronously: after layout it measures the value view and calls
 * OnMeasureDoneListener with that height plus a fixed extra. The listener field is read only when
 * that posted task runs, so it may be set after setKeyValue as long as that happens before the
 * post executes.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.prefs.StockUtils2;
import app.util2.AppUtils;

import com.jd.jr.stock.frame.R;

public class KeyValueView extends LinearLayout {
    public TextView keyView;
    public TextView colonView;
    public TextView valueView;
    public LinearLayout container;
    public Context context;
    public OnMeasureDoneListener measureDoneListener;

    public KeyValueView(Context context) {
        super(context);
        this.context = context;
        removeAllViews();
        // Inflated with no parent and then added with MATCH_PARENT width and WRAP_CONTENT height;
        // the findViewById calls below search this view's subtree, so they work only after this
        // add.
        View root = LayoutInflater.from(this.context).inflate(R.layout.view_key_value_textview, null);
        this.addView(root, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        container = findViewById(R.id.ll_key_value_view);
        keyView = findViewById(R.id.tv_key_value_view_key);
        colonView = findViewById(R.id.tv_key_value_view_colon);
        valueView = findViewById(R.id.tv_key_value_view_value);
    }

    public void setContainerPadding(int left, int top, int right, int bottom) {
        // Each side is passed through StockUtils2.dpToPx before being applied to the inner
        // container, not to this view itself.
        container.setPadding(StockUtils2.dpToPx(context, left), StockUtils2.dpToPx(context, top), StockUtils2.dpToPx(context, right), StockUtils2.dpToPx(context, bottom));
    }

    public void setKeyValue(String key, String value) {
        valueView.setText(value);
        keyView.setText(key);
        // Posting defers the work until after layout, when getLineCount reflects the wrapped text;
        // run immediately, the count could still be stale.
        valueView.post(new Runnable() {
            @Override
            public void run() {
                int lineNum = valueView.getLineCount();
                // Fixing the line count to the current wrap keeps the value view from resizing
                // later with the same text.
                valueView.setLines(lineNum);
                // Zero for both specs is MeasureSpec.UNSPECIFIED, so the measured height is the
                // text's natural height. For example, if that is 60 px and dpToPx(14) returns 42,
                // the listener receives 102.
                valueView.measure(0, 0);
                if (measureDoneListener != null) {
                    measureDoneListener.onMeasureDone(valueView.getMeasuredHeight() + StockUtils2.dpToPx(context, 14));
                }
            }
        });
    }

    public void setOnMeasureDoneListener(OnMeasureDoneListener measureDoneListener) {
        this.measureDoneListener = measureDoneListener;
    }

    public void setKeyStyle(int textSize, int color, boolean isBold) {
        // textSize is a dimension resource id resolved to pixels; 0 leaves the current size, and
        // likewise a 0 color leaves the colour unchanged.
        if (textSize != 0) {
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(textSize));
        }
        if (color != 0) {
            keyView.setTextColor(AppUtils.getColorCompat(getContext(), color));
        }
        // Always applied, so any typeface set elsewhere on the key is replaced by the default one
        // in bold or normal style.
        keyView.setTypeface(Typeface.defaultFromStyle(isBold ? Typeface.BOLD : Typeface.NORMAL));
    }

    public void setKey(String key) {
        this.keyView.setText(key);
    }

    public void setValue(String value) {
        this.valueView.setText(value);
    }

    public void setValueStyle(int textSize, int color, boolean isBold) {
        if (textSize != 0) {
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(textSize));
        }
        if (color != 0) {
            valueView.setTextColor(AppUtils.getColorCompat(getContext(), color));
        }
        valueView.setTypeface(Typeface.defaultFromStyle(isBold ? Typeface.BOLD : Typeface.NORMAL));
    }

    public void setColonVisible(boolean visible) {
        colonView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setKeyLayoutParams(LinearLayout.LayoutParams layoutParams) {
        keyView.setLayoutParams(layoutParams);
    }

    public void setValueLayoutParams(LinearLayout.LayoutParams layoutParams) {
        valueView.setLayoutParams(layoutParams);
    }

    public void setValueTextColor(int color) {
        if (color != 0) {
            valueView.setTextColor(AppUtils.getColorCompat(getContext(), color));
        }
    }

    public void setValueClickListener(OnClickListener listener) {
        valueView.setOnClickListener(listener);
    }

    public interface OnMeasureDoneListener {
        void onMeasureDone(int height);
    }
}
