/*
 * Shows a list of area codes, each row with its Chinese name, the prefix after a plus sign, and a
 * check icon on the row whose position equals selected. Each row is inflated from area_pop_item.
 * Every bind attaches a fresh PrefixClickListener that holds this adapter and the row position, so
 * a tap is handled through that listener and the public fields it can reach here, such as selected
 * and listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.net.StringHelper;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.AreaCodesBean;
import com.jd.jt2.lib.widget.IconFontTextView;

import java.util.List;

/**
 * 区号选择列表适配器
 */
public class AreaCodeAdapter extends RecyclerView.Adapter {
    // 数据源
    public List<AreaCodesBean> areaCodes;
    public final LayoutInflater inflater;
    /**
     * Position of the checked row; it starts at 0, so the first row shows the check until a caller
     * sets another value.
     */
    public int selected;
    public AreaCodeSelectListener listener;

    /**
     * The list is stored, not copied, so later changes to the caller's list show up here once the
     * adapter is told to refresh.
     */
    public AreaCodeAdapter(Context context, List<AreaCodesBean> areaCodes){
        this.areaCodes = areaCodes;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return areaCodes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        AreaCodeViewHolder h = (AreaCodeViewHolder)holder;
        AreaCodesBean bean=areaCodes.get(i);
        h.nameView.setText(bean.getCn());
        // The prefix is shown after a plus sign, so a prefix of 86 is displayed as +86.
        h.codeView.setText(StringHelper.startBuilder("+").append(bean.getPrefix()).toString());

        // Both branches are needed because holders are recycled; without the GONE branch, a reused
        // row could keep the check from an earlier position.
        if(i==selected){
            h.checkIcon.setVisibility(View.VISIBLE);
        }else{
            h.checkIcon.setVisibility(View.GONE);
        }
        // The position is captured at bind time, so the listener keeps the index this row had when
        // it was last bound.
        h.rootLayout.setOnClickListener(new PrefixClickListener(this, i));


    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AreaCodeViewHolder(inflater.inflate(R.layout.area_pop_item, viewGroup, false));
    }

    public class AreaCodeViewHolder extends RecyclerView.ViewHolder{
        public ConstraintLayout rootLayout;
        public TextView nameView;
        public TextView codeView;
        public IconFontTextView checkIcon;
        public AreaCodeViewHolder(@NonNull View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_name);
            codeView = view.findViewById(R.id.tv_code);
            checkIcon = view.findViewById(R.id.icon_choose);
            rootLayout = view.findViewById(R.id.cl_root);
        }
    }

    /**
     * 选择回调
     */
    public interface AreaCodeSelectListener{
    }
}
