package app.util;

/**
 * Another name for ErrorLogger's server calls, under which the screens reach them.
 */
public class AppApi extends ErrorLogger {
}
