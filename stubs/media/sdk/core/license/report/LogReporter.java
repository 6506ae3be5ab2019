// Stand-in for the video player SDK's licence log reporter: no report callback is registered.
package media.sdk.core.license.report;

public class LogReporter {
    public static final LogReporter INSTANCE = new LogReporter();

    public Object getCallback() {
        return null;
    }
}
