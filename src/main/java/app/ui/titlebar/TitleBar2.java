/*
 * A full-width title bar that inflates a layout holding one TextView and styles it from
 * constructor arguments: text, pixel text size, color and paddings. Each constructor fills the
 * fields and then calls initView, which applies them once; later setters change the TextView
 * directly. Clicks anywhere on the bar go to whichever TitleClickListener is set at click time, so
 * setmListener can replace it after construction.
 */
package app.ui.titlebar;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CommonUtils;
import app.util2.ConvertUtils;

import com.ralrarix.stock.core.R;

public class TitleBar2 extends LinearLayout {
    public String title;
    public TitleClickListener listener;
    public TextView titleView;
    /**
     * -1 means no color to apply; every constructor overwrites it with a resource color, and since
     * -1 is also opaque white, a white resource color is skipped in initView too.
     */
    public int titleColor = -1;
    public float titleSize;
    /**
     * Padding defaults, used as is by the four-argument constructor; the three-argument one
     * replaces left and right with an integer resource.
     */
    public int paddingLeft = 8;
    public int paddingTop = 8;
    public int paddingRight = 8;
    public int paddingBottom = 8;
    public Context context;

    public TitleBar2(Context context, String title){
        // Uses the dimension resource as the size; getDimension returns pixels, matching the
        // COMPLEX_UNIT_PX used in initView.
        this(context, title, context.getResources().getDimension(R.dimen.actionbar_title_text));
    }

    public TitleBar2(Context context, String title, float titleSize, TitleClickListener listener){
        super(context);
        this.context = context;
        this.title = title;
        titleColor = CommonUtils.getColorCompat(context, R.color.shhxj_color_level_one);
        this.titleSize = titleSize;
        this.listener = listener;
        initView();
    }

    public TitleBar2(Context context, String title, float titleSize){
        super(context);
        this.context = context;
        this.title = title;
        titleColor = CommonUtils.getColorCompat(context, R.color.shhxj_color_level_one);
        this.titleSize = titleSize;
        paddingLeft = context.getResources().getInteger(R.integer.title_bar_btn_padding_width);
        paddingRight = context.getResources().getInteger(R.integer.title_bar_btn_padding_width);
        initView();
    }

    public TitleBar2(Context context, String title, float titleSize, TitleClickListener listener, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom){
        super(context);
        this.context = context;
        this.title = title;
        titleColor = CommonUtils.getColorCompat(context, R.color.shhxj_color_level_one);
        this.titleSize = titleSize;
        this.listener = listener;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        initView();
    }

    public void initView(){
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        this.setLayoutParams(params);
        LinearLayout.inflate(getContext(),
                R.layout.shhxj_view_title_bar, this);

        titleView = (TextView) findViewById(R.id.tv_shhxj_title_bar);
        // 设置标题颜色
        if(titleColor!=-1){
            titleView.setTextColor(titleColor);
        }
        // 设置标题字体
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        // 设置标题文本
        if(!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        // Each padding field passes through ConvertUtils.dpToPxIfPositive before it reaches the
        // view.
        titleView.setPadding(ConvertUtils.dpToPxIfPositive(context,paddingLeft), ConvertUtils.dpToPxIfPositive(context,paddingTop),
                ConvertUtils.dpToPxIfPositive(context,paddingRight), ConvertUtils.dpToPxIfPositive(context,paddingBottom));
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onClick(view);
                }
            }
        });
    }

    public String getBarTitle() {
        return title;
    }

    public void setBarTitle(String title) {
        this.title = title;
        // The field is always updated, but an empty title leaves the shown text unchanged, so
        // getBarTitle can then differ from what is displayed.
        if (!(titleView == null) && !TextUtils.isEmpty(title)) {
            titleView.setText(this.title);
        }
    }

    public void setText(String text) {
        // Changes only the shown text; title and getBarTitle keep their old value.
        titleView.setText(text);
    }

    public void setTextColor(int color){
        titleView.setTextColor(color);
    }

    public void setTextVisible(boolean isVisible) {
        titleView.setVisibility(isVisible?View.VISIBLE:View.GONE);
    }

    public void setmListener(TitleClickListener listener){
        this.listener = listener;
    }

    public interface TitleClickListener{
        void onClick(View v);
    }
}
