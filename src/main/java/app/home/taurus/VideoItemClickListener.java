/*
 * Handles taps on child views of a live-video row. When the row's go button carries tag "3", it
 * calls toggleAppoint for that video; otherwise it opens the live page for the video's infoId with
 * type "1" and a JSON extra holding taurusPrize "1". The position indexes shownLiveVideos, the
 * list the live adapter displays.
 */
package app.home.taurus;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.net.StringHelper;
import app.ui.recycler.BaseRecyclerAdapter;
import app.util2.AppUtils;
import app.util.JsonUtils;

import cn.com.cs.app.R;

import java.util.HashMap;

public final class VideoItemClickListener implements BaseRecyclerAdapter.OnItemChildClickListener {
  public final DalmeVikFragment fragment;
  
  public VideoItemClickListener(DalmeVikFragment dalmeVikFragment) {
    this.fragment = dalmeVikFragment;
  }
  
  @Override
  public final void onChildClick(RecyclerView.ViewHolder holder, View view, int position) {
    DalmeVikFragment dalmeVikFragment = this.fragment;
    // Tag "3" marks an appointment that can be cancelled.
    if ("3".equals((String)view.findViewById(R.id.goTV).getTag())) {
      dalmeVikFragment.toggleAppoint(dalmeVikFragment.shownLiveVideos.get(position));
      return;
    } 
    String infoId = dalmeVikFragment.shownLiveVideos.get(position).infoId;
    // The map becomes the JSON extra, so the opened page gets taurusPrize set to "1".
    HashMap map = StringHelper.singletonMap("taurusPrize", "1");
    AppUtils.jumpByLiveType(dalmeVikFragment.activity, infoId, "1", JsonUtils.toJson(map));
  }
}
