/*
 * Shows one option row of a multi-input question: the option's sort order and content as the
 * label, and a text field filled from the question's matching INPUT_MULTIPLE answer record. On
 * each bind the field's TextWatcher is replaced by a new InputMultipleWatcher for this row's
 * option. The current watcher is kept in the view's tag under R.id.et_input.
 */
package app.ui.list;

import android.content.Context;
import android.text.TextWatcher;
import android.widget.TextView;

import app.common.event.InputType;
import app.ui.recycler.BaseRecyclerAdapter;
import app.ui.recycler.CommonViewHolder;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.SubjectAnswerRecordBean;
import com.jd.jt2.app.bean.SubjectBean;

import java.util.List;

public class InputMultipleOptionsAdapter extends BaseRecyclerAdapter {

    public final SubjectBean subject;
    public final InputMultipleAdapter parent;
    /**
     * @param context 上下文环境
     * @param layout  条目布局
     * @param data    条目数据
     */
    public InputMultipleOptionsAdapter(InputMultipleAdapter parent, Context context, int layout, List data,
                                       SubjectBean subject) {
        super(context, layout, data);
        this.parent = parent;
        this.subject = subject;
    }

    @Override
    public void convert(CommonViewHolder holder, Object item, int position) {
        SubjectBean.Options options = (SubjectBean.Options) item;
        TextView tvName = (TextView) holder.itemView.findViewById(R.id.tvName);//标题
        TextView et = (TextView) holder.itemView.findViewById(R.id.et_input);
        tvName.setText(options.getSortOrder() + "、" + options.getContent());
        // Stays null when no record matches, so setText clears any text left from a recycled row.
        String content = null;
        for (SubjectAnswerRecordBean next : subject.getAnswerRecordBeanList()) {
            if (next != null) {
                if (next.get_question_type() != InputType.INPUT_MULTIPLE.getType()) {
                    continue;
                }
                if (next.getOptionId() != null && next.getOptionId().equals(options.getOptionId())) {
                    content = next.getContent();
                    break;
                }
            }
        }
        // The old watcher is removed before setText, so filling in saved text does not fire the
        // watcher of a different option. The new watcher is added only afterwards, so the fill
        // itself writes no answer.
        Object oldWatcher = et.getTag(R.id.et_input);
        if (oldWatcher instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        et.setText(content);
        TextWatcher watcher = new InputMultipleWatcher(this, options);
        et.addTextChangedListener(watcher);
        et.setTag(R.id.et_input, watcher);
    }
}
