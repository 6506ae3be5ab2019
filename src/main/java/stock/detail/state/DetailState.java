/*
 * Holds one security's identifiers, names and flags, plus its DisplayOptions, which are stored per
 * stock as JSON in SharedPrefs. getOptions lazily creates defaults, loadOptions reads the stored
 * options and replaces the field, and saveOptions writes the options it is given. The load key and
 * the save key are built differently, so callers must pass matching values.
 */
package stock.detail.state;

import android.content.Context;
import android.text.TextUtils;

import app.stock.market.AppConfig;
import app.prefs.SharedPrefs;
import app.prefs.StockUtils2;

import com.google.gson.Gson;

import java.io.Serializable;

public class DetailState implements Serializable {

    public String code;
    public String market;
    public String symbol;
    public String stockId;
    public String stockName;
    public String name;
    public int marketType;
    public String extra;
    public boolean expanded;
    public boolean collapsed;
    public String uniqueCode;
    public String type;
    public int position;
    public boolean isKcb;
    public boolean isNewCyb;
    public String tradeStatus;
    public String requestCode;

    public DisplayOptions options;


    /**
     * Never returns null: a missing field is filled with a default instance that is kept for later
     * calls.
     */
    public DisplayOptions getOptions() {
        if (options == null) {
            options = new DisplayOptions();
        }
        return options;
    }

    /**
     * Finds what saveOptions stored only if stockCode equals market + "_" + symbol; for example,
     * market "M" and symbol "S" need stockCode "M_S".
     */
    public DisplayOptions loadOptions(Context context, String stockCode) {
        String data = SharedPrefs.getInstance(context).getString("detail_saved_state_" + stockCode, "");
        DisplayOptions displayOptions = null;
        try {
            // Bad or incompatible JSON throws inside Gson. The error is swallowed, printed only in
            // debug builds, and defaults are used.
            if (!TextUtils.isEmpty(data)) {
                displayOptions = new Gson().fromJson(data, DisplayOptions.class);
            }
        } catch (Exception e) {
            if (AppConfig.debug) e.printStackTrace();
        }
        if (displayOptions == null) {
            displayOptions = new DisplayOptions();
        }
        // The field is overwritten even by defaults, so options set earlier are lost when nothing
        // valid was saved.
        options = displayOptions;
        return displayOptions;
    }

    /** 显示用名称：行情返回的名称优先，否则用列表里的名称 */
    public String getDisplayName() {
        return !TextUtils.isEmpty(name) ? name : stockName == null ? "" : stockName;
    }

    /** 上报用的证券标识：统一代码，没有时用代码 */
    public String getReportId() {
        return !TextUtils.isEmpty(uniqueCode) ? uniqueCode : getValidCode();
    }

    public String getValidCode() {
        return StockUtils2.isEmptyString(code) ? "" : code;
    }

    /**
     * Stores the argument, not the options field, and leaves the field unchanged; a null market or
     * symbol appears as "null" in the key.
     */
    public void saveOptions(Context context, DisplayOptions options) {
        SharedPrefs.getInstance(context)
                .putString2(new StringBuilder("detail_saved_state_")
                        .append(market).append("_").append(symbol).toString(), new Gson().toJson(options));
    }



    public static class DisplayOptions implements Serializable, Cloneable {
        public boolean visible;

        public int textSize;

        public int colorIndex;
        public int lineCount;
        public int leftPadding;
        public int topPadding;
        public int rightPadding;
        public int bottomPadding;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone already copies every field, including colorIndex. All fields are
            // primitives, so the copy is independent.
            DisplayOptions clone = (DisplayOptions) super.clone();
            clone.visible = visible;
            clone.textSize = textSize;
            clone.lineCount = lineCount;
            clone.leftPadding = leftPadding;
            clone.topPadding = topPadding;
            clone.rightPadding = rightPadding;
            clone.bottomPadding = bottomPadding;
            return clone;
        }
    }


}
