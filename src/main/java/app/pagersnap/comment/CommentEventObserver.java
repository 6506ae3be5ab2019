/*
 * Reacts to custom native events for the pager fragment. After a LoginOK event it likes the item
 * on screen if that item is not liked yet, and it reads the like state from the like icon's view
 * tag. Logout and other custom events start no request.
 */
package app.pagersnap.comment;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.common.event.NativeCommand;

import cn.com.cs.app.R;

import com.jd.jt2.lib.model.EventData;

import java.util.Objects;

public final class CommentEventObserver implements Observer<EventData> {

    public final PagerSnapFragment host;

    public CommentEventObserver(PagerSnapFragment host) {
        this.host = host;
    }

    @Override
    public final void onChanged(EventData it) {
        PagerSnapFragment fragment = host;
        Objects.requireNonNull(fragment);
        // Only CUSTOM events other than Logout get past this check, and it.data must be non-null
        // because toString is called on it.
        if (it.what == NativeCommand.CUSTOM && !"Logout".equals(it.data.toString())) {
            if ("LoginOK".equals(it.data.toString())) {
                View currentView = fragment.currentItemView();
                if (null != currentView) {
                    ImageView ivThumb = currentView.findViewById(R.id.ivZan);
                    Object obj_state = ivThumb.getTag();
                    // The like icon's tag must hold an Integer, since a null or other tag throws
                    // here; 0 is the only state that sends a like.
                    int state = (int) obj_state;
                    // like the current item once the user has logged in
                    if (state == 0 && fragment.presenter != null) {
                        // The item id comes from pagerSnapList at currentPosition, so the position
                        // must lie inside the list.
                        fragment.presenter.thumbUp(fragment.pagerSnapList.get(fragment.currentPosition).getInfoId());
                    }

                }
            } else {
                "userInfo".equals(it.data.toString());
            }

        }
    }
}
