/*
 * Shows stock quotation rows, each with a stock name and its change percentage. The colours depend
 * on the sign of the change. The raise percent arrives as a string and is parsed to a float.
 * Non-negative values get red backgrounds and negative values get green ones. The number is
 * printed with two decimals and a percent sign.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.MsgInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 股票信息行情
 */
public class StockInfoAdapter extends RecyclerView.Adapter<StockInfoAdapter.StockViewHolder> {
    public Context context;
    public List<MsgInfoBean.StockQuotationDtos> items = new ArrayList<>();

    public StockInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull StockViewHolder holder, int position) {
        MsgInfoBean.StockQuotationDtos stock = items.get(position);
        // If the string is null or not a number, the value stays at 0, so that row shows as red
        // with "0.00%".
        float raisePercent = 0f;
        try {
            raisePercent = Float.parseFloat(stock.getRaisePercent());
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        // Zero counts as a rise and takes the red colours; only a strictly negative value takes
        // the green ones.
        if (raisePercent >= 0) {
            //红色
            holder.nameView.setBackgroundResource(R.color.color_FFE1251B);
            holder.numView.setBackgroundResource(R.color.color_FFE8E6);
        }else {
            //绿色
            holder.nameView.setBackgroundResource(R.color.color_FF00B578);
            holder.numView.setBackgroundResource(R.color.color_FFCCF0E4);
        }
        holder.nameView.setText(stock.getStockName());
        // The parsed value is printed as it is, so the source string must already be in percent
        // units: "1.234" shows "1.23%", and "-0.5" shows "-0.50%". Locale.CHINA keeps the decimal
        // separator a dot.
        holder.numView.setText(String.format(Locale.CHINA,"%.2f%%",raisePercent));
    }

    @NonNull
    @Override
    public StockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StockViewHolder(LayoutInflater.from(context).inflate(R.layout.item_adapter_stock_info, parent, false));
    }

    public static class StockViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView numView;
        public StockViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvStockName);
            numView = itemView.findViewById(R.id.tvStockNum);
        }
    }
}
