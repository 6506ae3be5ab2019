package app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view that is the content of its own dialog. setDialog keeps the dialog that shows it.
 */
public class BaseDialogView extends FrameLayout {
    public Dialog baseDialog;

    public BaseDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDialog(Dialog dialog) {
        this.baseDialog = dialog;
    }
}
