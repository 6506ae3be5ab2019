/*
 * Toggles an option of a multiple-choice question when a child view of its row is clicked. A
 * selected option is removed from the selected ids along with every answer record that has its
 * option id. An unselected option is added with a new CHECKBOX_IMAGE answer record, but only while
 * the selection count is below the question's limit. Otherwise a toast shows the limit. Afterwards
 * the question is marked completed if anything is selected, and the option list is refreshed.
 */
package app.ui.list;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.recycler.BaseRecyclerAdapter;
import app.util.CommonUtils;
import app.net.StringHelper;
import app.common.event.InputType;

import com.jd.jt2.app.bean.SubjectAnswerRecordBean;
import com.jd.jt2.app.bean.SubjectBean;

import java.util.Collections;
import java.util.Iterator;

public final class SubjectOptionClickListener2 implements BaseRecyclerAdapter.OnItemChildClickListener {
    public final SubjectAdapter owner;
    public final BaseRecyclerAdapter adapter;
    public final SubjectBean subject;
    public SubjectOptionClickListener2(SubjectAdapter owner, BaseRecyclerAdapter adapter, SubjectBean s) {
        this.owner = owner;
        this.adapter = adapter;
        this.subject = s;
    }

    @Override
    public final void onChildClick(RecyclerView.ViewHolder itemViewHolder, View view, int position) {
        SubjectBean.Options options = (SubjectBean.Options) adapter.getItem(position);
        if (options != null) {
            if (subject.getSelectOptionIdList().contains(options.getOptionId())) {
                Log.i(SubjectAdapter.TAG, StringHelper.startBuilder("subject sortOrder=").append(subject.getSortOrder()).append(", remove optionId=").append(options.getOptionId()).append(" ,all checked options=").append(Collections.singletonList(subject.getSelectOptionIdList())).toString());

                subject.getSelectOptionIdList().remove(options.getOptionId());
                // An iterator lets records be removed while walking the list. All records with
                // this option id are removed, not just the first.
                Iterator<SubjectAnswerRecordBean> iterator = subject.getAnswerRecordBeanList().iterator();
                while (iterator.hasNext()) {
                    SubjectAnswerRecordBean next = iterator.next();
                    if (next != null && next.getOptionId() != null) {
                        if (next.getOptionId().equals(options.getOptionId())) {
                            iterator.remove();
                        }
                    }
                }
            } else if (subject.getLimitNum() > subject.getSelectOptionIdList().size()) {
                Log.i(SubjectAdapter.TAG, StringHelper.startBuilder("subject sortOrder=").append(subject.getSortOrder()).append(", add optionId=").append(options.getOptionId()).append(" ,all checked options=").append(Collections.singletonList(subject.getSelectOptionIdList())).toString());

                subject.getSelectOptionIdList().add(options.getOptionId());

                SubjectAnswerRecordBean answerRecord = new SubjectAnswerRecordBean();
                answerRecord.setOptionId(options.getOptionId());
                answerRecord.setUrl(options.getUrl());
                answerRecord.setContent(options.getContent());
                answerRecord.setQuestionId(subject.getQuestionId());
                answerRecord.set_question_type(InputType.CHECKBOX_IMAGE.getType());
                subject.getAnswerRecordBeanList().add(answerRecord);
            } else {
                String parentURLStr = "最多选择";
                CommonUtils.showToast(owner.context, StringHelper.startBuilder(parentURLStr).append(subject.getLimitNum()).append("个选项").toString());
            }

            // Runs after all three branches, including the refused one where the selection did not
            // change.
            subject.setCompleted(subject.getSelectOptionIdList().size() > 0);

            // When vote counts are shown, every row is redrawn. Otherwise only the clicked row is.
            if (subject.isShowVoteCount()) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemChanged(position);
            }
        }
    }
}
