/*
 * Binds gag entries into cards that each show a title, a cover area and an action button. Colours
 * cycle through five palettes, each setting the cover background, the button text and the title
 * text. The cycle is driven by colorIndex, which advances once per bind rather than once per
 * position, so a row's palette depends on the order of binds. A non-empty cover URL turns both
 * texts black and loads the image instead of painting the cover. The cover is clipped by a
 * GagOutlineProvider, and taps on the action button go to a GagsClickListener holding the bound
 * bean.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.TaurusGagsBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

// 声明适配类GagAdapter，继承RecyclerView.Adapter
public class GagAdapter extends RecyclerView.Adapter {
    // 声明成员变量items，存放TaurusGagsBean数据的ArrayList
    public List<TaurusGagsBean> items;
    // 声明成员变量context，这是RecycleView的上下文，由外部传入
    public Context context;
    // 声明成员变量colorIndex
    public int colorIndex;

    // 构造方法
    public GagAdapter(Context context) {
        // 创建items，这是个ArrayList
        items = new ArrayList<>();
        // 将传进来的Context上下文值存给context
        this.context = context;
    }

    // 重写方法，得到items的数量
    @Override
    public int getItemCount() {
        return items.size();
    }

    // 重写方法，当需要给指定的RecyclerView.ViewHolder提供数据填充的时候被回调
    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        // 强制类型转换，参数holder强制到自定义的GagHolder
        GagHolder vh = (GagHolder) holder;
        // 通过holder填充数据，先得到当前item
        TaurusGagsBean bean = items.get(position);
        // 给RecyclerView.ViewHolder的子view titleView设置数据
        vh.titleView.setText(bean.getTitle());

        // The defaults equal palette 0, so these colours apply whenever none of the branches below
        // matches.
        int cover = context.getColor(R.color.color_FFD5D2);
        int btn = context.getColor(R.color.color_EA4E44);
        int title = context.getColor(R.color.color_A4443C);
        // Java's % keeps the sign of the left operand. If colorIndex overflows to a negative
        // value, a result such as -3 matches no branch and palette 0 is kept; otherwise colorIndex
        // 7 gives 7 % 5 = 2 and palette 2.
        if (colorIndex % 5 == 0) {
            cover = context.getColor(R.color.color_FFD5D2);
            btn = context.getColor(R.color.color_EA4E44);
            title = context.getColor(R.color.color_A4443C);
        } else if (colorIndex % 5 == 1) {
            cover = context.getColor(R.color.color_FFDFB0);
            btn = context.getColor(R.color.color_F7A935);
            title = context.getColor(R.color.color_5E4C31);
        } else if (colorIndex % 5 == 2) {
            cover = context.getColor(R.color.color_CBDBFF);
            btn = context.getColor(R.color.color_2867F9);
            title = context.getColor(R.color.color_314C8C);
        } else if (colorIndex % 5 == 3) {
            cover = context.getColor(R.color.color_C6F4D2);
            btn = context.getColor(R.color.color_1FA542);
            title = context.getColor(R.color.color_3D6346);
        } else if (colorIndex % 5 == 4) {
            cover = context.getColor(R.color.color_EADDFF);
            btn = context.getColor(R.color.color_692BD6);
            title = context.getColor(R.color.color_664D93);
        }
        // The counter advances per bind call, not per position. Binding rows 0, 1 and 2 and then
        // rebinding row 0 gives palettes 0, 1, 2 and then 3, so row 0 changes colour.
        colorIndex++;
        // When a cover URL is present, the button and title text turn black and the palette's
        // cover colour is not applied.
        if (!TextUtils.isEmpty(bean.getCoverImgUrl())) {
            btn = context.getColor(R.color.color_black);
            title = context.getColor(R.color.color_black);
            ImageUtils.loadImageWithDefault(context, bean.getCoverImgUrl(), vh.imageView);
        }else{
            vh.coverView.setBackgroundColor(cover);
        }
        // Both text colours are set on every bind, so a reused holder does not keep the previous
        // row's palette.
        vh.actionView.setTextColor(btn);
        vh.titleView.setTextColor(title);

        // GagOutlineProvider是继承ViewOutlineProvider的自定义类，实现了getOutline方法
        vh.coverView.setOutlineProvider(new GagOutlineProvider(this));
        vh.coverView.setClipToOutline(true);
        // The listener captures the bean bound here, not the position.
        vh.actionView.setOnClickListener(new GagsClickListener(this, bean));
    }

    // 重写方法，当RecyclerView需要一个新的RecyclerView.ViewHolder时回调
    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // 对RecyclerView.ViewHolder进行初始化
        RecyclerView.ViewHolder holderGag = new GagHolder(LayoutInflater.from(context).inflate(R.layout.taurus_vote_item, parent, false));
        return holderGag;
    }

    // 特殊的ViewHolder类
    public class GagHolder extends RecyclerView.ViewHolder {
        public TextView titleView, actionView;
        public View coverView;
        public ImageView imageView;

        /**
         * coverView is the view with id ivImg and gets the palette background; imageView is a
         * separate ImageView that receives the loaded cover.
         */
        public GagHolder(@NonNull @NotNull View view) {
            super(view);
            titleView = view.findViewById(R.id.tvTitle);
            actionView = view.findViewById(R.id.tvGo);
            coverView = view.findViewById(R.id.ivImg);
            imageView = view.findViewById(R.id.imageView);
        }
    }
}
