package app.util;

/**
 * Another name for NetworkClient, under which some callers reach it.
 */
public class RequestHelper extends NetworkClient {
}
