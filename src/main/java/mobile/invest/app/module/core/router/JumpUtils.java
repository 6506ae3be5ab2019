package mobile.invest.app.module.core.router;

import android.content.Context;

import app.jump.UrlRouter;

/**
 * Jumps that a page asks for ({"t":type,"p":params} JSON), through the app's router.
 */
public class JumpUtils {

    public static void jump(Context context, String jumpJson, int requestCode) {
        UrlRouter.handleUrl(context, jumpJson, requestCode);
    }
}
