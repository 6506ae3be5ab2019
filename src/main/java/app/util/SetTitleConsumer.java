/*
 * Sets an ActionBar title from an event's payload; the payload must be a String or the cast throws
 * ClassCastException.
 */
package app.util;

import androidx.appcompat.app.ActionBar;

import com.jd.jt2.lib.model.EventData;

import java.util.function.Consumer;

public final class SetTitleConsumer implements Consumer<ActionBar> {
    public final EventData event;

    public SetTitleConsumer(EventData event) {
        this.event = event;
    }

    @Override
    public final void accept(ActionBar supportActionBar) {
        String title = (String) event.data;
        supportActionBar.setTitle(title);
    }
}
