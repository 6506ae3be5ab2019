/*
 * Shows a full-screen page with a title and a description taken from the launching Intent's
 * "title" and "des" extras. A close icon finishes the activity, and finish() applies a custom exit
 * animation.
 */
package com.jd.jr.stock.core.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.activity.base.BaseStockActivity;
import app.prefs.StockUtils2;
import app.ui.click.FinishOnClickListener;

import com.jd.jr.stock.core.view.AlignTextView;
import com.ralrarix.stock.core.R;

public class FullScreenDialogActivity extends BaseStockActivity {
    public String title;
    public String desc;

    public TextView wordsNameView;
    public AlignTextView wordsDescView;

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish(), so it sets the animation for this close; the close
        // icon also goes through finish() and gets the same animation.
        overridePendingTransition(R.anim.animation_bottom_slient, R.anim.dialog_anmi_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fund_words_desc_fullscreen);

        ImageView ivClose = findViewById(R.id.iv_close);
        wordsNameView = findViewById(R.id.tv_words_name);
        wordsDescView = findViewById(R.id.tv_words_desc);
        ivClose.setOnClickListener(new FinishOnClickListener(this));

        Intent data = getIntent();
        title = data.getStringExtra("title");
        desc = data.getStringExtra("des");
        // A missing or empty extra leaves the layout's own text unchanged.
        if (!StockUtils2.isEmptyString(title)) {
            wordsNameView.setText(title);
        }
        if (!StockUtils2.isEmptyString(desc)) {
            wordsDescView.setText(desc);
        }

    }
}
