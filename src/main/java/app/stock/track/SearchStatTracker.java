/*
 * Opens the block search page from a shared instance: trackBlockSearch puts the title into a JSON
 * parameter string built on the shared ReportJsonBuilder, then hands it to the shared
 * RouterNavigator to navigate. Because both helpers are shared singletons, their state from
 * earlier calls carries into this one.
 */
package app.stock.track;

import android.content.Context;

import app.provider.BlockSearchProvider;
import app.router.RouteTable;
import app.stat.report.ReportJsonBuilder;
import app.stat.report.RouterNavigator;

import com.google.gson.JsonObject;

public class SearchStatTracker {
    public static volatile SearchStatTracker instance;

    public static SearchStatTracker getInstance() {
        if (instance == null) {
            synchronized (SearchStatTracker.class) {
                if (instance == null) {
                    instance = new SearchStatTracker();
                }
            }
        }
        return instance;
    }

    /**
     * trackBlockSearch does nothing while this is null. StockUtils.onAppInit sets it.
     */
    public BlockSearchProvider statisticsService;
    // The VIP-room module's service, read by UrlRouter's "vip_room" jump; no module sets it here.
    public Object vipRoomService;

    public void trackBlockSearch(Context context, int id, String title) {
        if (statisticsService != null) {
            JsonObject extraParams = new JsonObject();
            extraParams.addProperty("type", title);
            // The title travels as a nested JSON string, so on a fresh builder a title of "Chip"
            // gives {"t":"block_search","ex":"{\"type\":\"Chip\"}"}; after an earlier report the
            // blank keys appear too.
            String skipParam = ReportJsonBuilder.getInstance().reset()
                    .setType("block_search")
                    .setExtra(extraParams.toString()).toJson();
            // If the resolved path is empty, setDestination builds nothing and the navigator's
            // earlier postcard gets this skip parameter and is navigated instead.
            RouterNavigator.getInstance()
                    .setDestination(RouteTable.resolvePath("block_search"))
                    .setSkipParam(skipParam)
                    .navigate();
        }
    }
}
