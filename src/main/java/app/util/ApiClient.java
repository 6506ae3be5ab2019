package app.util;

/**
 * Another name for NetworkClient, under which most callers reach it.
 */
public class ApiClient extends NetworkClient {
}
