/*
 * Finds a name for a large image on screen. A depth-first search through a view tree stops at the
 * first ImageView wider than four fifths of the screen and resolves that view's name. The name
 * comes from viewNameCache, keyed by the view's identity hash, or else from the drawable resource
 * id the ImageView holds.
 */
package analysis.core;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.device.net.DeviceIdUtil;
import app.net.StringHelper;
import analysis.common.log.Logger;
import com.jd.jr.autodata.api.QidianAnalysis;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ImageTracer {

    private ImageTracer() {
    }

    public static class SingletonHolder {
        public final static ImageTracer instance = new ImageTracer();
    }

    /**
     * Keyed by System.identityHashCode of the ImageView rather than by equals or hashCode; an
     * empty or missing entry falls through to the resource lookup.
     */
    public Map<Integer, String> viewNameCache = new HashMap<>();


    public String resolveImageName(ImageView imageView) {
        String localResourceName;
        if (viewNameCache != null) {
            localResourceName = viewNameCache.get(System.identityHashCode(imageView));
        } else {
            localResourceName = "";
        }
        if (TextUtils.isEmpty(localResourceName)) {
            String resourceName = "";
            try {
                // Reads the resource id the ImageView keeps in its private mResource field. Any
                // failure, such as a missing field or an id with no resource entry, leaves the
                // name empty.
                Field field = imageView.getClass().getDeclaredField("mResource");
                field.setAccessible(true);
                int resourceId = (int) field.get(imageView);
                String entryName = imageView.getContext().getResources().getResourceEntryName(resourceId);
                Logger.instance.d("QiDianImageDataTrace", "getLocalResourceName:" + resourceId);
                Logger.instance.d("QiDianImageDataTrace", "getLocalResourceName:" + entryName);
                resourceName = entryName;
            } catch (Exception e) {
                // 取不到本地资源名时返回空串
            }
            localResourceName = resourceName;
        }
        Logger.instance.d("QiDianImageDataTrace", StringHelper.concatStrings("getImageResourceUrl:", localResourceName));
        return localResourceName;
    }


    public String findImageNameInLayout(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ImageView) {
                ImageView imageView = (ImageView) child;
                int imageWidth = imageView.getWidth();
                int screeenWitdth = DeviceIdUtil.getScreenWidth(QidianAnalysis.getContext());
                Logger.instance.d("QiDianImageDataTrace", StringHelper.concatStringInt("traceImageInLayout", imageWidth));
                Logger.instance.d("QiDianImageDataTrace", StringHelper.concatStringInt("traceImageInLayout", screeenWitdth));
                // Integer math: on a 1080 px screen the limit is 1080*4/5 = 864, so a width of 865
                // matches and 864 does not. The first match returns at once, even when its name is
                // empty.
                if (imageWidth > (screeenWitdth * 4 / 5)) {
                    String imageName = resolveImageName(imageView);
                    Logger.instance.d("QiDianImageDataTrace", StringHelper.concatStrings("traceImageInLayout", imageName));
                    return imageName;
                }
            } else if (child instanceof ViewGroup) {
                // A nested layout ends the search only when it yields a non-empty name; otherwise
                // later siblings are tried.
                String imageName = findImageNameInLayout((ViewGroup) child);
                if (!TextUtils.isEmpty(imageName)) {
                    return imageName;
                }
            }
        }
        return "";
    }
}
