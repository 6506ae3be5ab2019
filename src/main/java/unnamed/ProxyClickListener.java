/*
 * Handles video-page clicks for PagerSnapAdapter2. Kinds 0 and 1 ask the shared static player
 * callback to seek to position. Kinds 2 and 3 share the video at position through the adapter
 * passed as target.
 */
package unnamed;

import android.view.View;

import app.ui.adapter.PagerSnapAdapter2;
import app.ui.player.PlayerControls;

public final
class
ProxyClickListener
implements View.OnClickListener {

        public ProxyClickListener ( final   int  kind,  final  int position, final   Object target) {
            this. kind   = kind;
            this.position = position;
            this.target = target;
        }

        public final   int kind;
        public final  int position;
        public final  Object target;

        @Override
        public final void onClick(View view) {
            switch ( this.kind ) {
                case 0: {
                    // The callback is a static field and may be unset; when it is null the click
                    // does nothing. Here position is the seek argument passed to onSeekTo.
                    PlayerControls callback = PagerSnapAdapter2.playerCallback;
                    if (callback != null) {
                        callback.onSeekTo(this.position);
                    }
                    return;
                }
                case 1: {
                    PlayerControls callback = PagerSnapAdapter2.playerCallback;
                    if (callback != null) {
                        callback.onSeekTo(this.position);
                    }
                    return;
                }
                case 2:
            PagerSnapAdapter2.shareVideo(( PagerSnapAdapter2 )  this.target ,   this.position);
                    return;
                case 3:
            PagerSnapAdapter2.shareVideo(( PagerSnapAdapter2 )  this.target, this.position);
                    return;
                default:
                    // Other kinds throw NullPointerException.
                    throw null;
            }
        }
    }
