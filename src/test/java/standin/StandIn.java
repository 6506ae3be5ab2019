package standin;

import java.io.File;
import java.util.List;

/**
 * One stand-in server per test run, answering from src/test/resources/standin-data. Starting it sets
 * "app.baseUrl", so call server() in @BeforeClass, before anything loads ApiUrls.
 */
public final class StandIn {
    private static StandInServer server;

    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = new StandInServer(new File(StandIn.class.getResource("/standin-data").toURI()));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("app.baseUrl", server.baseUrl());
        }
        return server;
    }

    /** The last request the stand-in received for this path. */
    public static StandInServer.Received received(String path) {
        List<StandInServer.Received> all = server().received();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(path)) {
                return all.get(i);
            }
        }
        throw new AssertionError("the stand-in received no request for " + path);
    }
}
