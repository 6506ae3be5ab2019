/*
 * Builds a bottom sheet of text rows that spans the screen width. The constructor sets up the
 * window, and addItem adds a row built by createRow. On its first show the dialog appends a cancel
 * row that dismisses it, and later items are inserted above that row so it stays last.
 */
package app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet of text choices. Each item has its own colour and click listener; the last row
 * cancels.
 */
public class RightSelectDialog extends Dialog {
    /**
     * Holds every row in the order it is shown; once show() has added the cancel row, that row is
     * always the last child.
     */
    public final LinearLayout itemLayout;

    public RightSelectDialog(Context context) {
        super(context);
        // Must run before setContentView, because the platform rejects window features requested
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setBackgroundColor(Color.WHITE);
        setContentView(itemLayout);
        Window window = getWindow();
        // A transparent window background leaves only the white layout visible, and bottom gravity
        // with full width and wrapped height makes it a sheet.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
    }

    public void addItem(String text, int color, View.OnClickListener listener) {
        // Picks the insert index so the cancel row stays last: with 3 items plus cancel there are
        // 4 children, so the new row goes to index 3 and cancel moves to 4.
        itemLayout.addView(createRow(text, color, listener), itemLayout.findViewWithTag("cancel") == null
                ? itemLayout.getChildCount() : itemLayout.getChildCount() - 1);
    }

    @Override
    public void show() {
        // Only the first show() adds the cancel row; later calls find the tag, so reopening the
        // dialog never adds a second one.
        if (itemLayout.findViewWithTag("cancel") == null) {
            TextView cancel = createRow("\u53d6\u6d88", Color.GRAY, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            cancel.setTag("cancel");
            itemLayout.addView(cancel);
        }
        super.show();
    }

    public final TextView createRow(String text, int color, View.OnClickListener listener) {
        TextView row = new TextView(getContext());
        // 14 dp in pixels, truncated by the cast: density 3 gives 42 px and density 2.625 gives
        // 36.
        int padding = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setGravity(Gravity.CENTER);
        row.setText(text);
        row.setTextColor(color);
        row.setOnClickListener(listener);
        return row;
    }
}
