package mobile.kit.app.data.event;

import app.common.event.NativeCommand;

/**
 * Event kinds of the older personal centre, as posted on the "userInfoChange" bus.
 */
public final class EventType {
    public static final NativeCommand CUSTOM = NativeCommand.CUSTOM;
}
