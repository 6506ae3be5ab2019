/*
 * Shows investment notes as one vertical block of rows, each with a name, a value and a sub-value.
 * bindView reads only the first DetailTzxz in the list. It turns that entry into a ProfileData
 * with getBaseInfo, then rebuilds the ProfileView's children from the items of that section.
 * hasEmptyView and getEmptyInfo let the base adapter show an empty-state view with a fixed
 * message.
 */
package app.stock.detail.fund;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.bean.DetailTzxz;
import com.jd.jr.stock.market.detail.custom.view.ProfileView;

import app.market.widget.ThreeLineValueView;
import app.market.widget.TitleView;
import app.ui.adapter2.AbstractRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DebtInfoAdapter extends AbstractRecyclerAdapter<DetailTzxz> {

    /**
     * Used to inflate the layouts of both holders.
     */
    public Context context;

    public DebtInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public boolean hasHeader() {
        return false;
    }

    @Override
    public boolean hasEmptyView() {
        return true;
    }

    @Override
    public String getEmptyInfo() {
        return "暂无投资须知信息";
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_stock_debt_header, parent, false);
        return new DebtHeaderHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with a null root, so layout_* attributes on the XML root are not
        // applied at this point. The lint warning for that is suppressed.
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.fragment_profile_layout, null);
        return new ProfileHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        // Every ProfileHolder shows the same content, the first list entry, whatever its position.
        if (holder instanceof ProfileHolder) {
            ProfileHolder profileHolder = (ProfileHolder) holder;
            if (getItemCount() > 0) {
                DetailTzxz detailTzxz = getList().get(0);
                ProfileView profileView = profileHolder.profileContainer;
                ProfileView.ProfileData profileData = getBaseInfo(detailTzxz);
                if (profileData != null) {
                    // The children are cleared before the rebuild, so a recycled holder does not
                    // pile up rows from an earlier bind.
                    profileView.removeAllViews();
                    ProfileView.Section section = profileData.section;
                    if (section != null) {
                        List<ProfileView.Item> items = section.items;
                        if (items != null && !items.isEmpty()) {
                            LinearLayout layout = new LinearLayout(profileView.getContext());
                            layout.setOrientation(LinearLayout.VERTICAL);
                            layout.setTag(ProfileView.Item.class.getCanonicalName());
                            if (!TextUtils.isEmpty("")) {
                                Bundle bundle = new Bundle();
                                TitleView titleView = new TitleView(profileView.getContext(), bundle);
                                titleView.setName("");
                                layout.addView(titleView);
                            }
                            // all rows share the width of the longest name
                            int maxNameLength = 0;
                            // nameWidth is measured with profileView.namePaint on the one name
                            // that has the most characters. The test is strictly greater, so on a
                            // tie the earlier name is kept. Example: names of 6, 8 and 8
                            // characters measure only the first 8-character name.
                            int nameWidth = 0;
                            for (ProfileView.Item item : section.items) {
                                ThreeLineValueView valueView = new ThreeLineValueView(profileView.getContext());
                                valueView.setName(item.name);
                                valueView.setValue(item.value);
                                valueView.setSubValue(item.subValue);
                                layout.addView(valueView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                if (item.name.length() > maxNameLength) {
                                    maxNameLength = item.name.length();
                                    nameWidth = (int) profileView.namePaint.measureText(item.name);
                                }
                            }
                            // Widths are set in a second pass because the longest name is known
                            // only after every row has been added. Each child here is a
                            // ThreeLineValueView, so the cast holds.
                            for (int i = 0; i < layout.getChildCount(); i++) {
                                ((ThreeLineValueView) layout.getChildAt(i)).setNameWidth(nameWidth);
                            }
                            profileView.addView(layout);
                        }
                    }
                }
            }
        } else if (holder instanceof DebtHeaderHolder) {
            DebtHeaderHolder headerHolder = (DebtHeaderHolder) holder;
        }
    }

    /**
     * Returns null only for a null input, and then bindView leaves the ProfileView untouched.
     * Otherwise the section holds rows from getTzjeDesc, getSylDesc and getJyDesc, then an
     * optional row from getJysjDesc, then getSxflDesc.
     */
    private ProfileView.ProfileData getBaseInfo(DetailTzxz tzxz) {
        if (tzxz == null) {
            return null;
        }
        ArrayList<ProfileView.Item> two = new ArrayList<>();
        two.add(new ProfileView.Item("投资金额  ", tzxz.getTzjeDesc()));
        two.add(new ProfileView.Item("收益率     ", tzxz.getSylDesc()));
        two.add(new ProfileView.Item("交易说明  ", tzxz.getJyDesc()));
        // The time row needs at least two entries: the first becomes the value and the second the
        // sub-value. With zero or one entry the row is dropped, and entries past the second are
        // ignored.
        if (tzxz.getJysjDesc() != null && tzxz.getJysjDesc().size() > 1) {
            two.add(new ProfileView.Item("交易时间  ", tzxz.getJysjDesc().get(0), tzxz.getJysjDesc().get(1)));
        }
        two.add(new ProfileView.Item("手续费率  ", tzxz.getSxflDesc()));
        ProfileView.Section section = new ProfileView.Section("", two);
        return new ProfileView.ProfileData(section);
    }

    /**
     * Holds the ProfileView found under R.id.container, which bindView fills.
     */
    public class ProfileHolder extends RecyclerView.ViewHolder {

        public ProfileView profileContainer;

        public ProfileHolder(View itemView) {
            super(itemView);
            profileContainer = itemView.findViewById(R.id.container);
        }
    }

    /**
     * Looks up four pairs of top and value TextViews from the header layout.
     */
    public class DebtHeaderHolder extends RecyclerView.ViewHolder {

        public TextView topText1;
        public TextView topText2;
        public TextView topText3;
        public TextView topText4;
        public TextView valueText1;
        public TextView valueText2;
        public TextView valueText3;
        public TextView valueText4;

        public DebtHeaderHolder(View itemView) {
            super(itemView);
            topText1 = itemView.findViewById(R.id.tv_stock_debt_process_top1);
            valueText1 = itemView.findViewById(R.id.tv_stock_debt_process_value1);
            topText2 = itemView.findViewById(R.id.tv_stock_debt_process_top2);
            valueText2 = itemView.findViewById(R.id.tv_stock_debt_process_value2);
            topText3 = itemView.findViewById(R.id.tv_stock_debt_process_top3);
            valueText3 = itemView.findViewById(R.id.tv_stock_debt_process_value3);
            topText4 = itemView.findViewById(R.id.tv_stock_debt_process_top4);
            valueText4 = itemView.findViewById(R.id.tv_stock_debt_process_value4);
        }
    }
}
