package app.util;

/**
 * Another name for NetworkClient, under which most callers reach it.
 */
public class ApiClient extends NetworkClient {
    /** The shared client (hides NetworkClient's OkHttp client field for static callers). */
    public static final NetworkClient client = INSTANCE;
}
