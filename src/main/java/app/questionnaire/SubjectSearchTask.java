/*
 * Filters the survey's questions by the search box text and hands the matches to the list adapter.
 * Each non-null question first gets the text stored as its filter string. It is then kept if the
 * text is empty, if its title contains the text, or if any option's content does. Matching is a
 * case-sensitive substring test, so text "ab" keeps a title "Cab fare" but not "AB". The adapter
 * gets the new list, and a NotifyDataSetRunnable is posted to the RecyclerView to redraw it.
 */
package app.questionnaire;

import android.text.TextUtils;
import android.util.Log;

import com.jd.jt2.app.bean.SubjectBean;

import java.util.ArrayList;
import java.util.List;

public final class SubjectSearchTask implements Runnable {
    public final QuestionnaireSurveyFragment activity;
    public SubjectSearchTask(QuestionnaireSurveyFragment activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        QuestionnaireSurveyFragment activity = this.activity;
        activity.topFab.hide();
        String searchText = activity.searchEdit.getText().toString();
        Log.i(QuestionnaireSurveyFragment.TAG, "search Text="+searchText);
        List<SubjectBean> beanList = new ArrayList<>();
        for(SubjectBean bean : activity.survey.getQuestions()) {
            if(bean == null)
                continue;
            // Set before the match checks, so questions that are filtered out also carry the
            // current text.
            bean.setFilterStr(searchText);
            if(TextUtils.isEmpty(searchText)) {
                beanList.add(bean);
                continue;
            }
            //匹配到题干
            if(bean.getTitle()!=null  &&  bean.getTitle().contains(searchText)) {
                beanList.add(bean);
                continue;
            }
            //匹配到选项-只要有一个选项符合，则该题目符合
            for(SubjectBean.Options options : bean.getOptions()) {
                if(options==null  ||  options.getContent()==null) {
                    continue;
                }
                if(options.getContent().contains(searchText)) {
                    beanList.add(bean);
                    break;
                }
            }
        }
        activity.adapter.setItems(beanList);
        // Posting defers the redraw to the RecyclerView's queue, after setItems has already
        // replaced the list.
        activity.recyclerView.post(new NotifyDataSetRunnable(activity));
    }
}
