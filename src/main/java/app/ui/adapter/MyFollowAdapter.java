/*
 * Shows followed items in a RecyclerView. Each row gets a cover image that is hidden when its URL
 * is empty, a title, a date chosen by the adapter's type, and a watch count except for info type
 * "1". Tapping a row goes to a FollowClickListener built with the adapter, the bean and the
 * holder. followList starts empty and is filled by callers.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.MyFollowBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyFollowAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<MyFollowBean> followList = new ArrayList<>();
    /**
     * Fixed at construction; it decides which date field every row shows.
     */
    public String type;

    public MyFollowAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new MyFollowViewHolder(LayoutInflater.from(context).inflate(R.layout.my_follow_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        MyFollowViewHolder followViewHolder = (MyFollowViewHolder) holder;
        MyFollowBean followBean = followList.get(position);
        // The cover is requested even when its URL is empty; the next line then hides the view in
        // that case.
        ImageUtils.loadTransformedImage(context, followBean.getCoverImgUrl(), followViewHolder.coverView, 4);
        followViewHolder.coverView.setVisibility(CommonUtils.isEmptyStr(followBean.getCoverImgUrl()) ? View.GONE : View.VISIBLE);
        followViewHolder.titleView.setText(followBean.getMainTitle());
        // Type "10" rows show trainStartDttm and all others show issuerDttm. Both are in seconds
        // and are multiplied by 1000L into milliseconds before formatting, so 1700000000 becomes
        // 1700000000000.
        if ("10".equals(type)) {
            followViewHolder.timeView.setText(CommonUtils.formatDate(followBean.getTrainStartDttm() * 1000L, "yyyy-MM-dd HH:mm"));
        } else {
            followViewHolder.timeView.setText(CommonUtils.formatDate(followBean.getIssuerDttm() * 1000L, "yyyy-MM-dd HH:mm"));
        }
        // Visibility is set in both branches so a recycled holder never keeps the state of an
        // earlier row.
        if ("1".equals(followBean.getInfoType())) {
            followViewHolder.readCountView.setVisibility(View.GONE);
        } else {
            followViewHolder.readCountView.setVisibility(View.VISIBLE);
            // Appends "人观看" (people watching) to the read count, so 12 shows as "12人观看".
            followViewHolder.readCountView.setText(followBean.getReadCnt() + "人观看");
        }
        followViewHolder.itemView.setOnClickListener(new FollowClickListener(this, followBean, followViewHolder));
    }

    @Override
    public int getItemCount() {
        return followList.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class MyFollowViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView coverView;
        public TextView timeView;
        public TextView readCountView;
        public MyFollowViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.ivImg);
            titleView = itemView.findViewById(R.id.tvTitle);
            timeView = itemView.findViewById(R.id.tvTime);
            readCountView = itemView.findViewById(R.id.tvRead);
        }
    }
}
