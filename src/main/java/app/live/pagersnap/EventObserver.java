/*
 * Reacts to CUSTOM events whose payload text is "LoginOK". It reloads live info and rechecks the
 * like state of the current item. It then refreshes the login views and reselects the current
 * position. Last, it puts the current item's holder into a state chosen from its train start and
 * end times. Every step reads the fragment's pagerSnapList at currentPosition, so that index must
 * be valid when the event arrives.
 */
package app.live.pagersnap;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.common.event.NativeCommand;
import app.ui.adapter.PagerSnapLiveAdapter;

import cn.com.cs.app.R;

import com.jd.jt2.lib.model.EventData;

public final class EventObserver implements Observer
{
    public final PagerSnapLiveFragment fragment;

    public EventObserver(PagerSnapLiveFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj)
    {
        PagerSnapLiveFragment fragment = this.fragment;
        EventData data = (EventData) obj;
        // toString is called on data.data, so the payload must be non-null for any event of the
        // CUSTOM kind.
        if (data.what == NativeCommand.CUSTOM && !"Logout".equals(data.data.toString())) {
            if ("LoginOK".equals(data.data.toString())) {
                fragment.presenter.loadLiveInfo();
                // The like state is only asked for again when the item view exists and the ivZan
                // tag is 0. That tag is unboxed from Integer, so it must already be set to an
                // Integer.
                View view = fragment.currentItemView();
                //点赞图标的tag为0时重新查询点赞状态
                if (view != null && ((Integer) ((ImageView) view.findViewById(R.id.ivZan)).getTag()).intValue() == 0) {
                    LivePagerPresenter presenter = fragment.presenter;
                    if (presenter != null) {
                        presenter.thumbUp(fragment.pagerSnapList.get(fragment.currentPosition).getInfoId());
                    }
                }
                fragment.refreshLoginViews();
                fragment.selectPosition(fragment.currentPosition);
                // now is in seconds, so trainStartDttm and trainEndDttm are compared as epoch
                // seconds. For example, with start 1000, end 2000 and now 1500, secondsToStart is
                // -500, which takes the started branch.
                long now = System.currentTimeMillis() / 1000L;
                long trainEndDttm = fragment.pagerSnapList.get(fragment.currentPosition).getTrainEndDttm();
                long secondsToStart = fragment.pagerSnapList.get(fragment.currentPosition).getTrainStartDttm() - now;
                // Items whose end time has passed get no state change here.
                if (now < trainEndDttm) {
                    if (secondsToStart > 0L) {
                        // Before the start time, an appointed item reloads its appointment state
                        // with "order", and any other item is shown as not started.
                        if ("1".equals(fragment.pagerSnapList.get(fragment.currentPosition).isAppoint())) {
                            fragment.adapter.loadAppointState(fragment.pagerSnapList.get(fragment.currentPosition).getInfoId(), "order");
                        } else {
                            fragment.adapter.showNotStarted(fragment.currentHolder(), fragment.currentPosition);
                        }
                    } else {
                        fragment.pagerSnapList.get(fragment.currentPosition).getInfoId();
                        // After the start and before the end, only items that are not appointed
                        // are switched to the living layout.
                        if (!"1".equals(fragment.pagerSnapList.get(fragment.currentPosition).isAppoint())) {
                            fragment.adapter.showLiving(fragment.currentHolder());
                            PagerSnapLiveAdapter.PagerSnapLiveHolder holder = fragment.currentHolder();
                            String vertical = fragment.pagerSnapList.get(fragment.currentPosition).isVertical();
                            //竖屏直播隐藏旋转按钮
                            if ("1".equals(vertical)) {
                                holder.rotateView.setVisibility(View.GONE);
                            } else {
                                holder.rotateView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            } else {
                "userInfo".equals(data.data.toString());
            }
        }
    }
}
