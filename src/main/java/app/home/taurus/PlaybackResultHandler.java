/*
 * Passes a subscribe result to LiveVideoAdapter.handleSubscribeResult with the listener's adapter,
 * the captured row holder and the result cast to String; the field names do not change that, and
 * the two ints are ignored.
 */
package app.home.taurus;

import app.stock.optional.ResultCallback;
import app.ui.recycler.CommonViewHolder;

public final class PlaybackResultHandler implements ResultCallback {
  public final VideoClickListener presenter;
  
  public final CommonViewHolder dialog;
  
  public PlaybackResultHandler(VideoClickListener videoClickListener, CommonViewHolder viewHolder) {
    this.presenter = videoClickListener;
    this.dialog = viewHolder;
  }
  
  @Override
  public final void onValueChanged(int resultCode, int extra, Object result) {
    VideoClickListener videoClickListener = this.presenter;
    CommonViewHolder viewHolder = this.dialog;
    String text = (String)result;
    LiveVideoAdapter.handleSubscribeResult(videoClickListener.adapter, viewHolder, text);
  }
}
