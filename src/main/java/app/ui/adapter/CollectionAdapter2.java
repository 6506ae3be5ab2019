/*
 * Shows a list of compilation entries in a RecyclerView, with each row inflated from one layout.
 * The caller fills the public items list; each bind then loads the cover image, sets the title, an
 * optional relative issue time and the play count. Tapping a row's root layout passes this adapter
 * and the bound bean to a CollectionItemClickListener. The constructor's context is used both to
 * inflate rows and to load images, so it must stay valid for as long as rows are bound.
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

import app.util2.AppUtils;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.CompilationsDataBean;
import com.jd.jt2.lib.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter2 extends RecyclerView.Adapter {
    // 成员变量items和context
    public Context context;
    /**
     * Starts empty, and getItemCount and onBindViewHolder read it directly, so a caller that
     * changes it must then notify the adapter.
     */
    public List<CompilationsDataBean> items;

    // 构造方法
    public CollectionAdapter2(Context context) {
        // 创建ArrayList items，存放CompilationsDataBean数据
        this.items = new ArrayList<>();
        // 将上下文赋值给类变量context
        this.context = context;
    }

    // 重写方法，得到items的size
    @Override
    public int getItemCount() {
        return items.size();
    }

    // 重写方法，当需要给指定的RecyclerView.ViewHolder提供数据填充的时候被回调
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 强制类型转换，参数holder强制到自定义的CollectionHolder
        CollectionHolder vh = (CollectionHolder) holder;
        // 通过holder填充数据，先得到当前item
        CompilationsDataBean bean = items.get(position);

        // 加载封面图片到ImageView
        ImageUtils.loadTransformedImage(context, bean.getCoverImgUrl(), vh.coverView, 4);

        // 给RecyclerView.ViewHolder的子view设置数据
        vh.titleView.setText(bean.getFuncName());
        // A zero or negative issue time hides the time label. Holders are reused, so the else
        // branch must make the label VISIBLE again, or a recycled row would stay hidden.
        if (bean.getIssuerDttm() <= 0)
            vh.timerView.setVisibility(View.GONE);
        else {
            vh.timerView.setVisibility(View.VISIBLE);
            vh.timerView.setText(AppUtils.formatRelativeTime(bean.getIssuerDttm()));
        }
        // The raw count is followed by the suffix "播放", so a count of 1200 shows as "1200播放".
        vh.readCountView.setText(bean.getReadCnt() + "播放");

        // 给子view rootLayout点击事件，点击了整个item
        vh.rootLayout.setOnClickListener(new CollectionItemClickListener(this, bean));
    }

    // 重写方法，当RecyclerView需要一个新的RecyclerView.ViewHolder时回调
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the inflated row itself.
        return new CollectionHolder(LayoutInflater.from(context)
                .inflate(R.layout.collection_list_adapter_item, parent, false));
    }

    // 特殊的ViewHolder类
    public class CollectionHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public TextView titleView, timerView, readCountView;
        public ConstraintLayout rootLayout;

        /**
         * Each child view is looked up once here, so binding does not repeat findViewById for
         * every row.
         */
        public CollectionHolder(@NonNull View v) {
            super(v);
            coverView = v.findViewById(R.id.ivImg);
            titleView = v.findViewById(R.id.tvTitle);
            timerView = v.findViewById(R.id.tvTimer);
            rootLayout = v.findViewById(R.id.clRoot);
            readCountView = v.findViewById(R.id.tvReadCnt);
            IconFontTextView iconTv = v.findViewById(R.id.iconTv);
        }
    }
}
