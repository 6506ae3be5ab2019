package app.luckydraw;

import app.util.ApiClient;
import app.util.ReturnErrorLogger;

import com.jd.jt2.app.vu.luckydraw.LuckyDrawModel;

import java.util.Map;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Handles the reply to claiming a draw for a rule: its "result" flag goes to the view.
 */
public final class RuleLotteryConsumer implements Consumer {
    public final LuckyDrawModel model;

    public RuleLotteryConsumer(LuckyDrawModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        Map map = (Map) o;
        ApiClient.checkMapResult(map, new SetResultTask(model, map), ReturnErrorLogger.INSTANCE);
    }
}
