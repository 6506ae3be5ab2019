/*
 * Page transformer that scales and recolors the tab title matching each page as it scrolls. A
 * page's tab index comes from its shhxj_page_tab_pos tag. pageOffsets remembers the last distance
 * from center seen for each index, so each call can tell whether the page moved. Title scale runs
 * from 1.0 to 1.1, and color blends between the layout's default and selected tab text colors.
 */
package app.ui.tablayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.ralrarix.stock.common.ui.R;
import com.weldezo.sk.widget.tablayout.TabLayout;

import java.util.HashMap;

public class TabScaleListener implements ViewPager.PageTransformer {

    public TabLayout                tabLayout;
    /**
     * Integer keys; the annotation silences the lint suggestion to use a SparseArray.
     */
    @SuppressLint("UseSparseArrays")
    public HashMap<Integer, Float> pageOffsets = new HashMap<>();

    public TabScaleListener(Context context, TabLayout tabView) {
        super();
        tabLayout = tabView;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Only pages partly on screen, with position strictly between -1 and 1, are handled; all
        // others keep their last scale and color.
        if (position > -1.0f && position < 1.0f) {
            int pos = 0;
            // An untagged page falls back to tab index 0.
            if (page.getTag(R.id.shhxj_page_tab_pos) == null) {
                pos = 0;
            }
            else {
                pos = (int) page.getTag(R.id.shhxj_page_tab_pos);
            }

            // factor is 0 when the page is centered and nears 1 as the page leaves the screen.
            float factor = Math.abs(position);

            // pageoffset null ?
            if (pageOffsets == null) {
                return;
            }

            // first pageOffset cache each position
            if (!pageOffsets.containsKey(pos)) {
                // The first call for an index only records the factor, and no scale is applied
                // until there is an earlier value to compare against.
                pageOffsets.put(pos, factor);
                return;
            }

            float preFactor = pageOffsets.get(pos);
            // tab view get
            if (tabLayout.getChildAt(0) == null) {
                return;
            }

            LinearLayout tabs = null;
            // The first child of the TabLayout is expected to be a LinearLayout of TabViews in tab
            // order; any missing or unexpected view ends the call without updating pageOffsets.
            if (tabLayout.getChildAt(0) instanceof LinearLayout) {
                tabs = (LinearLayout) tabLayout.getChildAt(0);
            }
            TabLayout.TabView tag = null;
            if (tabs != null && tabs.getChildAt(pos) instanceof TabLayout.TabView) {
                tag = (TabLayout.TabView) tabs.getChildAt(pos);
            }

            if (tag == null) {
                return;
            }

            // text view get
            TextView textView = tag.getTextView();
            if (textView == null) {
                return;
            }
            // page moving away: text shrinks toward normal size, moving back: text grows
            if (factor > preFactor) {
                // Both branches give scale 1 + 0.1 × (1 − factor) and the same color, and an
                // unchanged factor skips the update; for example, factor 0.25 gives scale 1.075
                // and a color 75% of the way to the selected color.
                textView.setScaleX(1.0f + 0.1f - (1.1f - 1.0f) * factor);
                textView.setScaleY(1.0f + 0.1f - (1.1f - 1.0f) * factor);
                textView.setTextColor(blendColor(1.0f - factor));
            }
            else if (factor < preFactor) {
                textView.setScaleX(1.0f + (1.1f - 1.0f) * (1.0f - factor));
                textView.setScaleY(1.0f + (1.1f - 1.0f) * (1.0f - factor));
                textView.setTextColor(blendColor(1.0f - factor));
            }

            // Stored after each update, so the next frame compares against it.
            pageOffsets.put(pos, factor);
        }
    }

    /**
     * Blends each RGB channel linearly from the default tab text color at 0 to the selected color
     * at 1, rounds to the nearest value and returns it fully opaque; for example, red going from 0
     * to 200 at factor 0.75 is 150 + 0.5, which gives 150.
     */
    public final int blendColor(float blendFactor) {
        int color1     = tabLayout.tabTextColors.getDefaultColor();
        int color2     = tabLayout.tabSelectedTextColor;
        float blendBy1 = blendFactor;
        int red1       = Color.red(color1);
        int blue1      = Color.blue(color1);
        int green1     = Color.green(color1);
        int red2       = Color.red(color2);
        int blue2      = Color.blue(color2);
        int green2     = Color.green(color2);
        int red        = (int) ((red2 - red1) * blendBy1 + 0.5d + red1);
        int green      = (int) ((green2 - green1) * blendBy1 + 0.5d + green1);
        int blue       = (int) ((blue2 - blue1) * blendBy1 + 0.5d + blue1);
        return Color.argb(255, red, green, blue);
    }
}
