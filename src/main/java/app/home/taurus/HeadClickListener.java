/*
 * Opens the profile screen when the head image is tapped, or the login screen when no user is
 * logged in, using the fragment's host activity for either start.
 */
package app.home.taurus;

import android.view.View;

import app.util2.AppUtils;
import app.util.LoginHelper;

import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.activities.MineNewActivity;

public final class HeadClickListener implements View.OnClickListener {
  public final DalmeVikFragment fragment;
  
  public HeadClickListener(DalmeVikFragment dalmeVikFragment) {
    this.fragment = dalmeVikFragment;
  }
  
  @Override
  public final void onClick(View view) {
    DalmeVikFragment dalmeVikFragment = this.fragment;
    // The login check runs on every tap, so logging out later sends taps to login again.
    if (!LoginHelper.isLoggedIn()) {
      AppUtils.startActivityByClass(dalmeVikFragment.activity, LoginActivity.class);
      return;
    } 
    MineNewActivity.start(dalmeVikFragment.activity);
  }
}
