/*
 * Binds a question answered by a single line of text. The title gets a red asterisk when the
 * question is required, a sort number when numbering is on, and a red score suffix in scene type
 * 3. Any earlier answer is restored from the answer records, keyed by the first option's id. An
 * InputSingleWatcher is then attached that ties the field to this subject and option id. Each
 * holder keeps its watcher so the watcher can be detached before the next bind.
 */
package app.ui.list;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.event.InputType;
import app.questionnaire.QuestionnaireSurveyFragment;
import app.util2.AppUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.SubjectAnswerRecordBean;
import com.jd.jt2.app.bean.SubjectBean;

import me.drakeet.multitype.ItemViewBinder;

public class InputSingleView extends ItemViewBinder {
    public Context context;

    public InputSingleView(Context context) {
        this.context = context;
    }

    public static class InputSingleHolder extends RecyclerView.ViewHolder {
        public EditText inputView;
        public TextView titleView;
        public TextView descView;
        /**
         * The watcher currently attached to inputView, kept so it can be removed when the holder
         * is rebound to another subject.
         */
        private InputSingleWatcher inputWatcher;


        public InputSingleHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvName);
            descView = itemView.findViewById(R.id.tv_sub_title);
            inputView = itemView.findViewById(R.id.et_input);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object object) {
        InputSingleHolder holder = (InputSingleHolder) viewHolder;
        SubjectBean model = (SubjectBean) object;
        SpannableStringBuilder title = new SpannableStringBuilder();
        if (model.isRequired()) {
            title.append("*");
            // The asterisk sits at index 0, so the span 0 to 1 colours only it.
            title.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_C7000B)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Numbering and scoring follow static fields of QuestionnaireSurveyFragment, not the bound
        // item. For a required question with sortOrder 2, title "Age", scene type 3 and score 5,
        // the title reads "*2、Age(5分)", with the asterisk and "(5分)" in red.
        if (QuestionnaireSurveyFragment.showNumber) {
            title.append(String.valueOf(model.getSortOrder())).append("、");
        }
        title.append(model.getTitle());
        if ( QuestionnaireSurveyFragment.sceneType == 3) {
            // The length is taken before the suffix is appended, so the colour span covers exactly
            // "(score分)".
            int span = title.length();
            title.append("(");
            title.append(String.valueOf(model.getScore()));
            title.append("分)");
            //设置分数颜色
            title.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_C7000B, null)), span, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
       //获取第一个选项的ID
        String optionStr = "";
        // With no options the key stays an empty string, and only records with an empty option id
        // can match it.
        if (model.getOptions() != null && model.getOptions().size() > 0) {
            optionStr = model.getOptions().get(0).getOptionId();
        }
        String inputStr = null;
        //获取答题的记录
        for (SubjectAnswerRecordBean item : model.getAnswerRecordBeanList()) {
            // Null records are skipped. Only INPUT_SINGLE records whose option id equals the key
            // count, and the first match wins. If none matches, inputStr stays null and the field
            // is set empty.
            if (item == null) continue;
            if(item.get_question_type() == InputType.INPUT_SINGLE.getType() && item.getOptionId() != null && item.getOptionId().equals(optionStr)){
                inputStr = item.getContent();
                break;
            }
        }

        // An empty description hides the view and also clears its text, so a recycled holder shows
        // nothing left over from its previous question.
        if (AppUtils.isEmptyStr(model.getDescription())){
            holder.descView.setVisibility(View.GONE);
            holder.descView.setText("");
        }else {
            holder.descView.setVisibility(View.VISIBLE);
            holder.descView.setText(model.getDescription());
        }
        holder.titleView.setText(title);
        // The old watcher is removed before setText. The restored text then does not reach the
        // watcher of the subject this recycled holder showed before.
        if (holder.inputWatcher != null) {
            holder.inputView.removeTextChangedListener(holder.inputWatcher);
        }
        holder.inputView.setText(inputStr);
        // A new watcher is created on every bind, tied to this model and the option id used as the
        // record key.
        holder.inputWatcher = new InputSingleWatcher(this, model, optionStr);
        holder.inputView.addTextChangedListener(holder.inputWatcher);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = layoutInflater.inflate(R.layout.subject_input_single_item,viewGroup,false);
        InputSingleHolder viewHolder = new InputSingleHolder(view);
        return viewHolder;
    }


}
