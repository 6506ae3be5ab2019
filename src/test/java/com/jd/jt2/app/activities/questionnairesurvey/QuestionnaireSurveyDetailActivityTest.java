/*
 * Robolectric tests of QuestionnaireSurveyDetailActivity opened with survey id "s1". open builds
 * the activity, takes its QuestionnaireSurveyFragment and polls until the adapter has questions.
 * The tests then check the detail request and header, and lay the list out at a fixed phone size
 * to reach its rows. They answer questions through their option rows and submit logged out, logged
 * in with an answer, or logged in with a required question left empty. The login flag is cleared
 * before every test and set again only where a test needs it.
 */
package com.jd.jt2.app.activities.questionnairesurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import app.ui.list.SubjectSingleAdapter;
import app.start.Host;
import app.util.AppConfig;
import com.jd.jt2.app.bean.SubjectAnswerRecordBean;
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
        // Set before each test, so a login from one test never carries into the next.
        AppConfig.cache.encode("user_is_login", false);
    }

    private static QuestionnaireSurveyFragment open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionnaireSurveyDetailActivity.class)
                .putExtra("_survey_id_", "s1");
        QuestionnaireSurveyDetailActivity activity = Robolectric.buildActivity(QuestionnaireSurveyDetailActivity.class, intent)
                .setup().get();
        QuestionnaireSurveyFragment fragment = (QuestionnaireSurveyFragment) activity.fragment;
        // Up to 400 rounds of 20 ms sleep and 50 ms looper time. If the questions never arrive,
        // open still returns the fragment with an empty adapter and the caller's asserts fail.
        for (int i = 0; i < 400 && fragment.adapter.getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        return fragment;
    }

    @Test
    public void opensTheSurveyNamedByItsIdWithItsQuestions() throws Exception {
        QuestionnaireSurveyFragment fragment = open();

        assertEquals(5, fragment.adapter.getItemCount());
        assertEquals("Survey one", fragment.titleView.getText().toString());
        // The active time is shown as its start and end joined by " ~ ".
        assertEquals("2025-12-01 08:00:00 ~ 2025-12-31 20:00:00", fragment.activeTimeView.getText().toString());
        assertEquals(View.VISIBLE, fragment.submitButton.getVisibility());
        // Title, time and the question list are laid out with room on the screen.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertTrue(fragment.titleView.getHeight() > 0 && fragment.activeTimeView.getHeight() > 0);
        assertTrue(fragment.recyclerView.getHeight() > 0 && fragment.recyclerView.getChildAt(0).getHeight() > 0);
        JSONObject sent = JSON.parseObject(StandIn.received("/customer/app/surveydetail").body);
        // The detail request body carries the id under "SurveyId", taken from the "_survey_id_"
        // extra.
        assertEquals("s1", sent.getString("SurveyId"));
    }

    @Test
    public void eachKindOfQuestionIsARowWithItsTitleAndTheSelectOpensItsOptions() throws Exception {
        QuestionnaireSurveyFragment fragment = open();
        RecyclerView list = fragment.recyclerView;
        // The list is measured and laid out at exactly 1080 by 1920 so its rows exist as children
        // and can be checked against the screen's bottom.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Radio, checkbox, input, select and file upload: all five on one phone screen, each title shown.
        assertEquals(5, list.getChildCount());
        for (int i = 0; i < 5; i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvName);
            // Only the end of each title is checked, "、Question one" through "、Question five",
            // after whatever numbering comes before it.
            assertTrue(title.getText().toString(), title.getText().toString().endsWith("、Question " + new String[]{"one", "two", "three", "four", "five"}[i]));
            assertTrue(title.getHeight() > 0 && list.getChildAt(i).getBottom() <= 1920);
        }
        RecyclerView checkboxOptions = list.getChildAt(1).findViewById(R.id.rv_options);
        // Row 1 is the checkbox question; its option at index 1 reads "2. Funds", so options are
        // numbered from 1.
        assertEquals("2. Funds", ((TextView) checkboxOptions.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
        // The file question's 上传文件 opens the system's file picker.
        View addFile = list.getChildAt(4).findViewById(R.id.lin_add_file);
        assertTrue(addFile.getHeight() > 0);
        // Both storage permissions are granted before the tap, and the next started intent must
        // then be ACTION_GET_CONTENT.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        addFile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(fragment.requireActivity()).getNextStartedActivity().getAction());

        // The select's box shows 请选择; a tap opens its options, and picking one shows it in the box.
        SubjectSingleAdapter.SubjectSingleViewHolder select = (SubjectSingleAdapter.SubjectSingleViewHolder) list.findViewHolderForAdapterPosition(3);
        assertEquals("请选择", select.selectText.getHint().toString());
        assertTrue(select.selectLayout.getHeight() > 0);
        select.selectLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, select.optionsList.getVisibility());
        // Opening the options changed the row's content, so the list is measured and laid out
        // again before an option child is tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        select.optionsList.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Option index 1 puts "Shanghai" in the box and hides the option list again.
        assertEquals("Shanghai", select.selectText.getText().toString());
        assertEquals(View.GONE, select.optionsList.getVisibility());
    }

    @Test
    public void changingTheChosenOptionKeepsTheNewOptionsText() throws Exception {
        QuestionnaireSurveyFragment fragment = open();
        RecyclerView list = fragment.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView options = list.getChildAt(0).findViewById(R.id.rv_options);
        // Tapping option 0 and then option 1 on the first question must leave the first answer
        // record with the second option's id and text, "o2" and "No".
        options.getChildAt(0).performClick();
        options.getChildAt(1).performClick();

        SubjectAnswerRecordBean answer = fragment.survey.getQuestions().get(0).getAnswerRecordBeanList().get(0);
        assertEquals("o2", answer.getOptionId());
        assertEquals("No", answer.getContent());
    }

    @Test
    public void submitAsksALoggedOutUserToLogIn() throws Exception {
        QuestionnaireSurveyFragment fragment = open();
        fragment.submitButton.performClick();

        // With the login flag false from @Before, submit's next started activity must be
        // LoginActivity.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(fragment.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void submittedAnswersWithoutAScoreOpenTheResult() throws Exception {
        AppConfig.cache.encode("user_is_login", true);
        QuestionnaireSurveyFragment fragment = open();
        RecyclerView list = fragment.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ((RecyclerView) list.getChildAt(0).findViewById(R.id.rv_options)).getChildAt(0).performClick();
        // The first option of the first question was chosen just before, so the submit request
        // must carry its id "o1" as the first entry of "BappAnswersRecords".
        fragment.submitButton.performClick();

        // Waits until the survey activity finishes; only then is the started
        // QuestionnaireSurveyResultActivity checked.
        Host.await(() -> fragment.requireActivity().isFinishing());
        assertEquals(QuestionnaireSurveyResultActivity.class.getName(),
                shadowOf(fragment.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("o1", JSON.parseObject(StandIn.received("/customer/app/surveysubmit").body)
                .getJSONArray("BappAnswersRecords").getJSONObject(0).getString("optionId"));
    }

    @Test
    public void submitRefusesAnUnansweredRequiredQuestion() throws Exception {
        AppConfig.cache.encode("user_is_login", true);
        QuestionnaireSurveyFragment fragment = open();
        // Besides the detail request, opening also sends a request to the survey path with the
        // same "SurveyId".
        assertEquals("s1", JSON.parseObject(StandIn.received("/customer/app/survey").body).getString("SurveyId"));
        fragment.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content);
        // The empty required question is the first, and the refusal leaves no activity started.
        assertEquals("第1题不能为空，请填写后重新提交", toast.getText().toString());
        assertNull(shadowOf(fragment.requireActivity()).getNextStartedActivity());
    }
}
