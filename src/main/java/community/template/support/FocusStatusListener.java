/*
 * Keeps the head view's focus button in step with follow results. A failure restores the old
 * status through updateStatus; a change writes the new status straight into followStatus.
 */
package community.template.support;

import com.jd.jr.stock.core.community.view.FocusButton;
import com.jd.jr.stock.core.newcommunity.template.view.CommunitItemHeadView;

/**
 * 关注状态变化时通知卡片所在列表
 */
public class FocusStatusListener implements FocusButton.FocusStatusListener {

    private final CommunitItemHeadView view;

    public FocusStatusListener(CommunitItemHeadView view) {
        this.view = view;
    }

    @Override
    public void onFocusFailed(int oldStatus) {
        // Reverts through updateStatus, whereas onStatusChanged only assigns the field.
        view.focusButton.updateStatus(oldStatus);
    }

    @Override
    public void onStatusChanged(int newStatus) {
        view.focusButton.followStatus = newStatus;
    }
}
