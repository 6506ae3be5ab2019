package app.market.widget;

import com.aigestudio.wheelpicker.WheelPicker;

/**
 * Copies each wheel selection straight into the dialog's selectedPosition and selectedItem, with
 * no range check.
 */
public final class WheelSelectionListener implements WheelPicker.OnItemSelectedListener {
    public final SingleWheelDialog $this_apply;


    @Override
    public final void onItemSelected(WheelPicker picker, Object data, int position) {
        this.$this_apply.selectedPosition = position;
        this.$this_apply.selectedItem = data;
    }

    public WheelSelectionListener(SingleWheelDialog dialog) {
        this.$this_apply = dialog;
    }
}
