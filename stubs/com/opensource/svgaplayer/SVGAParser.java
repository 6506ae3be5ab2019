// Stand-in for SVGAPlayer's SVGAParser (com.opensource.svgaplayer, not served): SVGA files are not decoded here, so parse(name, callback) answers on the main thread with an entity for the named asset.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void parse(final String assetName, final ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(new SVGAVideoEntity(assetName));
            }
        });
    }
}
