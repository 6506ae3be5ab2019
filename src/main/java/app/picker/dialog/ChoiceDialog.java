/*
 * Bottom-anchored picker dialog with up to three wheel columns. Each wheel's listener writes the
 * picked item's text into firstText, secondText or thirdText. The OK button then joins, for every
 * visible wheel, that text or else the item at the wheel's selected position, and cancels the
 * dialog. Subclasses decide which wheels are visible and load the item lists into them.
 */
package app.picker.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.jd.jrapp.library.common.ui.R;

import app.toast.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class ChoiceDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Clicks on the root layout reach onClick and may cancel the dialog, standing in for the
     * framework's outside-touch cancel.
     */
    public ViewGroup rootView;

    public TextView cancelButton;
    public TextView okButton;

    public WheelPicker firstWheel;
    public WheelPicker secondWheel;
    public WheelPicker thirdWheel;

    /**
     * Items backing the first wheel; onClick reads from this list only when no text was picked on
     * that wheel.
     */
    public List firstItems = new ArrayList<Object>();

    public List secondItems = new ArrayList<Object>();

    public List thirdItems = new ArrayList<Object>();

    /**
     * Set by FirstWheelListener on each selection; once non-empty it takes precedence over
     * firstItems in onClick.
     */
    public CharSequence firstText;
    public CharSequence secondText;
    public CharSequence thirdText;

    /**
     * Mirrors of the framework flags, kept because onClick checks them for taps on the root
     * layout.
     */
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;

    public ChoiceDialog(Activity activity) {
        super(activity, R.style.DialogTopButtomAnimation, false, true);
        setContentView(R.layout.common_jr_dialog_choice);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        rootView = (ViewGroup) findViewById(R.id.ll_dialog_root);
        rootView.setOnClickListener(this);

        ViewGroup titleBar = (ViewGroup) findViewById(R.id.rl_title_op);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(this);
        okButton = (TextView) findViewById(R.id.tv_okay);
        okButton.setOnClickListener(this);

        ViewGroup columnOptions = (ViewGroup) findViewById(R.id.ll_column_options);
        firstWheel = (WheelPicker) findViewById(R.id.wheel_first);
        firstWheel.setOnItemSelectedListener(new FirstWheelListener(this));
        secondWheel = (WheelPicker) findViewById(R.id.wheel_second);
        secondWheel.setOnItemSelectedListener(new SecondWheelListener(this));
        thirdWheel = (WheelPicker) findViewById(R.id.wheel_third);
        thirdWheel.setOnItemSelectedListener(new ThirdWheelListener(this));

        ListView listView = (ListView) findViewById(R.id.lv_choice);

        ViewGroup customPanel = (ViewGroup) findViewById(R.id.rl_custom_panel);

        // The window sits at the bottom, spans the full screen width and dims what lies behind it
        // to 0.6.
        Window win = getWindow();
        win.setWindowAnimations(R.style.DialogTopButtomAnimation);
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = this.activity.getResources().getDisplayMetrics().widthPixels;
        lp.dimAmount = 0.6f;
        win.setAttributes(lp);
        // Framework outside-touch cancel is off, so the root-view click in onClick decides
        // instead; calling super directly and then setting the fields keeps both in step.
        super.setCanceledOnTouchOutside(false);
        this.canceledOnTouchOutside = false;
        super.setCancelable(true);
        this.cancelable = true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_cancel == id) {
            cancel();
        } else if (R.id.tv_okay == id) {
            // Example: firstText is "A" and the second wheel was never moved, with secondItems
            // ["x","y"] at position 1, so the result is "Ay".
            StringBuilder builder = new StringBuilder();
            if (firstWheel.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(firstText)) {
                    builder.append(firstText);
                } else {
                    int position = firstWheel.getSelectedItemPosition();
                    // A position at or beyond the list size adds nothing for this column.
                    if (position < firstItems.size()) {
                        builder.append(firstItems.get(position));
                    }
                }
            }

            if (secondWheel.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(secondText)) {
                    builder.append(secondText);
                } else {
                    int position = secondWheel.getSelectedItemPosition();
                    if (position < secondItems.size()) {
                        builder.append(secondItems.get(position));
                    }
                }
            }

            if (thirdWheel.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(thirdText)) {
                    builder.append(thirdText);
                } else {
                    int position = thirdWheel.getSelectedItemPosition();
                    if (position < thirdItems.size()) {
                        builder.append(thirdItems.get(position));
                    }
                }
            }

            String result = builder.toString();
            cancel();
        } else if (R.id.ll_dialog_root == id) {
            // With the constructor's defaults (cancelable true, outside touch false) a tap on the
            // root still cancels, since either flag is enough.
            if (cancelable || canceledOnTouchOutside) {
                cancel();
            }
        }
    }

    /**
     * Overridden so the field that onClick reads follows every change.
     */
    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        this.cancelable = flag;
    }

    /**
     * Same as setCancelable: the field tracks the framework flag.
     */
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        this.canceledOnTouchOutside = cancel;
    }
}
