package app.main.stock.lib.core.event;

import app.ui.adapter2.BaseEvent;

/**
 * Marker event: quote lists rebind their rows when it is posted.
 */
public class ListRefreshEvent extends BaseEvent {
}
