/*
 * Shows one questionnaire survey. startSurveyDetail launches the activity with the survey id as an
 * intent extra, and onCreate copies that id into the arguments of a new
 * QuestionnaireSurveyFragment before placing it in manager_root.
 */
package com.jd.jt2.app.activities.questionnairesurvey;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import app.questionnaire.QuestionnaireSurveyFragment;
import app.net.StringHelper;

import cn.com.cs.app.R;

import androidx.fragment.app.FragmentManager;

public class QuestionnaireSurveyDetailActivity extends BaseActivity {
    public static final String TAG = QuestionnaireSurveyDetailActivity.class.getSimpleName();
    public Fragment fragment;

    /**
     * The id goes out under "_survey_id_", the same key onCreate reads back; both places must stay
     * in step.
     */
    public static void startSurveyDetail(Context context, String surveyId) {
        StringHelper.launchWithExtra(context, QuestionnaireSurveyDetailActivity.class, "_survey_id_", surveyId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_questionnaire_survey_detail);
        applyStatusBarStyle();

        fragment = new QuestionnaireSurveyFragment();
        // Arguments are set only when an intent exists; otherwise the fragment gets no bundle at
        // all.
        if(null != getIntent()){
            Bundle bundle = new Bundle();
            // If the extra is missing, getStringExtra yields null and null is stored under the
            // key, so the fragment must handle a null id.
            bundle.putString("_survey_id_", getIntent().getStringExtra("_survey_id_"));
            fragment.setArguments(bundle);
        }
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
        // The fragment gets its arguments before it is added, so they are available from the
        // fragment's first lifecycle callback.
        ft.replace(R.id.manager_root, fragment, TAG);
        ft.commitAllowingStateLoss();
    }
}
