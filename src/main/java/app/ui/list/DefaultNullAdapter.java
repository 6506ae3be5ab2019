/*
 * Binds a placeholder row for a SubjectBean in a multitype list. The row's content comes only from
 * the subject_default_null_item layout, since the holder keeps no view references and binding
 * writes nothing to the view.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.SubjectBean;

import me.drakeet.multitype.ItemViewBinder;

public class DefaultNullAdapter extends ItemViewBinder {

    public DefaultNullAdapter(Context context) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object data) {
        // The casts need a holder made by onCreateViewHolder and a SubjectBean item; any other
        // type throws ClassCastException.
        NullViewHolder vh = ((NullViewHolder) viewHolder);
        SubjectBean dataBean = (SubjectBean) data;
        dataBean.getQuestionId();
        dataBean.getType();
        dataBean.getTitle();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.subject_default_null_item, parent, false);
        return new NullViewHolder(view);
    }

    /**
     * Has no fields because nothing in the row changes per item.
     */
    public static class NullViewHolder extends RecyclerView.ViewHolder {
        public NullViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
