/*
 * Passes a subscribe result to LiveVideoAdapter.handleSubscribeResult, giving it the listener's
 * adapter, the row holder captured at construction and the result cast to String; both int
 * arguments are ignored.
 */
package app.home.taurus;

import app.stock.optional.ResultCallback;
import app.ui.recycler.CommonViewHolder;

public final class PlaybackResultCallback implements ResultCallback {
  public final VideoClickListener listener;
  
  public final CommonViewHolder holder;
  
  public PlaybackResultCallback(VideoClickListener videoClickListener, CommonViewHolder viewHolder) {
    this.listener = videoClickListener;
    this.holder = viewHolder;
  }
  
  @Override
  public final void onValueChanged(int resultCode, int extra, Object result) {
    VideoClickListener videoClickListener = this.listener;
    CommonViewHolder viewHolder = this.holder;
    String text = (String)result;
    LiveVideoAdapter.handleSubscribeResult(videoClickListener.adapter, viewHolder, text);
  }
}
