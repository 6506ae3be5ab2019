package app.login;

import app.service.marker.ServiceMarker;

/**
 * Runs once a login asked for by a page has finished; result is true when the user is signed in.
 */
public interface PostExecutor extends ServiceMarker {
    void onExecute(boolean result);
}
