/*
 * Pairs a NativeCommand with an optional payload; objects are made only through the two instance
 * factories, and the one-argument form leaves data null, so readers must allow for a missing
 * payload.
 */
package com.jd.jt2.lib.model;

import app.common.event.NativeCommand;

public class EventData {

    public NativeCommand what;
    public Object data;

    private EventData(NativeCommand what, Object data) {
        this.what = what;
        this.data = data;
    }

    public static EventData instance(NativeCommand what) {
        return new EventData(what, null);
    }

    public static EventData instance(NativeCommand what, Object data) {
        return new EventData(what, data);
    }
}
