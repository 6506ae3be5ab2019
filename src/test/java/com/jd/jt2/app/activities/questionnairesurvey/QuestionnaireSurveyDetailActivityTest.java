package com.jd.jt2.app.activities.questionnairesurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.questionnaire.QuestionnaireSurveyFragment;
import app.util.AppConfig;
import cn.com.cs.app.R;
import com.jd.jt2.app.activities.LoginActivity;
import standin.StandIn;

/** A survey opened by its id: the detail request, the title and questions shown; submit's login and required-answer checks. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireSurveyDetailActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @Before
    public void logOut() {
        AppConfig.cache.encode("user_is_login", false);
    }

    private static QuestionnaireSurveyFragment open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionnaireSurveyDetailActivity.class)
                .putExtra("_survey_id_", "s1");
        QuestionnaireSurveyDetailActivity activity = Robolectric.buildActivity(QuestionnaireSurveyDetailActivity.class, intent)
                .setup().get();
        QuestionnaireSurveyFragment fragment = (QuestionnaireSurveyFragment) activity.fragment;
        for (int i = 0; i < 400 && fragment.adapter.getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        return fragment;
    }

    @Test
    public void opensTheSurveyNamedByItsIdWithItsQuestions() throws Exception {
        QuestionnaireSurveyFragment fragment = open();

        assertEquals(1, fragment.adapter.getItemCount());
        assertEquals("Survey one", fragment.titleView.getText().toString());
        assertEquals("2025-12-01 08:00:00 ~ 2025-12-31 20:00:00", fragment.activeTimeView.getText().toString());
        assertEquals(View.VISIBLE, fragment.submitButton.getVisibility());
        // Title, time and the question list are laid out with room on the screen.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertTrue(fragment.titleView.getHeight() > 0 && fragment.activeTimeView.getHeight() > 0);
        assertTrue(fragment.recyclerView.getHeight() > 0 && fragment.recyclerView.getChildAt(0).getHeight() > 0);
        JSONObject sent = JSON.parseObject(StandIn.received("/customer/app/surveydetail").body);
        assertEquals("s1", sent.getString("SurveyId"));
    }

    @Test
    public void submitAsksALoggedOutUserToLogIn() throws Exception {
        QuestionnaireSurveyFragment fragment = open();
        fragment.submitButton.performClick();

        assertEquals(LoginActivity.class.getName(),
                shadowOf(fragment.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void submitRefusesAnUnansweredRequiredQuestion() throws Exception {
        AppConfig.cache.encode("user_is_login", true);
        QuestionnaireSurveyFragment fragment = open();
        assertEquals("s1", JSON.parseObject(StandIn.received("/customer/app/survey").body).getString("SurveyId"));
        fragment.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content);
        assertEquals("第1题不能为空，请填写后重新提交", toast.getText().toString());
        assertNull(shadowOf(fragment.requireActivity()).getNextStartedActivity());
    }
}
