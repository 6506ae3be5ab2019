package app.ui.adapter2;

/**
 * Base of the events posted on the event bus. getEventMsg describes the event for the debug log.
 */
public class BaseEvent {
    public String getEventMsg() {
        return getClass().getSimpleName();
    }
}
