package app.web.stub;

import app.ui.adapter2.BaseEvent;

/**
 * Marker event: subscribers redraw when it is posted.
 */
public class AssetsRefreshEvent extends BaseEvent {
}
