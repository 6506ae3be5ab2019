/*
 * Shows video items, each with its issue time, an optional read count, a cover sized by item type,
 * and an optional organisation name, avatar and title. Data arrives through updateData, which
 * either replaces the list or appends a page; binding then reads the shared config, the adapter's
 * flags and each bean. The constructor chosen sets those flags: groupId turns on the organisation
 * section, withBottomMargin adds spacing and expanded forces tall covers. handlePlayback maps a
 * status string to a toast or a jump into playback.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.config.ApiUrls;
import app.util.CommonUtils;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.SysConfigBodyBean;
import com.jd.jt2.app.bean.VideoFindBean;
import com.jd.jt2.lib.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.List;

public class WaterfallAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Owned by the adapter: updateData copies incoming beans into this list instead of keeping the
     * caller's list.
     */
    public List<VideoFindBean> items = new ArrayList<>();
    public final LayoutInflater inflater;
    /**
     * A non-empty value shows the organisation block and title on every row; an empty or unset
     * value hides the block.
     */
    public String groupId;
    public String groupName;
    public boolean withBottomMargin;
    public boolean expanded = false;

    public WaterfallAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }
    public WaterfallAdapter(Context context,String groupId,String groupName) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.groupId = groupId;
        this.groupName = groupName;

    }
    public WaterfallAdapter(Context context,boolean withBottomMargin) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.withBottomMargin = withBottomMargin;
    }

    public WaterfallAdapter(Context context,boolean withBottomMargin,boolean expanded) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.withBottomMargin = withBottomMargin;
        this.expanded = expanded;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Returns the first item's issue time, or 0 when the list is empty; which item comes first
     * depends on the order updateData received.
     */
    public long getLatestIssuerDttm(){
        if(!CommonUtils.isEmptyList(items)){
            return items.get(0).getIssuerDttm();
        }
        return 0;
    }

    public class WaterfallViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        public ImageView coverView;
        public TextView nameView;
        public TextView readCountView;
        public IconFontTextView iconView;
        public Group orgGroup;
        public TextView orgNameView;
        public ImageView orgImageView;
        public WaterfallViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            coverView = itemView.findViewById(R.id.ivImg);
            nameView = itemView.findViewById(R.id.tvName);
            readCountView = itemView.findViewById(R.id.tvReadCnt);
            iconView = itemView.findViewById(R.id.iconTv);
            orgGroup = itemView.findViewById(R.id.orgGroup);
            orgNameView = itemView.findViewById(R.id.tvOrgName);
            orgImageView = itemView.findViewById(R.id.ivOrgImg);


        }
    }

    public void updateData(List<VideoFindBean> items, int page, int pageSize) {
        // Page 1 replaces everything and refreshes the whole list. Every other page number,
        // including 0, is appended and only the new range is announced: 20 rows plus a page of 10
        // gives notifyItemRangeInserted(20, 10).
        if(page == 1){
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }else{
            int start = this.items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WaterfallViewHolder vh = (WaterfallViewHolder) holder;
        VideoFindBean bean = items.get(position);

        // The issue time is in seconds, and multiplying by 1000L converts it to milliseconds in
        // long arithmetic.
        vh.nameView.setText(CommonUtils.formatDate(bean.getIssuerDttm() * 1000L, "yyyy-MM-dd HH:mm"));
        SysConfigBodyBean sysConfig = ApiUrls.sysConfig;
        // Read counts appear only when the shared config exists with readCntSwitch "1" and the
        // item's trainingType is not "1". Every path sets both views' visibility, so recycled rows
        // do not keep old state.
        if(sysConfig!=null&&"1".equals(sysConfig.readCntSwitch)){
            if("1".equals(bean.getTrainingType())){
                vh.iconView.setVisibility(View.GONE);
                vh.readCountView.setVisibility(View.GONE);
            }else{
                int readCount = bean.getReadCnt();
                vh.iconView.setVisibility(View.VISIBLE);
                vh.readCountView.setVisibility(View.VISIBLE);
                vh.readCountView.setText(String.valueOf(readCount));
            }

        }else{
            vh.iconView.setVisibility(View.GONE);
            vh.readCountView.setVisibility(View.GONE);
        }

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)vh.coverView.getLayoutParams();
        // Vertical items of trainingType "3" or "1" get a 220dp cover and all others get 94dp;
        // expanded then sets every row to 220dp.
        if(("3".equals(bean.getTrainingType())||"1".equals(bean.getTrainingType()))
                &&("1".equals(bean.getIsVertical()))){
            layoutParams.height = CommonUtils.dp2px(context,220f);
        }else{
            layoutParams.height = CommonUtils.dp2px(context,94f);
        }
        if(expanded){
            layoutParams.height = CommonUtils.dp2px(context,220f);
        }
        // The height set here is also passed to Glide's override, so the image is decoded at the
        // cover's size.
        vh.coverView.setLayoutParams(layoutParams);
        // 加载封面图
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .placeholder(R.drawable.default_icon)
                .error(R.drawable.default_icon)
                .priority(com.bumptech.glide.Priority.HIGH)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(CommonUtils.dp2px(context, 4f)));
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(bean.getCoverImgUrl()).apply(options)
                .override(layoutParams.width, layoutParams.height)).into(vh.coverView);
        vh.coverView.setOnClickListener(new VideoFindClickListener(this,bean));
        // The outline provider and clipToOutline clip the view itself, on top of the
        // rounded-corner transform applied to the loaded bitmap.
        vh.coverView.setOutlineProvider(new CoverOutlineProvider(this));
        vh.coverView.setClipToOutline(true);
        if(withBottomMargin){
            // The cast requires the rows to sit in a StaggeredGridLayoutManager. The margin is
            // only ever set, never cleared, which stays consistent because the flag is fixed for
            // each adapter.
            StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) vh.itemView.getLayoutParams();
            layoutParams2.bottomMargin = CommonUtils.dp2px(context,12f);//底部间距

        }
        // titleView is changed only in the group branch; without a group it keeps its inflated
        // state.
        if (CommonUtils.isEmptyStr(groupId)) {
            vh.orgGroup.setVisibility(View.GONE);

        }else{
            vh.orgGroup.setVisibility(View.VISIBLE);
            vh.orgNameView.setText(bean.getOrgName());
            vh.titleView.setVisibility(View.VISIBLE);
            vh.titleView.setText(bean.getMainTitle());
            ImageUtils.loadImage(context,bean.getHeadImg(),vh.orgImageView);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WaterfallViewHolder(inflater.inflate(R.layout.waterfall_item, parent, false));
    }

    public final void handlePlayback(String status) {
        // There are three outcomes: the live-fail status shows a permission toast, any other
        // non-empty status is passed to jumpByVideoType with "4", and an empty status shows a
        // no-playback toast.
        if ("video_group_live_fail".equals(status)) {
            CommonUtils.showToast(context, context.getString(R.string.live_permission));
        } else {
            if (CommonUtils.isNotEmptyStr(status)) {
                CommonUtils.jumpByVideoType(context, status,"4");
            } else {
                CommonUtils.showToast(context, context.getString(R.string.live_play_back_empty));
            }
        }
    }
}
