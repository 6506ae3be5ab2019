/*
 * Builds the visual tagging page in code: a vertical root layout holds a fixed-height title bar
 * and the page body below it. onCreate casts itself to VisualBurryActivity and fills that
 * subclass's fields from the body layout and the launching intent. When a page name is found, it
 * then calls the subclass's setupViews. Listener objects that hold this same activity are attached
 * to the title bar buttons and the check box, and the shared BurryViewManager is switched off
 * while this page is open.
 */
package app.visual;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.device.net.ApnState;

import com.jd.jr.autodata.R;
import com.jd.jr.autodata.qidian.visual.VisualBurryActivity;

/**
 * 带标题栏的activity基类
 */
public abstract class BaseTitleBarActivity extends Activity {

    public LayoutInflater inflater;
    // 标题栏布局
    public View titleBar;

    // 根布局
    public LinearLayout rootLayout;
    // 存放子布局
    public View contentView;

    public TextView titleText;
    public TextView leftButton;
    public TextView helpButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(BaseTitleBarActivity.this);

        // This must run before setContentView at the end of onCreate, because Android rejects
        // window features requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        titleBar = inflater.inflate(R.layout.base_titlebar, null);

        titleText = (TextView) titleBar.findViewById(R.id.title_tv);
        leftButton = (TextView) titleBar.findViewById(R.id.btn_left);
        helpButton = titleBar.findViewById(R.id.helpBtn);

        Boolean testApn = ApnState.preferredApn;

        float density = getResources().getDisplayMetrics().density;
        // Converts 44 dp to pixels, rounding to the nearest pixel: at density 3.0 this is 132.5,
        // which the cast turns into 132.
        int height = (int) (44 * density + 0.5f);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);

        rootLayout.addView(titleBar, params);

        // 内容布局(可视化埋点页面)
        VisualBurryActivity activity = (VisualBurryActivity) this;
        // Everything from here on relies on the cast above, which throws ClassCastException for a
        // subclass that is not a VisualBurryActivity. The body reuses the inflater stored earlier
        // in onCreate.
        View body = activity.inflater.inflate(R.layout.visual_burry_activity, null);
        activity.imageView = (ImageView) body.findViewById(R.id.view_img);
        EditText nameInput = (EditText) body.findViewById(R.id.input_name);
        activity.statusText = (TextView) body.findViewById(R.id.view_path_id);
        activity.contentView2 = body.findViewById(R.id.screenShot_lay);
        activity.relativeLayout = (RelativeLayout) body.findViewById(R.id.rl_position);
        activity.checkBox = (CheckBox) body.findViewById(R.id.position_check);
        activity.checkBox.setOnCheckedChangeListener(new PositionCheckListener(activity));

        Intent intent = activity.getIntent();
        // With no intent, event key and page name stay unset and setupViews is not called, but the
        // button listeners below are still attached.
        if (intent != null) {
            activity.eventKey = intent.getStringExtra("VIEW_PATH_ID");
            // Page-view mode hides the screenshot area and the position row and uses the key
            // unchanged as the page name.
            if (intent.getBooleanExtra("IS_PV", false)) {
                activity.contentView2.setVisibility(View.GONE);
                activity.pageName = activity.eventKey;
                activity.relativeLayout.setVisibility(View.GONE);
            } else {
                activity.contentView2.setVisibility(View.VISIBLE);
                Bitmap screenshot = BurryViewManager.screenshot;
                // The screenshot is a static left by the view manager; when it is absent, the
                // image view keeps its layout defaults.
                if (screenshot != null) {
                    activity.imageView.setImageBitmap(screenshot);
                    int width = screenshot.getWidth();
                    screenshot.getHeight();
                    // 截图按一半宽度显示
                    ViewGroup.LayoutParams layoutParams = activity.imageView.getLayoutParams();
                    // Shows the image at half the bitmap width, e.g. 1080 px becomes 540 px, and
                    // the height follows the image.
                    layoutParams.width = width >> 1;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    activity.imageView.setLayoutParams(layoutParams);
                }
                // 去掉最后一个 # 之后的部分作为页面名
                if (activity.eventKey.contains("#") && activity.eventKey.length() > activity.eventKey.lastIndexOf("#")) {
                    String eventKey = activity.eventKey;
                    // Example: the key Main#list#3 gives the page name Main#list, and the next
                    // step turns the key into Main_list_3.
                    activity.pageName = eventKey.substring(0, eventKey.lastIndexOf("#"));
                } else {
                    activity.pageName = activity.eventKey;
                }
                activity.eventKey = activity.eventKey.replace("#", "_");
            }
            activity.statusText.setText(activity.pageName);
            // A non-empty page name lets the subclass build its views. Otherwise only the title
            // text is set, and a null title view is skipped.
            if (!TextUtils.isEmpty(activity.pageName)) {
                activity.setupViews();
            } else {
                TextView title = activity.titleText;
                if (title != null) {
                    title.setText("设置埋点");
                }
            }
        }
        activity.helpButton.setOnClickListener(new SaveClickListener(activity));
        activity.leftButton.setOnClickListener(new ExitClickListener(activity));
        // Turns the shared manager off, so trackView and markBurriedView return early while this
        // page is shown.
        BurryViewManager.BurryViewManagerHolder.instance.enabled = false;

        contentView = body;

        LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        rootLayout.addView(contentView, bodyParams);


        setContentView(rootLayout);

    }


}
