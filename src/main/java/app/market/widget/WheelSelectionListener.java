/*
 * Copies each wheel selection into the owning SingleWheelDialog, overwriting selectedPosition and
 * selectedItem so that they match the wheel's last reported item.
 */
package app.market.widget;

import com.aigestudio.wheelpicker.WheelPicker;

public final class WheelSelectionListener implements WheelPicker.OnItemSelectedListener {
    public final SingleWheelDialog dialog;


    @Override
    public final void onItemSelected(WheelPicker picker, Object data, int position) {
        this.dialog.selectedPosition = position;
        this.dialog.selectedItem = data;
    }

    public WheelSelectionListener(SingleWheelDialog dialog) {
        this.dialog = dialog;
    }
}
