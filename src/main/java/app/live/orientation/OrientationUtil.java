/*
 * Static helpers for a player page's full-screen mode. toggleFullScreen flips the activity's
 * requested orientation and the window's full-screen flags, and reports which way it went.
 * adjustLayoutForOrientation resizes the player container, swaps the full-screen button's glyph
 * and shows or hides the pause text, following the orientation in a delivered Configuration. The
 * two read different things: toggling looks at the requested orientation, while the layout helper
 * looks at the actual configuration.
 */
package app.live.orientation;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.CommonUtils;

import com.jd.jt2.lib.widget.IconFontTextView;

public class OrientationUtil {
    public final static int MODE_DEFAULT = 0;

    /**
     * 竖屏时切换为横屏全屏，否则恢复竖屏；返回是否切换到了横屏
     */
    public static boolean toggleFullScreen(Activity activity) {
        boolean isLand;
        // Only the two portrait requests lead to landscape; any other value, including an
        // unspecified or landscape request, takes the else branch and forces sensor portrait.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                || activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            isLand = true;
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            // Changed flags on the attributes take effect only once they are written back with
            // setAttributes.
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            isLand = false;
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        return isLand;
    }

    public static void adjustLayoutForOrientation(Configuration newConfig,
                                                  Context context,
                                                  int playerHeight,
                                                  RelativeLayout playerLayout,
                                                  IconFontTextView fullScreenBtn,
                                                  TextView pauseText) {
        // Any orientation other than landscape, including undefined, gets the portrait sizing.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.LayoutParams lp = playerLayout.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            playerLayout.setLayoutParams(lp);

            fullScreenBtn.setText("\ue707");
            pauseText.setVisibility(View.VISIBLE);
        } else {
            ViewGroup.LayoutParams lp = playerLayout.getLayoutParams();
            // The portrait height is given in dp and converted through CommonUtils.dp2px; the
            // pause text goes INVISIBLE rather than GONE, so it keeps its space in the layout.
            lp.height = CommonUtils.dp2px(context, playerHeight);
            playerLayout.setLayoutParams(lp);

            fullScreenBtn.setText("\ue706");
            pauseText.setVisibility(View.INVISIBLE);
        }
    }
}
