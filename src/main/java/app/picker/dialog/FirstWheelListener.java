/*
 * Copies the first wheel's picked item, as text, into its ChoiceDialog, whose OK button prefers it
 * over the selected position.
 */
package app.picker.dialog;

import com.aigestudio.wheelpicker.WheelPicker;

public class FirstWheelListener implements WheelPicker.OnItemSelectedListener {

  public final ChoiceDialog dialog;

  public FirstWheelListener(ChoiceDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onItemSelected(WheelPicker picker, Object data, int position) {
    dialog.firstText = data.toString();
  }
}
