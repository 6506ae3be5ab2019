/*
 * Shows word parameter entries as tiles a quarter of the parent's width. Each tile shows the
 * parameter value as text and an image chosen by the parameter key. Four known keys each map to a
 * fixed mipmap; any other key leaves the image as set by the layout or an earlier bind. Tapping a
 * tile gives this adapter and the key to a ZoneClickListener.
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

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.TaurusWordParamBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

// 声明适配类WordParamAdapter，继承RecyclerView.Adapter
public class WordParamAdapter extends RecyclerView.Adapter {
    // 声明成员变量items，存放TaurusWordParamBean数据的ArrayList
    public List<TaurusWordParamBean> items;
    // 声明成员变量context，这是RecycleView的上下文，由外部传入
    public Context context;

    // 构造方法
    public WordParamAdapter(Context context) {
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
        // 强制类型转换，参数holder强制到自定义的WordParamHolder
        WordParamHolder vh = (WordParamHolder) holder;
        // 通过holder填充数据，先得到当前item
        TaurusWordParamBean bean = items.get(position);
        // 给RecyclerView.ViewHolder的子view titleView设置数据
        vh.titleView.setText(bean.getParamValue());

        // 根据不同的关键值为ImageView设置不同的图片
        String key = bean.getParamKey();
        // Calling equals on the literal means a null key matches no branch and does not throw.
        if ("1700001".equals(key)) {
            vh.imageView.setImageResource(R.mipmap.taurus3);
        } else if ("1700002".equals(key)) {
            vh.imageView.setImageResource(R.mipmap.taurus1);
        } else if ("1700003".equals(key)) {
            vh.imageView.setImageResource(R.mipmap.taurus4);
        } else if ("1700004".equals(key)) {
            vh.imageView.setImageResource(R.mipmap.taurus2);
        }
        // 给子view，item整体，设置点击回调
        vh.itemView.setOnClickListener(new ZoneClickListener(this, key));
    }

    // 重写方法，当RecyclerView需要一个新的RecyclerView.ViewHolder时回调
    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // 对RecyclerView.ViewHolder进行初始化
        RecyclerView.ViewHolder holderParam = new WordParamHolder(LayoutInflater.from(context).inflate(R.layout.taurus_word_param_item, parent, false));
        // 宽度设为父布局宽度的四分之一
        holderParam.itemView.getLayoutParams().width = parent.getWidth() / 4;
        // The tile width was fixed from the parent's width by integer division: a 1080 px parent
        // gives 270 px tiles, and so does a 1082 px parent. A parent not yet measured, with width
        // 0, gives zero-width tiles, and holders created earlier keep their old width.
        return holderParam;
    }

    // 特殊的ViewHolder类
    public class WordParamHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;

        /**
         * Both child views are looked up once, so each bind only sets the text, the image and the
         * click listener.
         */
        public WordParamHolder(@NonNull @NotNull View v) {
            super(v);
            imageView = v.findViewById(R.id.ivImg);
            titleView = v.findViewById(R.id.tvTitle);
        }
    }
}
