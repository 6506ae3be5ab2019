/*
 * List adapter for rows that pair a cn price and change with an hk price and change, plus a
 * premium rate, for one stock name and hk code. Row views are reused through a holder that stores
 * itself as the view's tag. Each bind writes all the fields and colors them by sign. Each bind
 * also attaches a new HkAhClickListener, which reads this adapter's items, context and
 * elementGroup when a row is tapped.
 */
package app.element.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.font.FontManager;
import app.ui.adapter2.BaseListAdapter;
import app.util2.ConvertUtils;

import com.jd.jr.stock.core.bean.HKAhBean;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

import app.prefs.StockUtils2;

public class HkAhAdapter extends BaseListAdapter<HKAhBean> {
    public Context context;

    /**
     * Not set by the constructor. The caller assigns it, and HkAhClickListener skips its click
     * report while it is null.
     */
    public ElementGroupBean elementGroup;

    public class HkAhViewHolder {
        public FrameLayout itemLayout;
        public TextView nameView;
        public TextView codeView;
        public TextView aPriceView;
        public TextView aChangeView;
        public TextView hPriceView;
        public TextView hChangeView;
        public TextView rateView;

        public HkAhViewHolder(View inflate) {
            itemLayout = (FrameLayout) inflate.findViewById(R.id.ll_market_quotation_company_item);
            nameView = (TextView) inflate.findViewById(R.id.tv_ah_item_name);
            codeView = (TextView) inflate.findViewById(R.id.tv_code);
            aPriceView = (TextView) inflate.findViewById(R.id.tv_a_item_price);
            aChangeView = (TextView) inflate.findViewById(R.id.tv_a_item_change);
            hPriceView = (TextView) inflate.findViewById(R.id.tv_h_item_price);
            hChangeView = (TextView) inflate.findViewById(R.id.tv_h_item_change);
            rateView = (TextView) inflate.findViewById(R.id.tv_ah_item_rate);
            inflate.setTag(this);
        }
    }

    public HkAhAdapter(Context context, String source) {
        this.context = context;
    }

    @Override
    public View createItemView(int position, View view, ViewGroup parent) {
        HkAhViewHolder holder = null;
        // A new row is inflated only when there is no view to reuse. The holder constructor calls
        // setTag, so the getTag call below works for both new and reused views.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.market_hk_ah_item, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    app.prefs.StockUtils2.dpToPx(context, 50.0F)));
            holder = new HkAhViewHolder(view);
        }

        holder = (HkAhViewHolder) view.getTag();

        HKAhBean bean = items.get(position);
        // A null bean returns the view as it is, without writing any field.
        if (bean == null) {
            return view;
        }
        holder.nameView.setText(bean.cnName);
        holder.codeView.setText(bean.hkCode);

        // The rate is colored by its sign, formatted to two decimals, and followed by a percent
        // sign.
        StockUtils2.setChangeTextColor(context, holder.rateView, ConvertUtils.parseDouble(bean.premiumRate));
        String premiumRate = ConvertUtils.formatDecimal(bean.premiumRate, 2, true, "0.00") + "%";
        holder.rateView.setText(premiumRate);


        holder.aPriceView.setText(ConvertUtils.formatDecimal(bean.cnCurrent, 2));
        // Change values are fractions scaled by 100 for display; for example, 0.0123 is passed to
        // formatPercent as 1.23. The A price takes the same color as its change.
        double cnChange = ConvertUtils.parseDouble(bean.cnChangeRange);
        StockUtils2.setChangeTextColor(context, holder.aChangeView, cnChange);
        StockUtils2.setChangeTextColor(context, holder.aPriceView, cnChange);
        holder.aChangeView.setText(ConvertUtils.formatPercent(cnChange * 100, 2, true));

        // The hk price uses three decimals, whereas the cn price uses two.
        holder.hPriceView.setText(ConvertUtils.formatDecimal(bean.hkCurrent, 3, "0.000"));
        double hChange = ConvertUtils.parseDouble(bean.hkChangeRange);
        StockUtils2.setChangeTextColor(context, holder.hChangeView, hChange);
        StockUtils2.setChangeTextColor(context, holder.hPriceView, hChange);
        holder.hChangeView.setText(ConvertUtils.formatPercent(hChange * 100, 2, true));


        // The number font is applied to these five fields on every bind.
        holder.rateView.setTypeface(FontManager.getInstance().loadTypeface(context));
        holder.aPriceView.setTypeface(FontManager.getInstance().loadTypeface(context));
        holder.aChangeView.setTypeface(FontManager.getInstance().loadTypeface(context));
        holder.hPriceView.setTypeface(FontManager.getInstance().loadTypeface(context));
        holder.hChangeView.setTypeface(FontManager.getInstance().loadTypeface(context));
        // A new listener is created on each bind, so it captures the bean and position of the
        // current bind.
        holder.itemLayout.setOnClickListener(new HkAhClickListener(this, bean, position));

        return view;
    }
}
