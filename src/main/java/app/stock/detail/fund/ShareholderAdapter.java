/*
 * Lists shareholder data as one flat RecyclerView list that mixes section titles and rows. The
 * constructor flattens up to three sections into items, and puts a TitledIndex before each one;
 * that index doubles as the title's view type. getItemViewType maps each entry to a number, and
 * onCreateViewHolder and onBindViewHolder switch on the same numbers to pick a layout and fill it.
 */
package app.stock.detail.fund;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.custom.bean.ShareholderBean;

import app.market.tab.TitledIndex;
import app.ui.adapter2.ItemViewHolder;
import app.util2.ConvertUtils;
import ui.color.ChangeColorUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareholderAdapter extends RecyclerView.Adapter {

    /**
     * Holds TitledIndex titles, GDRS rows and GD rows in display order; adapter positions index
     * straight into this list.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public Context context;

    /**
     * dataBean must be non-null, since its lists are read directly. A null or empty list adds
     * neither its title nor its rows. Example: two gdrs, an empty gd and three ltgd give seven
     * items, with types 0, 1, 1, 2, 3, 3, 3.
     */
    public ShareholderAdapter(Context context, ShareholderBean.DataBean dataBean) {
        this.context = context;
        List<ShareholderBean.GDRS> gdrs = dataBean.gdrs;
        if (gdrs != null && !gdrs.isEmpty()) {
            items.add(new TitledIndex(0, "股东人数"));
            items.addAll(dataBean.gdrs);
        }
        List<ShareholderBean.GD> gd = dataBean.gd;
        if (gd != null && !gd.isEmpty()) {
            // Both GD sections use title type 2, so they share the radio title layout, while the
            // count section uses type 0.
            items.add(new TitledIndex(2, "十大股东"));
            items.addAll(dataBean.gd);
        }
        List<ShareholderBean.GD> ltgd = dataBean.ltgd;
        if (ltgd != null && !ltgd.isEmpty()) {
            items.add(new TitledIndex(2, "十大流通股东"));
            items.addAll(dataBean.ltgd);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object object = items.get(position);
        // A title's stored index is returned as it is, so index values must match the cases in
        // onCreateViewHolder.
        if (object instanceof TitledIndex) {
            return ((TitledIndex) object).index;
        }
        if (object instanceof ShareholderBean.GDRS) {
            return 1;
        } else if (object instanceof ShareholderBean.GD) {
            return 3;
        }
        // Any other object gets type 4, which inflates a divider layout.
        return 4;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);

        // Types 0 and 4 reach the default case and keep their inflated layouts as they are.
        switch (itemViewType) {
            case 1:
                ShareholderNumHolder shareholderNumHolder = (ShareholderNumHolder) holder;
                ShareholderBean.GDRS gdrs = (ShareholderBean.GDRS) items.get(position);
                shareholderNumHolder.timeText.setText(gdrs.time);
                shareholderNumHolder.numText.setText(gdrs.num);
                // change is parsed once, and the result is used both for the percent text with two
                // decimals and for the color from ChangeColorUtils.
                float v1 = ConvertUtils.parseFloat(gdrs.change);
                shareholderNumHolder.changText.setText(ConvertUtils.formatPercent(v1, 2, true));
                shareholderNumHolder.changText.setTextColor(ChangeColorUtils.getChangeColor(context, v1));
                break;
            case 2:
                ShareholderTitleHolder titleHolder = (ShareholderTitleHolder) holder;
                TitledIndex titledIndex = (TitledIndex) items.get(position);
                titleHolder.nameText.setText(titledIndex.title);
                break;
            case 3:
                ShareholderRadioHolder radioHolder = (ShareholderRadioHolder) holder;
                ShareholderBean.GD gd = (ShareholderBean.GD) items.get(position);
                radioHolder.companyText.setText(gd.name);
                radioHolder.amountText.setText(gd.num);
                radioHolder.radioText.setText(gd.radio);
                radioHolder.changText.setText(gd.changeStr);
                // Here the change text comes preformatted in changeStr; only the color uses the
                // parsed change.
                radioHolder.changText.setTextColor(ChangeColorUtils.getChangeColor(context, ConvertUtils.parseFloat(gd.change)));
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Types 0 and 2 both build a ShareholderTitleHolder, each from a different title layout.
        // Type 4 and any unknown type get a divider wrapped in an ItemViewHolder.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.shareholder_item_num_title, parent, false);
                return new ShareholderTitleHolder(view);
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.shareholder_item_num, parent, false);
                return new ShareholderNumHolder(view);
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.shareholder_item_radio_title, parent, false);
                return new ShareholderTitleHolder(view);
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.shareholder_item_radio, parent, false);
                return new ShareholderRadioHolder(view);
            default:
                view = LayoutInflater.from(context).inflate(R.layout.dynamic_detail_divider, parent, false);
                return new ItemViewHolder(view);
        }
    }

    public class ShareholderNumHolder extends RecyclerView.ViewHolder {

        public TextView timeText;
        public TextView numText;
        public TextView changText;

        public ShareholderNumHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timeText);
            numText = itemView.findViewById(R.id.numText);
            changText = itemView.findViewById(R.id.changText);
        }
    }

    public class ShareholderTitleHolder extends RecyclerView.ViewHolder {

        public TextView nameText;

        public ShareholderTitleHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nameText);
        }
    }

    public class ShareholderRadioHolder extends RecyclerView.ViewHolder {

        public TextView companyText;
        public TextView amountText;
        public TextView radioText;
        public TextView changText;

        public ShareholderRadioHolder(@NonNull View itemView) {
            super(itemView);
            companyText = itemView.findViewById(R.id.companyText);
            amountText = itemView.findViewById(R.id.amountText);
            radioText = itemView.findViewById(R.id.radioText);
            changText = itemView.findViewById(R.id.changText);
        }
    }
}
