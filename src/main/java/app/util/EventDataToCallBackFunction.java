/*
 * Extracts the payload of an EventData and casts it to CallBack; a payload of another type throws
 * ClassCastException, while a null payload comes back as null.
 */
package app.util;

import com.jd.jt2.lib.model.CallBack;
import com.jd.jt2.lib.model.EventData;

import java.util.function.Function;

public final class EventDataToCallBackFunction implements Function<EventData, CallBack> {
    public static final EventDataToCallBackFunction INSTANCE = new EventDataToCallBackFunction();

    @Override
    public final CallBack apply(EventData eventData) {
        return (CallBack) eventData.data;
    }
}
