/*
 * Builds a vertical list of four text rows, one per message type, and fills them with unread
 * counts. Each time the layout is attached to a window, loadCounts requests the counts off the
 * main thread, and CountConsumer hands the result to showCounts. A tap goes through
 * RowClickListener to openRow, which replaces the content of manager_root with that type's list
 * fragment. Whenever this layout is attached again, the counts reload.
 */
package app.messagecenter.home;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.config.ApiUrls;
import app.feedback.FeedbackListFragment;
import app.feedback.NewsFragment;
import app.feedback.StockMessageFragment;
import app.feedback.SystemInfoFragment;
import app.nav.FragmentRouter;
import app.net.StringHelper;
import app.util.ApiClient;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.MsgCountBean;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Message center home: one row per message type with its unread count. A row opens that type's
 * list in place of this screen; back returns here and the counts are loaded again.
 */
public class MessageCenterLayout extends FrameLayout {
    public final Activity activity;
    /**
     * Indexed like TITLES and like the counts array in showCounts; openRow uses the same index to
     * pick the list.
     */
    public final TextView[] rows = new TextView[4];
    public static final String[] TITLES = {"资讯推送", "系统消息", "自选股提醒", "反馈回复"};

    public MessageCenterLayout(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels (for example, 32 px at density 2.0), used on all four sides of
        // every row.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < rows.length; i++) {
            TextView row = new TextView(activity);
            row.setPadding(padding, padding, padding, padding);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setText(TITLES[i]);
            row.setOnClickListener(new RowClickListener(this, i));
            rows[i] = row;
            list.addView(row);
        }
        addView(list);
    }

    @Override
    protected void onAttachedToWindow() {
        // Counts load on every attach rather than once in the constructor, so a re-attached layout
        // shows fresh numbers.
        super.onAttachedToWindow();
        loadCounts();
    }

    public final void loadCounts() {
        NetModel.RequestModel request = new NetModel.RequestModel().url(ApiUrls.msgCountUrl);
        // The request runs on the io scheduler and the result arrives on the main thread, where
        // showCounts can touch the rows.
        StringHelper.queryWithMapper(MsgCountBean.class, ApiClient.INSTANCE, request, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CountConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    /**
     * Counts in row order: news, system, stock reminders, feedback. 0 shows the bare title.
     */
    public final void showCounts(MsgCountBean bean) {
        int[] counts = {bean.getInformationPush(), bean.getSystemMessage(), bean.getOptionalStockRemind(), bean.getFeeBack()};
        for (int i = 0; i < rows.length; i++) {
            // For example, a count of 5 shows the title, two spaces and 5. A count of 99 or 150
            // shows 99+. A count of 0 or a negative count shows the bare title.
            rows[i].setText(counts[i] > 0 ? TITLES[i] + "  " + (counts[i] >= 99 ? "99+" : String.valueOf(counts[i])) : TITLES[i]);
        }
    }

    public final void openRow(int index) {
        Fragment fragment;
        // Indices 0 to 2 each pick their own list; any other index, 3 included, falls through to
        // the feedback list.
        if (index == 0) fragment = new NewsFragment();
        else if (index == 1) fragment = new SystemInfoFragment();
        else if (index == 2) fragment = new StockMessageFragment();
        else fragment = new FeedbackListFragment();
        // The activity must be a FragmentActivity or this cast throws. The fragment's simple class
        // name serves as its tag.
        FragmentRouter.getInstance((FragmentActivity) activity)
                .replaceFragment(R.id.manager_root, fragment, fragment.getClass().getSimpleName());
    }

    public static final class RowClickListener implements View.OnClickListener {
        public final MessageCenterLayout layout;
        public final int index;

        public RowClickListener(MessageCenterLayout layout, int index) {
            this.layout = layout;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            layout.openRow(index);
        }
    }

    public static final class CountConsumer implements Consumer {
        public final MessageCenterLayout layout;

        public CountConsumer(MessageCenterLayout layout) {
            this.layout = layout;
        }

        @Override
        public void accept(Object obj) {
            layout.showCounts((MsgCountBean) obj);
        }
    }
}
