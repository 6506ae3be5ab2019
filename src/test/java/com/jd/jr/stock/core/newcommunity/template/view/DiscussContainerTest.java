/*
 * Builds DiscussContainer comment rows, each a TextView whose text is assembled from names and
 * content. Before each test, signIn puts a UserInfoBean with nickname 我 into the static
 * StockUtils2.userInfo, and signOut clears it afterwards; the expected rows contain that nickname.
 * The first test calls the row listener's nested callbacks directly to stand for a successful
 * publish. The second goes through a real click, the AlertDialog's text field and its positive
 * button, then waits for the third row.
 */
package com.jd.jr.stock.core.newcommunity.template.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jd.jr.stock.core.bean.UserInfoBean;
import com.jd.jr.stock.core.newcommunity.bean.CommentDataBean;
import com.jd.jr.stock.core.newcommunity.bean.CommentListData;
import com.jd.jr.stock.core.newcommunity.bean.DynamicDataBean;
import com.jd.jr.stock.core.newcommunity.bean.PublishBean;
import com.jd.jr.stock.core.newcommunity.bean.UserAvatarBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.prefs.StockUtils2;
import app.start.Host;
import standin.StandIn;

/** A dynamic's comment rows: a reply made on this device is added under the row it answers. */
@RunWith(RobolectricTestRunner.class)
public class DiscussContainerTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    /** The current user, 我, is signed in. */
    @Before
    public void signIn() {
        // StockUtils2.userInfo is static, so whatever is set here is visible to every later test
        // until signOut.
        StockUtils2.userInfo = new UserInfoBean();
        StockUtils2.userInfo.data = new UserInfoBean.UserInfo();
        StockUtils2.userInfo.data.nickName = "我";
    }

    @After
    public void signOut() {
        // Reset to null so the signed-in user does not carry over to later tests in the same run.
        StockUtils2.userInfo = null;
    }

    @Test
    public void aReplyToARowAddedHereIsTheCurrentUsersReplyToThatRowsAuthor() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DiscussContainer container = new DiscussContainer(activity);
        // A row added here: 甲's reply, laid out as replyName + "回复" + commentator + ":" + content.
        container.addReply("先", "c9", new UserAvatarBean(null, null, "甲", 0), new UserAvatarBean(null, null, "乙", 0), true, 0);
        // The row's click listener is read from the view shadow and cast to ReplyClickListener,
        // whose inner classes carry the reply flow used on the next line.
        DiscussContainer.ReplyClickListener row = (DiscussContainer.ReplyClickListener) shadowOf(container.getChildAt(0)).getOnClickListener();

        // The publish of the reply to that row succeeds.
        row.new ReplyCallback().new PublishCallback("好").onSuccess(new PublishBean("c10", "好", null));

        // The new row lands at index 1, right under the answered row. Following the layout above,
        // 甲 fills replyName and the signed-in 我 fills commentator, with content 好.
        assertEquals("甲回复我:好", ((TextView) container.getChildAt(1)).getText().toString());
    }

    @Test
    public void aReplyToAServerRowAfterATopLevelReplyGoesUnderThatRow() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DiscussContainer container = new DiscussContainer(activity);
        // One comment from the server: id c1, author 甲, content 一.
        ArrayList<CommentDataBean> comments = new ArrayList<>(List.of(new CommentDataBean("一", new UserAvatarBean(null, null, "甲", 0), null, "c1", false)));
        // The comment list is the first argument and t1 the third; every other field is null.
        container.bindData(new DynamicDataBean(new CommentListData(1, comments), null, "t1", null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null), 0, 0, null);
        // The current user's comment on the dynamic is published and goes on top of 甲's row.
        container.addReply("顶", "c0", container.createCurrentUserAvatar(), null, false, 0);

        // Then the user replies to 甲's row.
        container.getChildAt(1).performClick();
        // The newest AlertDialog is the reply box opened by clicking 甲's row, which the top-level
        // comment at index 0 pushed to index 1.
        AlertDialog box = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(box).getView()).setText("好");
        // The positive button publishes the reply; Host.await then waits until the container holds
        // three rows.
        box.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> container.getChildCount() == 3);

        // 甲's row stays at index 1 and the reply is placed directly under it at index 2, not at
        // the end or under the top-level row.
        assertEquals("甲:一", ((TextView) container.getChildAt(1)).getText().toString());
        assertEquals("甲回复我:好", ((TextView) container.getChildAt(2)).getText().toString());
    }
}
