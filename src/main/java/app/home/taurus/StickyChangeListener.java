/*
 * Listener that the scroller layout receives in handler case 703; its body only stores the
 * fragment.
 */
package app.home.taurus;

import com.jd.jt2.lib.widget.consecutivescroller.ConsecutiveScrollerLayout;

public class StickyChangeListener implements ConsecutiveScrollerLayout.OnStickyChangeListener {

  public final DalmeVikFragment fragment;

  public StickyChangeListener(DalmeVikFragment dalmeVikFragment) {
    this.fragment=dalmeVikFragment;
  }
}
