/*
 * ChoiceDialog showing only the first wheel, so OK reads that column alone. show() loads
 * firstItems into the wheel each time, so fill the list before calling it.
 */
package app.picker.dialog;

import android.app.Activity;
import android.view.View;

public class SingleWheelDialog extends ChoiceDialog {

  public SingleWheelDialog(Activity activity) {
    super(activity);
    firstWheel.setVisibility(View.VISIBLE);
    secondWheel.setVisibility(View.GONE);
    thirdWheel.setVisibility(View.GONE);
  }

  @Override public void show() {
    firstWheel.setData(firstItems);
    super.show();
  }

}
