/*
 * Empty event whose getEventMsg returns null instead of text.
 */
package app.event;

import app.ui.adapter2.BaseEvent;

/**
 * 空
 */
public class NullMessageEvent extends BaseEvent {
    @Override
    public String getEventMsg() {
        return null;
    }
}
