/*
 * Posted to the tab layout after prizes arrive, so its run sees a measured height and passes it to
 * the view pager.
 */
package app.home.taurus;

public class TabHeightAdjuster implements Runnable {
  public final DalmeVikFragment fragment;
    
  public TabHeightAdjuster(DalmeVikFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    DalmeVikFragment dalmeVikFragment = this.fragment;
    dalmeVikFragment.viewPager.setAdjustHeight(dalmeVikFragment.tabLayout.getHeight());
  }
}
