package app.start;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDexFile;
import org.robolectric.util.ReflectionHelpers;

import com.alibaba.android.arouter.launcher.ARouter;

import dalvik.system.DexFile;

/**
 * The host's part of ARouter's start. On a phone, ARouter.init lists the classes of the app's dex
 * files and keeps those of com.alibaba.android.arouter.routes, the route tables the build generated
 * from the @Route classes. Robolectric runs no dex: here the listing holds the classes that the class
 * path has in that package, which is what a phone's dex listing gives ARouter once it has filtered it.
 * Named in robolectric.properties.
 */
@Implements(DexFile.class)
public class ShadowDexListing extends ShadowDexFile {
    static final String ROUTES = "com/alibaba/android/arouter/routes";

    /** A phone's process starts ARouter once, with its Application; here each test is a new process with a new one. */
    public static void newProcess() {
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException, URISyntaxException {
        List<String> names = new ArrayList<>();
        for (URL url : Collections.list(ShadowDexListing.class.getClassLoader().getResources(ROUTES))) {
            if ("jar".equals(url.getProtocol())) {
                for (JarEntry entry : Collections.list(((JarURLConnection) url.openConnection()).getJarFile().entries())) {
                    add(names, entry.getName());
                }
            } else {
                for (String file : new File(url.toURI()).list()) {
                    add(names, ROUTES + "/" + file);
                }
            }
        }
        return Collections.enumeration(names);
    }

    static void add(List<String> names, String path) {
        if (path.startsWith(ROUTES + "/") && path.endsWith(".class") && path.indexOf('/', ROUTES.length() + 1) < 0) {
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}
