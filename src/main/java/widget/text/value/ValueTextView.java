package widget.text.value;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for a quote value (index, change, rate) in the market cards.
 */
public class ValueTextView extends AppCompatTextView {
    public ValueTextView(Context context) {
        super(context);
    }

    public ValueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
