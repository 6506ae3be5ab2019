/*
 * Binds expert entries from mList into rows that show a name, a detail line and a follow icon.
 * getItemViewHolder inflates each row, and bindView fills it by position. The icon's click goes to
 * an ExpertFollowClickListener that holds this adapter, the item and the row's holder. The adapter
 * always reports a loading footer.
 */
package app.market.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.StockUtils2;
import app.ui.adapter2.AbstractRecyclerAdapter;
import com.jd.jr.stock.frame.widget.CircleImageView;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.JdExpertInfo;

public class ExpertListAdapter extends AbstractRecyclerAdapter<JdExpertInfo> {
    public Context context;


    public ExpertListAdapter(Context context){
        this.context = context;
    }

    @Override
    public boolean hasFooterLoading() {
        return true;
    }


    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ExpertViewHolder){
            ExpertViewHolder h = (ExpertViewHolder) holder;
            JdExpertInfo item = mList.get(position);
            // An empty name or detail clears the TextView, so no text is kept from the row this
            // holder showed before.
            if(!StockUtils2.isEmptyString(item.name)){
                h.name.setText(item.name);
            }else {
                h.name.setText("");
            }
            if(!StockUtils2.isEmptyString(item.detail)){
                h.detail.setText(item.detail);
            }else {
                h.detail.setText("");
            }
            // A status of 0 shows the minus icon; every other value shows the plus icon.
            if(item.status==0){
                h.focusIcon.setImageResource(R.mipmap.icon_minus_30);
            }else {
                h.focusIcon.setImageResource(R.mipmap.icon_plus_30);
            }
            // The listener is replaced on each bind, so a recycled holder never keeps the listener
            // of its previous item.
            h.focusIcon.setOnClickListener(new ExpertFollowClickListener(this,item,h));
        }
    }


    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the layout's own size
        // parameters and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.jd_fund_expert_item,parent ,false);
        return new ExpertViewHolder(view);
    }






    public class ExpertViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView detail;
        public ImageView focusIcon;
        public ExpertViewHolder(View itemView) {
            super(itemView);
            CircleImageView avatar = itemView.findViewById(R.id.iv_header);
            name = itemView.findViewById(R.id.tv_name);
            detail = itemView.findViewById(R.id.tv_detail);
            FrameLayout mFocusLayout = itemView.findViewById(R.id.fl_focus);
            focusIcon = itemView.findViewById(R.id.iv_focus);
        }
    }
}
