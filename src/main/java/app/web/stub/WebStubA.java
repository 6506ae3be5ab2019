/*
 * Empty event type extending BaseEvent, adding no fields or behaviour.
 */
package app.web.stub;

import app.ui.adapter2.BaseEvent;

public class WebStubA extends BaseEvent {
}
