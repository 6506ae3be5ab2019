/*
 * Lists lottery rules in a RecyclerView and turns each into a row whose title and button reflect
 * the user's progress on registering, inviting or sharing. Each bind restores the card's layout,
 * picks a bind method by ruleType and attaches a LuckyDrawRuleClickListener. The bind methods
 * share one tag scheme on the button: "0" for not claimable, "1" for claimable and "2" for the
 * daily limit reached. They style the button through setButtonStyle. userInfo must be set before
 * binding while a user is logged in, because the register and invitation branches read it then.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.luckydraw.LuckyDrawRuleListener;
import app.util.LoginHelper;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.LuckyDrawRuleListBean;
import com.jd.jt2.app.bean.LuckyDrawUserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class LuckyDrawRuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<LuckyDrawRuleListBean> rules = new ArrayList<>();
    public Context context;
    public LuckyDrawUserInfoBean userInfo;
    public RuleClickCallback listener;
    public Activity activity;

    public LuckyDrawRuleAdapter(Activity context, RuleClickCallback listener) {
        this.context = context;
        this.activity = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return rules.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RuleViewHolder ruleHolder = (RuleViewHolder) holder;
        LuckyDrawRuleListBean rule = rules.get(position);
        // A recycled row may have been hidden by an earlier bind, so its size and visibility are
        // restored first.
        RecyclerView.LayoutParams cardLp = (RecyclerView.LayoutParams) ruleHolder.card.getLayoutParams();
        cardLp.height = ruleHolder.cardParams.height;
        cardLp.setMargins(ruleHolder.cardParams.leftMargin, ruleHolder.cardParams.topMargin,
                ruleHolder.cardParams.rightMargin, ruleHolder.cardParams.bottomMargin);
        ruleHolder.card.setLayoutParams(cardLp);
        ruleHolder.card.setVisibility(View.VISIBLE);
        int ruleType = rule.getRuleType();
        int parameter = rule.getParameter();
        // A ruleType other than 0, 1 or 2 gets no title or button update, so that row keeps
        // whatever the recycled view last showed, though a click listener is still attached.
        if (ruleType == 0) {
            ruleHolder.title.setText("注册用户");
            bindRegisterRule(ruleHolder, rule);
        } else if (ruleType == 1) {
            ruleHolder.title.setText("邀请 " + parameter + " 位新用户");
            bindInvitationRule(ruleHolder, rule);
        } else if (ruleType == 2) {
            ruleHolder.title.setText("每日分享5次");
            bindShareRule(ruleHolder, rule);
            // The callback passed to the constructor must be a LuckyDrawRuleListener whenever a
            // share rule is bound, or this cast throws.
            LuckyDrawRuleListener listener = ((LuckyDrawRuleListener) this.listener);
            listener.outer.shareRulePosition = position;
        }
        ruleHolder.button.setOnClickListener(new LuckyDrawRuleClickListener(this, ruleType, ruleHolder, rule, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rule_adapter_item, parent, false);
        return new RuleViewHolder(view);
    }

    public class RuleViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView button;
        public CardView card;
        private final RecyclerView.LayoutParams cardParams;

        public RuleViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvName);
            button = itemView.findViewById(R.id.tvReceive);
            card = itemView.findViewById(R.id.cardRoot);
            // A copy of the inflated layout params, taken before any bind changes them, is the
            // baseline that onBindViewHolder restores after a row has been collapsed.
            cardParams = new RecyclerView.LayoutParams((RecyclerView.LayoutParams) card.getLayoutParams());
        }
    }

    public final void bindRegisterRule(RuleViewHolder holder, LuckyDrawRuleListBean rule) {
        holder.button.setEnabled(true);
        holder.button.setTag("0");
        if (!LoginHelper.isLoggedIn()) {
            holder.button.setText("去注册");
            setButtonStyle(0, holder);
            return;
        }
        long created = userInfo.getCreatedTime();
        long start = rule.getStartDttm();
        long end = rule.getEndDttm();
        //注册距领取时间在规定时间内
        if (start < created && created < end) {
            // The registration time must fall strictly between start and end; a time equal to
            // either bound counts as outside and collapses the row. Inside the window, a getType()
            // of 1 shows the claimed label with the button disabled.
            if (rule.getType() == 1) {
                holder.button.setText("已领取");
                setButtonStyle(0, holder);
                holder.button.setEnabled(false);
            } else {
                holder.button.setText("领取");
                setButtonStyle(1, holder);
                holder.button.setTag("1");
            }
        } else {
            //隐藏项
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.card.getLayoutParams();
            // Collapsing needs zero height and zero margins as well as GONE; onBindViewHolder
            // undoes all three on the next bind.
            lp.height = 0;
            lp.setMargins(0, 0, 0, 0);
            holder.card.setLayoutParams(lp);
            holder.card.setVisibility(View.GONE);
        }
    }

    public final void bindInvitationRule(RuleViewHolder holder, LuckyDrawRuleListBean rule) {
        holder.button.setEnabled(true);
        holder.button.setTag("0");
        int parameter = rule.getParameter();
        int type = rule.getType();
        if (!LoginHelper.isLoggedIn()) {
            holder.button.setText("邀请" + "(0/" + parameter + ")");
            setButtonStyle(0, holder);
            return;
        }
        int inviteNum = userInfo.getInvitationNum();
        // Progress shows as count over target: 2 invites against a parameter of 5 gives (2/5).
        // Once the count reaches the target, the button becomes claimable unless getType() is 1.
        if (inviteNum < parameter) {
            holder.button.setText("邀请" + "(" + inviteNum + "/" + parameter + ")");
            setButtonStyle(0, holder);
        } else {
            if (type == 1) {
                holder.button.setText("已领取");
                setButtonStyle(0, holder);
                holder.button.setEnabled(false);
            } else {
                setButtonStyle(1, holder);
                holder.button.setText("领取");
                holder.button.setTag("1");
            }
        }
    }

    public final void bindShareRule(RuleViewHolder holder, LuckyDrawRuleListBean rule) {
        holder.button.setEnabled(true);
        holder.button.setTag("0");
        // In this method getShareCondition() is used as the shares needed per reward,
        // getParameter() as the daily cap compared with getReceiveNum(), and getReceiveNum() as
        // the rewards already claimed.
        int parameter = rule.getShareCondition();
        int value = rule.getParameter();
        int type = rule.getReceiveNum();
        int currentShareNum = rule.getShareNum(); // 实时分享次数
        if (!LoginHelper.isLoggedIn()) {
            holder.button.setText("分享" + "(0/" + parameter + ")");
            setButtonStyle(0, holder);
            return;
        }
        if (type == 0 && currentShareNum == 0) {
            holder.button.setText("分享" + "(0/" + parameter + ")");
            setButtonStyle(0, holder);
        } else {
            // Once claims reach the cap, for example cap 3 and 3 claims, the button is disabled
            // with tag "2", whatever the share count.
            if (value <= type) {
                holder.button.setText("今日已达上限");
                setButtonStyle(0, holder);
                holder.button.setEnabled(false);
                holder.button.setTag("2");
            } else {
                // Shares already spent on claimed rewards are subtracted. With 5 shares per
                // reward, a cap of 3, 1 claim and 8 shares, current is 8 - 1*5 = 3 and the button
                // shows (3/5). At 10 shares current is 5, and the reward becomes claimable.
                int current = currentShareNum - type * parameter; // 当前余值次数
                if (current >= parameter) {
                    holder.button.setText("领取");
                    setButtonStyle(1, holder);
                    holder.button.setTag("1");
                } else {
                    holder.button.setText("分享" + "(" + current + "/" + parameter + ")");
                    setButtonStyle(0, holder);
                }
            }
        }
    }

    public final void setButtonStyle(int code, RuleViewHolder holder) {
        //code ： 0 不可领取 1 可领取
        if (code == 0) {
            holder.button.setTextColor(context.getColor(R.color.color_D42225));
            holder.button.setBackground(context.getDrawable(R.drawable.rule_list_receive));
        } else {
            // Any code other than 0 falls here and gets the claimable style.
            holder.button.setTextColor(context.getColor(R.color.background));
            holder.button.setBackground(context.getDrawable(R.drawable.prize_received));
        }
    }

    /**
     * Declares no methods; it only types the callback, which onBindViewHolder casts to
     * LuckyDrawRuleListener for share rules.
     */
    public interface RuleClickCallback {
    }
}
