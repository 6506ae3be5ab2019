/*
 * Sets high-price, low-price and daily-range alerts for one stock, each made of an edit field and
 * a switch. parseSkipParam reads the stock fields and decimal count from extras and derives
 * basePrice, which every price check uses: a high target must be above it and a low target below
 * it. InputWatcher trims input as it is typed and colors the field or pops a tip. Focus changes
 * toggle the matching switch, and the static validateInput opens a dialog for a bad value. While
 * initializing is true, tips and switch toggling are suppressed.
 */
package com.jd.jr.stock.market.detail.custom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.activity.base.BaseStockActivity;
import app.net.StringHelper;
import app.prefs.StockUtils2;
import app.stock.pricereminder.CancelClickListener;
import app.stock.pricereminder.ConfirmClickListener;
import app.stock.pricereminder.DismissClickListener;
import app.stock.pricereminder.RemindLoadCallback;
import app.ui.titlebar.TitleBar2;
import app.ui.titlebar.TitleBarImageButton;
import app.util2.AppUtils;
import app.util2.ConvertUtils;
import app.util2.DeviceInfo2;
import app.util2.DialogManager;
import stock.detail.request.StockPriceRemindRequest;
import stock.detail.request.StockPriceRemindSaveRequest;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jd.jr.stock.frame.widget.SwitchButton;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.custom.bean.StockPriceRemindBean;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 添加/修改股价和涨跌偏离度提醒
 */

@Route(path = "/jdRouterGroupMarket/price_remind")
public class StockPriceRemindActivity extends BaseStockActivity implements CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener {
    public TextView nameView;
    public TextView latestPriceView;
    public TextView rangeView;

    public EditText highPriceEdit;
    public EditText lowPriceEdit;
    public EditText dayRangeEdit;

    public SwitchButton highSwitch;
    public SwitchButton lowSwitch;
    public SwitchButton dayRangeSwitch;

    public StockPriceRemindBean remindBean;

    /**
     * Latest price parsed from stockPrice before formatting; the reference for the high and low
     * checks.
     */
    public float basePrice;

    /**
     * Starts true and this class never clears it; while it is true, focus changes are ignored and
     * the watcher only moves the cursor.
     */
    public boolean initializing = true;

    /**
     * Built lazily by showTip and reused for every later tip.
     */
    public PopupWindow tipPopup;
    public LinearLayout popupView;
    public TextView popupText;

    public StockPriceRemindRequest loadTask;
    public StockPriceRemindSaveRequest saveTask;

    public String stockName;
    public String stockCode;
    public String stockPrice;
    public String stockRange;
    public String stockChange;
    /**
     * Digits allowed after the point in both price fields; also sets the display precision of
     * stockPrice.
     */
    public int decimalPlaces;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result of request 1001 is handled; it carries the chosen daily-range option.
        if (data == null || requestCode != 1001) {
            return;
        }
        String optionName = null;
        if (data.getExtras() != null) {
            optionName = data.getExtras().getString("selected_option_name");
        }

        // A chosen option fills the range field and switches it on; no option switches it off.
        if (optionName != null && dayRangeEdit != null) {
            dayRangeEdit.setText(optionName);
            dayRangeSwitch.setChecked(true);
        } else {
            dayRangeSwitch.setChecked(false);
        }
        dayRangeEdit.setTextColor(AppUtils.getColorCompat(StockPriceRemindActivity.this, getSwitchColor(dayRangeSwitch.isChecked())));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_price_remind);
        pageTitle = "\u80a1\u4ef7\u63d0\u9192";

        setTitleLeft(new TitleBarImageButton(this,R.drawable.shhxj_ic_common_arrow_left,new CancelClickListener(this)));

        TitleBar2 middle = new TitleBar2(this, getString(R.string.stock_price_remind_title),
                getResources().getDimension(R.dimen.stock_title_bar_middle_font_size));
        addTitleMiddle(middle);

        TitleBar2 right = new TitleBar2(this, getString(R.string.stock_price_remind_title_right),
                getResources().getDimension(R.dimen.stock_title_bar_right_font_size), new ConfirmClickListener(this));
        addTitleRight(right);

        nameView = findViewById(R.id.tv_stock_price_remind_name);
        latestPriceView = findViewById(R.id.tv_stock_price_remind_latest_price);
        rangeView = findViewById(R.id.tv_stock_price_remind_range);

        highPriceEdit = findViewById(R.id.edt_stock_price_remind_price_high);
        lowPriceEdit = findViewById(R.id.edt_stock_price_remind_price_low);
        dayRangeEdit = findViewById(R.id.edt_stock_price_remind_day_range);

        highSwitch = findViewById(R.id.swb_stock_price_remind_price_high);
        lowSwitch = findViewById(R.id.swb_stock_price_remind_price_low);
        dayRangeSwitch = findViewById(R.id.swb_stock_price_remind_day_range);

        highPriceEdit.addTextChangedListener(new InputWatcher(highPriceEdit, 1));
        lowPriceEdit.addTextChangedListener(new InputWatcher(lowPriceEdit, 2));
        dayRangeEdit.addTextChangedListener(new InputWatcher(dayRangeEdit, 3));

        highPriceEdit.setOnFocusChangeListener(this);
        lowPriceEdit.setOnFocusChangeListener(this);
        dayRangeEdit.setOnFocusChangeListener(this);

        highSwitch.setOnCheckedChangeListener(this);
        lowSwitch.setOnCheckedChangeListener(this);
        dayRangeSwitch.setOnCheckedChangeListener(this);

        // The load request uses stockCode, which parseSkipParam set from the extras.
        loadTask = new RemindLoadCallback(this, this, true, stockCode);
         loadTask.exec();

        nameView.setText(stockName);
        latestPriceView.setText(stockPrice);

        float range = ConvertUtils.parseFloat(stockRange);
        float value = ConvertUtils.parseFloat(stockChange);
        // The range text is colored by the sign of stockChange, not of stockRange.
        int color = StockUtils2.getChangeColorFloat(this, value);
        rangeView.setTextColor(color);

        // Only positive ranges get an explicit plus sign. With HALF_UP, 1.236 shows as "+1.24%",
        // -0.5 as "-0.50%" and 0 as "0.00%".
        String formatStr = range > 0 ? "+0.00" : "0.00";
        DecimalFormat decimalFormat = new DecimalFormat(formatStr);
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        String formatRange = decimalFormat.format(range) + "%";
        rangeView.setText(formatRange);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.swb_stock_price_remind_price_high) {
            // For the high field, red marks a checked target that is positive but not above
            // basePrice.
            int color = getPriceColor(isChecked, ConvertUtils.parseFloat(highPriceEdit.getText().toString()));
            highPriceEdit.setTextColor(AppUtils.getColorCompat(StockPriceRemindActivity.this, color));
        } else if (id == R.id.swb_stock_price_remind_price_low) {
            float lowPrice = ConvertUtils.parseFloat(lowPriceEdit.getText().toString());
            int color = R.color.shhxj_color_level_three;
            if (isChecked) {
                // For the low field, red marks a checked target at or above basePrice; the price
                // is not required to be positive here.
                if (lowPrice >= basePrice) {
                    color = R.color.shhxj_color_red;
                }
            } else {
                color = R.color.black_light;
            }
            lowPriceEdit.setTextColor(AppUtils.getColorCompat(StockPriceRemindActivity.this, color));
        } else if (id == R.id.swb_stock_price_remind_day_range) {
            dayRangeEdit.setTextColor(AppUtils.getColorCompat(StockPriceRemindActivity.this, getSwitchColor(isChecked)));
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (initializing) {
            return;
        }

        if (tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
        }

        TextView textView = (TextView) v;
        boolean hasText = !TextUtils.isEmpty(textView.getText());
        int id = v.getId();
        if (id == R.id.edt_stock_price_remind_price_high) {
            // Gaining focus turns the switch on. Losing focus keeps it on only if the field has
            // text and the switch was already on, so leaving an empty field turns it off.
            highSwitch.setChecked(hasFocus || (hasText && highSwitch.isChecked()));
        } else if (id == R.id.edt_stock_price_remind_price_low) {
            lowSwitch.setChecked(hasFocus || (hasText && lowSwitch.isChecked()));
        } else if (id == R.id.edt_stock_price_remind_day_range) {
            dayRangeSwitch.setChecked(hasFocus || (hasText && dayRangeSwitch.isChecked()));
        }
    }

    @Override
    public void parseSkipParam() {
        super.parseSkipParam();
        // Without extras, every stock field keeps its default: null strings and zero numbers.
        if (extras == null) {
            return;
        }

        // If a step fails partway, the remaining fields keep the values they had before.
        try {
            stockName = ConvertUtils.getString(extras, "stockName");
            stockCode = ConvertUtils.getString(extras, "stockCode");
            stockPrice = ConvertUtils.getString(extras, "stockPrice");
            stockRange = ConvertUtils.getString(extras, "stockRange");
            stockChange = ConvertUtils.getString(extras, "stockChange");
            decimalPlaces = ConvertUtils.getInt(extras, "decimal");

            basePrice = ConvertUtils.parseFloat(stockPrice);
            String precison = "0.00";
            // The pattern grows with the decimal count; for example, 3 gives "0.000", while 0 or
            // less keeps "0.00".
            if (decimalPlaces > 0) {
                int p = decimalPlaces;
                StringBuilder pstr = new StringBuilder("0.");
                while (p-- > 0) {
                    pstr.append("0");
                }
                precison = pstr.toString();
            }
            stockPrice = ConvertUtils.formatNumber(ConvertUtils.roundToDouble(basePrice, decimalPlaces), precison);

            // The range is scaled by 100 and rounded to 2 places, so "0.0123" becomes "1.23".
            stockRange = ConvertUtils.formatNumber(ConvertUtils.roundToDouble(ConvertUtils.parseFloat(stockRange) * 100, 2), "0.00");
        } catch (Exception e) {
        }
    }

    /**
     * A switched-on field uses the level-three color and a switched-off field uses black_light.
     */
    public final int getSwitchColor(boolean checked) {
        int color = R.color.shhxj_color_level_three;
        return checked ? color : R.color.black_light;
    }

    /**
     * Used for the high field. The red range is 0 < price <= basePrice, so an empty or zero field
     * is not flagged.
     */
    public final int getPriceColor(boolean checked, float price) {
        int color = R.color.shhxj_color_level_three;
        if (checked) {
            if (price > 0 && price <= basePrice) {
                color = R.color.shhxj_color_red;
            }
        } else {
            color = R.color.black_light;
        }
        return color;
    }

    /**
     * inputType is 1 for the high price, 2 for the low price and 3 for the daily range, as set in
     * onCreate.
     */
    public class InputWatcher implements TextWatcher {
        public EditText editText;
        public int inputType;

        public InputWatcher(EditText editText, int inputType) {
            this.editText = editText;
            this.inputType = inputType;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String content = s.toString();
            String txt = "";
            if (content.contains(".")) {// 限制小数位数
                // Calling setText here runs this watcher again on the new text before the outer
                // call continues.
                if (content.startsWith(".")) {// 以点开头时在前面补 0
                    editText.setText(StringHelper.concatStrings("0",content));
                    editText.setSelection(editText.length());
                } else {
                    int index = content.indexOf(".");
                    String aferPoint = content.substring(index + 1);
                    int needLenth = 2;
                    // The price fields allow decimalPlaces digits and the range field allows 2.
                    // With 2 digits, "12.345" is cut to "12.34".
                    if (inputType == 1 || inputType == 2) {
                        needLenth = decimalPlaces;
                    }
                    if (aferPoint.length() > needLenth) {
                        txt = content.substring(0, index + needLenth + 1);
                        editText.setText(txt);
                        editText.setSelection(editText.length());
                    }
                }
            } else if (content.startsWith("0") && content.length() >= 2) {
                // A leading zero without a point is cut to the single zero, so "05" becomes "0".
                txt = content.substring(0, 1);
                editText.setText(txt);
                editText.setSelection(1);
            }else if(content.length() > 6){
                // Whole numbers are capped at six characters, so "1234567" becomes "123456".
                txt = content.substring(0, 6);
                editText.setText(txt);
                editText.setSelection(6);
            }
            if (initializing) {
                editText.setSelection(editText.length());
                return;
            }
            if (tipPopup != null && tipPopup.isShowing()) {
                tipPopup.dismiss();
            }
            // The field is read again instead of s, because the trimming above may have replaced
            // its text.
            String priceText = editText.getText().toString();
            if (TextUtils.isEmpty(priceText)) {
                return;
            }

            float price = ConvertUtils.parseFloat(priceText);
            switch (inputType) {
                case 1:
                    // With basePrice 10.00, typing 9.5 or 10 in the high field turns it red and
                    // shows the high tip.
                    if (price < 0) {
                        showTip(StockPriceRemindActivity.this, editText, R.string.stock_price_remind_invalid_input_tip);
                    } else if (price <= basePrice) {
                        editText.setTextColor(AppUtils.getColorCompat(StockPriceRemindActivity.this, R.color.shhxj_color_red));
                        showTip(StockPriceRemindActivity.this, editText, R.string.stock_price_remind_high_tip);
                    } else {
                        editText.setTextColor(AppUtils.getColorCompat(StockPriceRemindActivity.this, R.color.shhxj_color_level_three));
                    }
                    break;
                case 2:
                    // The basePrice test comes first, so with basePrice 10.00 typing 10 shows the
                    // low tip.
                    if (price >= basePrice) {
                        editText.setTextColor(AppUtils.getColorCompat(StockPriceRemindActivity.this, R.color.shhxj_color_red));
                        showTip(StockPriceRemindActivity.this, editText, R.string.stock_price_remind_low_tip);
                    } else if (price < 0) {
                        showTip(StockPriceRemindActivity.this, editText, R.string.stock_price_remind_invalid_input_tip);
                    } else {
                        editText.setTextColor(AppUtils.getColorCompat(StockPriceRemindActivity.this, R.color.shhxj_color_level_three));
                    }
                    break;
                case 3:
                    // The range field is flagged only when negative here, while validateInput also
                    // rejects zero.
                    if (price < 0) {
                        showTip(StockPriceRemindActivity.this, editText, R.string.stock_price_remind_invalid_input_tip);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Returns true when the value is rejected and a dialog was shown. A switched-off field is
     * never checked, and an empty field with its switch on just turns the switch off.
     */
    public static boolean validateInput(StockPriceRemindActivity activity, EditText editText, int inputType) {
        boolean empty = TextUtils.isEmpty(editText.getText().toString());
        float value = ConvertUtils.parseFloat(editText.getText().toString());
        int tipResId = 0;
        switch (inputType) {
            case 1:
                if (activity.highSwitch.isChecked()) {
                    if (empty) {
                        activity.highSwitch.setChecked(false);
                    } else {
                        if (value < 0) {
                            tipResId = R.string.stock_price_remind_invalid_input_tip;
                        } else if (value <= activity.basePrice) {
                            tipResId = R.string.stock_price_remind_high_tip;
                        }
                    }
                }
                break;
            case 2:
                if (activity.lowSwitch.isChecked()) {
                    if (empty) {
                        activity.lowSwitch.setChecked(false);
                    } else {
                        if (value >= activity.basePrice) {
                            tipResId = R.string.stock_price_remind_low_tip;
                        } else if (value < 0) {
                            tipResId = R.string.stock_price_remind_invalid_input_tip;
                        }
                    }
                }
                break;
            case 3:
                if (activity.dayRangeSwitch.isChecked()) {
                    if (empty) {
                        activity.dayRangeSwitch.setChecked(false);
                    } else {
                        // The daily range must be strictly positive when its switch is on.
                        if (value <= 0) {
                            tipResId = R.string.stock_price_remind_invalid_input_tip;
                        }
                    }
                }
                break;
            default:
                break;
        }

        // A nonzero tipResId means a rule failed; the dialog offers a single re-enter button that
        // dismisses it.
        if (tipResId != 0) {
            DialogManager.getInstance().showDialogWithButtons(activity,
                    activity.getString(R.string.common_dialog_title), true,
                    activity.getString(tipResId),
                    activity.getString(R.string.stock_price_remind_reinput), new DismissClickListener(activity),
                    null, null, null, null, false);
            return true;
        }

        return false;
    }


    public static void showTip(StockPriceRemindActivity activity, View parent, int tipResId) {
        if (activity.tipPopup == null) {
            // The popup is created once, without focus or outside-touch dismissal, so typing in
            // the field continues while it shows.
            activity.popupView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.popup_stock_price_remind, null, false);
            activity.tipPopup = new PopupWindow(activity.popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            activity.tipPopup.setFocusable(false);
            activity.tipPopup.setOutsideTouchable(false);
            activity.tipPopup.setBackgroundDrawable(null);
            activity.popupText = activity.popupView.findViewById(R.id.tv_popup_stock_price_remind);
        }
        // The text updates on every call, but the position is set only when the popup is hidden,
        // so a visible tip keeps its first anchor.
        activity.popupText.setText(tipResId);

        if (!activity.tipPopup.isShowing()) {
            int x = 0, y = 0;
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            // With Gravity.RIGHT, x is measured from the screen's right edge. For example, a width
            // of 1080 with a parent at left 600 and width 400 gives 80, minus the margin.
            x = DeviceInfo2.getInstance(activity).getScreenWidth() - location[0] - parent.getWidth();
            x -= activity.getResources().getDimensionPixelOffset(R.dimen.margin_20);
            // y starts one parent height above the parent's top and moves down by the margin; for
            // example, top 500, height 100 and a 40 px margin give 440.
            y = location[1] - parent.getHeight();
            y += activity.getResources().getDimensionPixelOffset(R.dimen.margin_20);
            activity.tipPopup.showAtLocation(parent, Gravity.RIGHT | Gravity.TOP, x, y);
        }
    }
}
