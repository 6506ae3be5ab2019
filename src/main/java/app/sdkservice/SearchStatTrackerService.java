package app.sdkservice;

import app.provider.BlockSearchProvider;

/**
 * This app provides block search (the SDK's own page).
 */
public class SearchStatTrackerService implements BlockSearchProvider {
}
