/*
 * Gson helpers. The shared gson uses ObjectTypeAdapter for Map<String, Object>, so maps parsed
 * with MAP_OBJECT_TYPE hold whole numbers as Long instead of Gson's default Double. fromJson turns
 * empty or malformed input into null, and toJson turns null into null, instead of throwing.
 */
package app.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JsonUtils {

    public static final Type MAP_OBJECT_TYPE = new TypeToken<Map<String, Object>>() {}.getType();
    public static final Type MAP_STRING_TYPE = new TypeToken<Map<String, String>>() {}.getType();

    public static final Gson gson = new GsonBuilder()
      .registerTypeAdapter(
        MAP_OBJECT_TYPE,
        new ObjectTypeAdapter()
      )
      .create();

    public static <T> T fromJson(String jsonStr, Type resultType) {
        // Empty input returns null before Gson runs; a parse error is logged with the input and
        // also returns null, so callers cannot tell the two apart.
        if (CommonUtils.isEmptyStr(jsonStr)) return null;
        try {
            return gson.fromJson(jsonStr, resultType);
        } catch (Exception e) {
            Log.e(JsonUtils.class.getSimpleName(), "const json fail: " + jsonStr, e);
            return null;
        }
    }

    public static String toJson(Object obj) {
        if (obj == null) return null;
        return gson.toJson(obj);
    }

    /**
     * Reads any JSON value recursively: arrays become ArrayList, objects become LinkedTreeMap,
     * which keeps key order, and each nested value goes through read again.
     */
    public static class ObjectTypeAdapter extends TypeAdapter<Object> {
        public final TypeAdapter<Object> objectAdapter;

        public ObjectTypeAdapter() {
            // A plain Gson supplies the default Object adapter, and write passes every value to
            // it.
            this.objectAdapter = new Gson().getAdapter(Object.class);
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case BEGIN_ARRAY:
                    List<Object> list = new ArrayList<>();
                    in.beginArray();
                    while (in.hasNext()) {
                        list.add(read(in));
                    }
                    in.endArray();
                    return list;
                case BEGIN_OBJECT:
                    Map<String, Object> map = new LinkedTreeMap<>();
                    in.beginObject();
                    while (in.hasNext()) {
                        map.put(in.nextName(), read(in));
                    }
                    in.endObject();
                    return map;
                case STRING:
                    return in.nextString();
                case NUMBER:
                    // Numbers are read as double, so 3 becomes Long 3 and 3.5 stays Double 3.5;
                    // values above Long.MAX_VALUE stay Double because the cast would clamp them.
                    double d = in.nextDouble();
                    if (d > Long.MAX_VALUE) {
                        return d;
                    }
                    long l = (long) d;
                    // l == d holds only when d has no fractional part after the cast.
                    if (l == d) {
                        return l;
                    }
                    return d;
                case BOOLEAN:
                    return in.nextBoolean();
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    // Any other token, such as END_DOCUMENT, has no mapping and throws.
                    throw new IllegalStateException();
            }
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            objectAdapter.write(out, value);
        }
    }
}
