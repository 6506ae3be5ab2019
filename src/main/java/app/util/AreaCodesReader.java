/*
 * Reads a whole asset file into one string and exposes the asset name and Gson list type used to
 * parse it as List<AreaCodesBean>. Lines are joined with no separator, which is harmless for JSON.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.reflect.TypeToken;
import com.jd.jt2.app.bean.AreaCodesBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

public class AreaCodesReader {
    public static String areaCodesFileName;
    public static Type areaCodeType;

    public static String readAssetFile(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            AssetManager assets = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(assets.open(fileName)));
            while ((line = bf.readLine()) != null)
                sb.append(line);
        }
        catch (IOException e) {
            // An IOException is only printed; the caller gets whatever was read, which is empty if
            // the open itself failed.
            e.printStackTrace();
        }
        return sb.toString();
    }

    static {
        areaCodesFileName = "areaCodes.json";
        {
            areaCodeType = new TypeToken<List<AreaCodesBean>>() {
            }.getType();
        }
    }
}
