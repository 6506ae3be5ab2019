/*
 * Flips an expert's follow status locally on each click, writing the new value into the
 * JdExpertInfo it was given and swapping the icon in the row's holder.
 */
package app.market.adapter2;

import android.view.View;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.JdExpertInfo;

public class ExpertFollowClickListener implements View.OnClickListener {
    public final JdExpertInfo expert;
    public final ExpertListAdapter.ExpertViewHolder holder;

    public ExpertFollowClickListener(ExpertListAdapter adapter, JdExpertInfo expert, ExpertListAdapter.ExpertViewHolder holder) {
        this.expert = expert;
        this.holder = holder;
    }

    // Toggles the follow state and its icon
    @Override
    public void onClick(View v) {
        // Status 0 becomes 1 with the plus icon; any other value becomes 0 with the minus icon.
        // The bean is changed in place, so a later rebind of the row sees the new status.
        if (expert.status == 0){
            holder.focusIcon.setImageResource(R.mipmap.icon_plus_30);
            expert.status = 1;
        } else {
            holder.focusIcon.setImageResource(R.mipmap.icon_minus_30);
            expert.status = 0;
        }
    }
}
