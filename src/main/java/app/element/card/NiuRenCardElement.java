/*
 * Fills a card from an ElementNiuRenCardItemBean rather than JSON: a top and a bottom image, four
 * text lines, and three circular avatars. Data arrives through setData. The constructor takes an
 * AttributeSet, so the view can be declared in layout XML. setData writes to the views assigned in
 * initView.
 */
package app.element.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.market.collapse.BaseElementView;
import app.prefs.StockUtils2;

import com.jd.jr.stock.frame.widget.CircleImageView;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementNiuRenCardItemBean;

import java.util.List;

public class NiuRenCardElement extends BaseElementView {
    /**
     * Bean last passed to setData; may be null.
     */
    public ElementNiuRenCardItemBean data;
    public ImageView topIconView;
    public TextView title21View;
    public TextView text22View;
    public ImageView bottomIconView;
    public TextView text32View;
    public TextView text41View;
    public CircleImageView urlIcon1View;
    public CircleImageView urlIcon2View;
    public CircleImageView urlIcon3View;

    public NiuRenCardElement(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        // Clearing first lets initView run again without duplicating the inflated layout.
        this.removeAllViews();
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.element_niu_ren_card, null);
        this.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topIconView = (ImageView) findViewById(R.id.iv_element_nr_11);
        title21View = (TextView) findViewById(R.id.tv_element_nr_21);
        text22View = (TextView) findViewById(R.id.tv_element_nr_22);
        bottomIconView = (ImageView) findViewById(R.id.iv_element_nr_31);
        text32View = (TextView) findViewById(R.id.tv_element_nr_32);
        text41View = (TextView) findViewById(R.id.tv_element_nr_41);
        urlIcon1View = (CircleImageView) findViewById(R.id.iv_element_nr_51);
        urlIcon2View = (CircleImageView) findViewById(R.id.iv_element_nr_52);
        urlIcon3View = (CircleImageView) findViewById(R.id.iv_element_nr_53);
        ImageView urlIcon4View = (ImageView) findViewById(R.id.iv_element_nr_54);
    }

    public void setData(ElementNiuRenCardItemBean data) {
        this.data = data;
        // With a null bean nothing is touched and the previous content stays.
        if (this.data != null) {
            String t11 = this.data.getI11_url();
            // An empty URL skips loading, so the image view keeps whatever it showed before.
            if (!StockUtils2.isEmptyString(t11)) {
                StockUtils2.loadImage(t11, topIconView);
            }
            // Text fields are set without checks; a null string shows as empty in a TextView.
            title21View.setText(this.data.getT21_text());
            text22View.setText(this.data.getT22_text());
            String i31 = this.data.getI31_url();
            if (!StockUtils2.isEmptyString(i31)) {
                StockUtils2.loadImage(i31, bottomIconView);
            }
            text32View.setText(this.data.getT32_text());
            text41View.setText(this.data.getT41_text());
            List<String> list = this.data.getI51_urls();
            // The avatars load only when the list has exactly three URLs. With two or four, all
            // three avatar views stay as they were.
            if (list != null && list.size() == 3) {
                if (!StockUtils2.isEmptyString(list.get(0))) {
                    StockUtils2.loadImage(list.get(0), urlIcon1View);
                }
                if (!StockUtils2.isEmptyString(list.get(1))) {
                    StockUtils2.loadImage(list.get(1), urlIcon2View);
                }
                if (!StockUtils2.isEmptyString(list.get(2))) {
                    StockUtils2.loadImage(list.get(2), urlIcon3View);
                }
            }
        }
    }

}
