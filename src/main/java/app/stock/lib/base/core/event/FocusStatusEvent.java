package app.stock.lib.base.core.event;

import app.ui.adapter2.BaseEvent;

/**
 * Posted on the event bus after a follow succeeds, so other lists showing the same author can
 * update their button.
 */
public class FocusStatusEvent extends BaseEvent {
    public final String pinId;
    public final String pin;
    public final int tradeId;
    /** 1 followed, 2 mutual. */
    public final int status;

    public FocusStatusEvent(String pinId, String pin, int tradeId, int status) {
        this.pinId = pinId;
        this.pin = pin;
        this.tradeId = tradeId;
        this.status = status;
    }
}
