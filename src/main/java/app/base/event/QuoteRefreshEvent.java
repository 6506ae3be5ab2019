package app.base.event;

import app.ui.adapter2.BaseEvent;

/**
 * Marker event: quote headers reload their data when it is posted.
 */
public class QuoteRefreshEvent extends BaseEvent {
}
