/*
 * Click handler for one option of a RightSelectDialog: it closes the dialog, copies its text into
 * the owner panel's rightTypeText, then, if the panel has a presenter, reports R.id.candleBackText
 * as the new restore type.
 */
package app.market.detail.listener;

import android.view.View;

import app.ui.widget.RightSelectDialog;
import market.detail.chart.BaseKLineFragment;

import com.jd.jr.stock.market.R;

import java.util.Objects;

//后复权
public class CandleBackTextClickListener implements View.OnClickListener {
  public final KLineIndicatorPanel owner;
  public final RightSelectDialog dialog;
  public final String text;

  public CandleBackTextClickListener(KLineIndicatorPanel owner, RightSelectDialog dialog, String text) {
    this.owner = owner;
    this.dialog = dialog;
    this.text = text;
  }

  @Override
  public void onClick(View view) {
    // Dismissing first means the dialog closes even if the presenter call below throws.
    dialog.dismiss();
    owner.rightTypeText.setText(text);
    // presenter must be a BaseKLineFragment.ChartListener or the cast throws.
    // R.id.candleBackText names the chosen mode.
    if (owner.presenter != null) {
      ((BaseKLineFragment.ChartListener) owner.presenter).onRestoreTypeChanged(R.id.candleBackText);
    }
    Objects.requireNonNull(owner);
  }
}
