/*
 * Gson TypeToken for Object; the uploader argument is ignored.
 */
package heatmap.snapshot;

import com.google.gson.reflect.TypeToken;

public class ObjectTypeToken extends TypeToken<Object> {
    public ObjectTypeToken(HeatMapUploader heatMapUploader) {
        super();
    }
}
