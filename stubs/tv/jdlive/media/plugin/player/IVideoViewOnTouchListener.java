// Stand-in for the maker's live player SDK's video touch listener (tv.jdlive.media, private, not served).
package tv.jdlive.media.plugin.player;

import android.view.MotionEvent;
import android.view.View;

public interface IVideoViewOnTouchListener {
    boolean onTouch(View v, MotionEvent event);
}
