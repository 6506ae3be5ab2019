/*
 * Shows institutions as a name and head image, takes data page by page through setData, and opens
 * an institution's detail screen when its row is tapped.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.InstitutionListBean;

import java.util.ArrayList;
import java.util.List;

public class InstitutionAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<InstitutionListBean> institutions = new ArrayList<>();

    public InstitutionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return institutions.size();
    }

    /**
     * Page 1 replaces the list and redraws everything; any other page appends and announces only
     * the new range, e.g. 20 items plus a page of 10 calls notifyItemRangeInserted(20, 10). data
     * must not be null.
     */
    public void setData(List<InstitutionListBean> data, int mPage, int mSize) {
        if (mPage == 1) {
            institutions.clear();
            institutions.addAll(data);
            notifyDataSetChanged();
        } else {
            int start = institutions.size();
            institutions.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InstitutionViewHolder viewHolder = (InstitutionViewHolder) holder;
        InstitutionListBean bean = institutions.get(position);
        viewHolder.nameView.setText(bean.getOrgName());

        ImageUtils.loadImageWithDefault(context, bean.getHeadImg(), viewHolder.imageView);

        // Each bind attaches a listener holding the current bean, so a recycled row opens its new
        // institution.
        viewHolder.rootLayout.setOnClickListener(new InstitutionClickListener(this, bean));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InstitutionViewHolder(LayoutInflater.from(context).inflate(R.layout.institutional_item, parent, false));
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class InstitutionViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView imageView;
        public ConstraintLayout rootLayout;

        public InstitutionViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvTitle);
            imageView = itemView.findViewById(R.id.ivImg);
            rootLayout = itemView.findViewById(R.id.clRoot);
        }
    }
}
