/*
 * An empty class that implements BindCallback and adds no members.
 */
package app.analytics.tracking;

import app.tracking.click.BindCallback;

public class DefaultTracker implements BindCallback {
}
