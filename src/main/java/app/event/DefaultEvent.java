package app.event;

import app.ui.adapter2.BaseEvent;

/**
 * 默认
 */
public class DefaultEvent extends BaseEvent {
}
