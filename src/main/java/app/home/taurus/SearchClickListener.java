/*
 * Opens the search page, ApiUrls.SEARCH_URL, in a web container without an action bar, through the
 * token-carrying open method and the fragment's host activity.
 */
package app.home.taurus;

import android.view.View;

import app.config.ApiUrls;

import com.jd.jt2.app.activities.NoActionBarWebContainer;

public final class SearchClickListener implements View.OnClickListener {
  public final DalmeVikFragment fragment;
  
  public SearchClickListener(DalmeVikFragment dalmeVikFragment) {
    this.fragment = dalmeVikFragment;
  }
  
  @Override
  public final void onClick(View view) {
    NoActionBarWebContainer.openUrlWithToken(this.fragment.getActivity(), ApiUrls.SEARCH_URL);
  }
}
