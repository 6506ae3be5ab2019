/*
 * Lists downloadable items as rows with a title, a type icon and a source label. A jump type of
 * "1" marks an item as news and selects the news icon and label; any other value, including null,
 * selects the file ones. The row itself and its download area get separate click listeners, each
 * given this adapter, the jump type and the bean.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.TaurusGagsBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TaurusDownloadAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty and is read directly by getItemCount and onBindViewHolder; after changing it, a
     * notify call is needed before the list redraws.
     */
    public List<TaurusGagsBean> items = new ArrayList<>();

    public Context context;

    public TaurusDownloadAdapter(Context context) {

        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //绑定数据
    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates DownloadViewHolder.
        DownloadViewHolder viewHolder = ((DownloadViewHolder) holder);
        TaurusGagsBean taurusGagsBean = items.get(position);
        viewHolder.titleView.setText(taurusGagsBean.getTitle());
        String dataTypeStr = taurusGagsBean.getJumpType();
        viewHolder.typeIcon.setImageResource("1".equals(dataTypeStr) ?
                R.mipmap.down_type_news : R.mipmap.down_type_file);

        viewHolder.provenanceView.setText("1".equals(dataTypeStr) ? "资讯": "文件");

        viewHolder.itemView.setOnClickListener(new GagsActionClickListener(this, dataTypeStr, taurusGagsBean));

        viewHolder.downLayout.setOnClickListener(new GagsBrowseClickListener(this, dataTypeStr, taurusGagsBean));
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since the RecyclerView adds the row itself; the view type is
        // ignored.
        return new DownloadViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.taurus_download_item, parent, false));
    }

    public class DownloadViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, provenanceView;

        public ImageView typeIcon;

        public LinearLayout downLayout;

        public DownloadViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            provenanceView = itemView.findViewById(R.id.tvProvenance);
            typeIcon = itemView.findViewById(R.id.ivType);
            downLayout = itemView.findViewById(R.id.layoutDown);
        }
    }
}
