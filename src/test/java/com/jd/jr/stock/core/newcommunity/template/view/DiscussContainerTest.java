package com.jd.jr.stock.core.newcommunity.template.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jd.jr.stock.core.bean.UserInfoBean;
import com.jd.jr.stock.core.newcommunity.bean.PublishBean;
import com.jd.jr.stock.core.newcommunity.bean.UserAvatarBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.StockUtils2;

/** A dynamic's comment rows: a reply made on this device is added under the row it answers. */
@RunWith(RobolectricTestRunner.class)
public class DiscussContainerTest {
    @Test
    public void aReplyToARowAddedHereIsTheCurrentUsersReplyToThatRowsAuthor() {
        StockUtils2.userInfo = new UserInfoBean();
        StockUtils2.userInfo.data = new UserInfoBean.UserInfo();
        StockUtils2.userInfo.data.nickName = "我";
        try {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            DiscussContainer container = new DiscussContainer(activity);
            // A row added here: 甲's reply, laid out as replyName + "回复" + commentator + ":" + content.
            container.addReply("先", "c9", new UserAvatarBean(null, null, "甲", 0), new UserAvatarBean(null, null, "乙", 0), true, 0);
            DiscussContainer.ReplyClickListener row = (DiscussContainer.ReplyClickListener) shadowOf(container.getChildAt(0)).getOnClickListener();

            // The publish of the reply to that row succeeds.
            row.new ReplyCallback().new PublishCallback("好").onSuccess(new PublishBean("c10", "好", null));

            assertEquals("甲回复我:好", ((TextView) container.getChildAt(1)).getText().toString());
        } finally {
            StockUtils2.userInfo = null;
        }
    }
}
