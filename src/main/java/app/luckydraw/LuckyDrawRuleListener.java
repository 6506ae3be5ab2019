/*
 * Handles a tap on a lucky-draw rule row: it records the tapped row and prize pool on the page,
 * then posts a claim for one draw on the io scheduler, with the reply going to RuleLotteryConsumer
 * and errors to the model's error consumer.
 */
package app.luckydraw;

import app.config.ApiUrls;
import app.ui.adapter.LuckyDrawRuleAdapter;
import app.util.NetworkClient;

import com.jd.jt2.app.bean.LuckyDrawRuleListBean;
import com.jd.jt2.app.vu.luckydraw.LuckyDrawModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The rule rows of the lucky-draw page: a claimable row claims its draw, other rows lead the user
 * to the rule's task on the page (outer).
 */
public class LuckyDrawRuleListener implements LuckyDrawRuleAdapter.RuleClickCallback {
    public final LuckyDrawView2 outer;

    public LuckyDrawRuleListener(LuckyDrawView2 outer) {
        this.outer = outer;
    }

    public void onRuleClick(LuckyDrawRuleListBean bean, int position) {
        // Cleared first, so a page without a presenter is left with no selected row (-1) rather
        // than the previous one.
        outer.selectedRulePosition = -1;
        if (outer.presenter == null) return;
        outer.selectedRulePosition = position;
        outer.currentPrizePoolType = bean.getPrizePoolType();
        // 按规则领取抽奖次数
        BaseModel baseModel = outer.presenter.model;
        if (baseModel != null) {
            LuckyDrawModel model = (LuckyDrawModel) baseModel;
            String ruleId = bean.getRuleId();
            int ruleType = bean.getRuleType();
            // lotteryNum is fixed at 1, so each tap claims a single draw.
            NetModel.RequestModel request = app.net.StringHelper.addParams(bean.getPrizePoolType(),
                    new NetModel.RequestModel().url(ApiUrls.ruleLotteryUrl).addParam("activityId", outer.activityId)
                            .addParam("ruleType", ruleType).addParam("lotteryNum", 1), "prizePoolType", "ruleId", ruleId);
            // subscribeOn runs the network call off the calling thread, and the empty action
            // ignores completion.
            NetworkClient.INSTANCE.request(request).subscribeOn(Schedulers.io())
                    .subscribe(new RuleLotteryConsumer(model), model.errorConsumer, Functions.EMPTY_ACTION);
        }
    }
}
