/*
 * Result callback that takes a Boolean outcome and then either opens a share dialog on the
 * LuckyDrawView2 or shows an error toast. The ruleType captured at construction picks which dialog
 * opens.
 */
package app.luckydraw;

import app.stock.optional.ResultCallback;
import app.util.CommonUtils;

public final class DrawCallback implements ResultCallback {
    public final LuckyDrawView2 view;
    public final int ruleType;

    public DrawCallback(LuckyDrawView2 view, int ruleType) {
        this.view = view;
        this.ruleType = ruleType;
    }

    @Override
    public final void onValueChanged(int what, int extra, Object obj) {
        LuckyDrawView2 luckyDrawView2 = this.view;
        int ruleType = this.ruleType;
        // The result object is cast to Boolean and unboxed, so a null value throws a
        // NullPointerException here.
        Boolean success = (Boolean) obj;
        if (success) {
            // -1 leads to the invite-share dialog; any other value reopens showShareDialog for that rule type.
            if (ruleType == -1) {
                luckyDrawView2.showInviteShareDialog();
            } else {
                luckyDrawView2.showShareDialog(ruleType);
            }
        } else {
            // A false result only shows a fixed toast in the view's context; no dialog is opened.
            CommonUtils.showToast(luckyDrawView2.context, "\u83b7\u53d6\u5931\u8d25, \u8bf7\u7a0d\u540e\u91cd\u8bd5!");
        }
    }
}
