package app.net.callback;

import net.jalvovia.core.Call;
import s.f;

/**
 * Wraps the held object so it can be passed where a core Call is expected.
 */
public class OkHttpCall implements Call {
    public f call;

    public OkHttpCall(f call) {
        this.call = call;
    }
}
