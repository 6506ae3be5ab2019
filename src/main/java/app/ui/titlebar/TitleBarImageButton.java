/*
 * A wrap-content title bar button that shows either an image resource or a drawable, plus a word
 * label shown only for the back-arrow resource. Both constructors load all four paddings from the
 * same integer resource before initView applies them; clicks on the whole button go to the
 * ButtonClickListener held at click time.
 */
package app.ui.titlebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util2.ConvertUtils;

import com.ralrarix.stock.core.R;

public class TitleBarImageButton extends LinearLayout {
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public Context context;
    public ButtonClickListener listener;
    /**
     * Stays 0 when built from a drawable, so the word label, which compares against the back-arrow
     * id, is hidden.
     */
    public int imageResId;
    /**
     * Stays null for the resource-id constructor; when set it takes priority over imageResId in
     * initView.
     */
    public Drawable drawable = null;

    public ImageView imageView;

    public TitleBarImageButton(Context context, int imageResId, ButtonClickListener listener){
        super(context);
        this.context = context;
        this.listener = listener;
        this.imageResId = imageResId;
        paddingLeft = context.getResources().getInteger(R.integer.title_bar_btn_padding_width);
        paddingTop = context.getResources().getInteger(R.integer.title_bar_btn_padding_width);
        paddingRight = context.getResources().getInteger(R.integer.title_bar_btn_padding_width);
        paddingBottom = context.getResources().getInteger(R.integer.title_bar_btn_padding_width);
        initView();
    }

    public  TitleBarImageButton(Context context, Drawable drawable, ButtonClickListener listener){
        super(context);
        this.context = context;
        this.listener = listener;
        this.drawable = drawable;
        paddingLeft = context.getResources().getInteger(R.integer.title_bar_btn_padding_width);
        paddingTop = context.getResources().getInteger(R.integer.title_bar_btn_padding_width);
        paddingRight = context.getResources().getInteger(R.integer.title_bar_btn_padding_width);
        paddingBottom = context.getResources().getInteger(R.integer.title_bar_btn_padding_width);
        initView();
    }

    public void initView(){
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        this.setLayoutParams(params);
        LinearLayout.inflate(getContext(),
                R.layout.shhxj_view_title_bar_image, this);

        imageView = (ImageView) findViewById(R.id.tv_shhxj_title_bar);
        // Image and padding are applied only when the inflated layout has an ImageView with this
        // id.
        if(imageView!=null){
            // 设置标题图片
            if(drawable==null){
                imageView.setImageResource(imageResId);
            }else{
                imageView.setImageDrawable(drawable);
            }

            // Paddings pass through ConvertUtils.dpToPxIfPositive before reaching the image view.
            imageView.setPadding(ConvertUtils.dpToPxIfPositive(context,paddingLeft), ConvertUtils.dpToPxIfPositive(context,paddingTop),
                    ConvertUtils.dpToPxIfPositive(context,paddingRight), ConvertUtils.dpToPxIfPositive(context,paddingBottom));
        }
        // The back arrow shows 返回 beside it, as the app's own title bars do.
        findViewById(R.id.tv_shhxj_title_bar_word).setVisibility(imageResId == R.drawable.shhxj_ic_common_arrow_left ? VISIBLE : GONE);
        // The listener field is read on each click, so a null listener makes clicks no-ops.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onClick(view);
                }
            }
        });
    }

    /**
     * Does nothing before the image view exists; it updates imageResId but neither clears drawable
     * nor re-evaluates the word label, so the label keeps the visibility chosen in initView.
     */
    public void setImageResource(int imageResId){
        if(imageView!=null){
            this.imageResId = imageResId;
            imageView.setImageResource(imageResId);
        }
    }

    public interface ButtonClickListener{
        void onClick(View v);
    }
}
