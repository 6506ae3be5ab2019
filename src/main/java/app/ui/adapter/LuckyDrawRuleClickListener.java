/*
 * Handles taps on a lucky-draw rule button. Login is checked first: logged-out users go to
 * LoginActivity, and type 0 also gets a showType of 1. Logged-in taps need the adapter's listener.
 * A button tagged "1" passes the rule and its index to onRuleClick. Untagged type 0 goes to login,
 * while types 1 and 2 open the share dialog. The state is captured when the listener is built at
 * bind time.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.luckydraw.LuckyDrawRuleListener;
import app.util.CommonUtils;
import app.util.LoginHelper;

import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.bean.LuckyDrawRuleListBean;

/**
 * 规则列表项按钮点击监听器
 */
public final class LuckyDrawRuleClickListener implements View.OnClickListener {
    /**
     * Snapshot from bind time: the adapter, the button type, the holder whose button tag is read
     * on tap, the rule bean and its list index.
     */
    public final LuckyDrawRuleAdapter owner;
    public final int type;
    public final LuckyDrawRuleAdapter.RuleViewHolder holder;
    public final LuckyDrawRuleListBean rule;
    public final int index;

    public LuckyDrawRuleClickListener(LuckyDrawRuleAdapter owner, int type, LuckyDrawRuleAdapter.RuleViewHolder holder, LuckyDrawRuleListBean rule, int index) {
        this.owner = owner;
        this.type = type;
        this.holder = holder;
        this.rule = rule;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        LuckyDrawRuleAdapter adapter = owner;
        int action = type;
        LuckyDrawRuleAdapter.RuleViewHolder viewHolder = holder;
        LuckyDrawRuleListBean ruleBean = rule;
        int idx = index;
        // A logged-out user is sent to login whatever the button tag; type 0 starts it from the
        // adapter's context with showType 1, and other types use the adapter's activity with no
        // extra.
        if (!LoginHelper.isLoggedIn()) {
            if (action == 0) {
                Context context = adapter.context;
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("showType", 1);
                context.startActivity(intent);
            } else {
                CommonUtils.startActivityByClass(adapter.activity, LoginActivity.class);
            }
            return;
        }
        // The listener is cast to LuckyDrawRuleListener below, so it has to be that type whenever
        // it is not null.
        if (adapter.listener == null) {
            return;
        }
        if (action == 0) {
            // The tag is read at click time rather than bind time, so a tag changed after binding
            // still takes effect.
            if ("1".equals(viewHolder.button.getTag())) {
                ((LuckyDrawRuleListener) adapter.listener).onRuleClick(ruleBean, idx);
            } else {
                CommonUtils.startActivityByClass(adapter.activity, LoginActivity.class);
            }
            return;
        }
        // Types 1 and 2 pass their type to showShareDialog when the tag is not "1". Any other
        // type does nothing.
        if (action == 1) {
            if ("1".equals(viewHolder.button.getTag())) {
                ((LuckyDrawRuleListener) adapter.listener).onRuleClick(ruleBean, idx);
            } else {
                ((LuckyDrawRuleListener) adapter.listener).outer.showShareDialog(action);
            }
        } else if (action == 2) {
            if ("1".equals(viewHolder.button.getTag())) {
                ((LuckyDrawRuleListener) adapter.listener).onRuleClick(ruleBean, idx);
            } else {
                ((LuckyDrawRuleListener) adapter.listener).outer.showShareDialog(action);
            }
        }
    }
}
