/*
 * Lists SecBean entries, showing each title and a line made of a fixed label followed by the
 * creation time. Each row gets a click listener bound to its bean.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.SecBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SecAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty and is read directly by getItemCount and by binding, so its contents should
     * change only together with an adapter notification.
     */
    public List<SecBean> secs = new ArrayList<>();
    public Context context;



    public SecAdapter(Context context){
        this.context  =context;
    }


    @Override
    public int getItemCount() {
        return secs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SecViewHolder vh = (SecViewHolder)holder;
        if(!CommonUtils.isEmptyList(secs)){
            SecBean bean = secs.get(position);
            String title = bean.getMainTitle();
            vh.titleView.setText(title);
            // The cast to long happens before the multiplication by 1000, so seconds become
            // milliseconds without int overflow: 1,600,000,000 seconds gives 1,600,000,000,000 ms,
            // far past the int limit.
            vh.userView.setText(String.format(Locale.CHINA,"Example News\t\t%s",
                    CommonUtils.formatDate((long)bean.getCreateDttm()*1000,"yyyy-MM-dd HH:mm")));
            // Every bind sets a new listener, replacing the one left from the row's previous bean
            // when views are recycled.
            vh.itemView.setOnClickListener(new SecClickListener(this,bean));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SecViewHolder(LayoutInflater.from(context).inflate(R.layout.item_adapter_seec,parent,false));
    }

    public static class SecViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        public TextView userView;

        public  SecViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            userView = itemView.findViewById(R.id.tvByUser);
        }


    }
}
