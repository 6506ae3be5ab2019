/*
 * Screen for the watchlist message reminder switch. onViewCreated reads the current setting with
 * messageType "4", and RemindStatusCallback sets the switch from the reply. Toggling the switch
 * runs RemindSwitchListener, which sends the new value and recolours the switch. Clicks on the
 * back row pop the back stack, and clicks on the whole layout flip the switch.
 */
package app.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.config.ApiUrls;
import app.util.ApiClient;
import app.web.fragment.BaseFragment;

import cn.com.cs.app.R;

import com.jd.jr.stock.frame.widget.SwitchButton;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemindFragment extends BaseFragment implements View.OnClickListener {
    public ConstraintLayout layout;
    public TextView titleView;
    public LinearLayout backLayout;
    public SwitchButton switchButton;
    /**
     * Holds the last status reported by the server. It starts as "2", the value
     * RemindStatusCallback treats as checked.
     */
    public String status = "2";

    public RemindFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_msg_remind, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        backLayout = (LinearLayout) view.findViewById(R.id.ll_top_back);
        titleView = (TextView) view.findViewById(R.id.tv_top_title);
        switchButton = (SwitchButton) view.findViewById(R.id.switchBtn);
        layout = (ConstraintLayout) view.findViewById(R.id.layout_msg_remind);
        // Result handling happens on the main thread, where RemindStatusCallback touches
        // switchButton.
        ApiClient.INSTANCE.request((new NetModel.RequestModel()).url(ApiUrls.GET_MESSAGE_REMIND).addParam("messageType", "4")).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new RemindStatusCallback(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);

        titleView.setText("自选股订阅消息提醒设置");
        backLayout.setOnClickListener(this);
        titleView.setOnClickListener(this);
        layout.setOnClickListener(this);
        // Registered after the status request is started. The reply is delivered on the main
        // thread, so it cannot run before this line.
        switchButton.setOnCheckedChangeListener(new RemindSwitchListener(this));
    }

    @Override
    public void onClick(View view) {
        // One listener serves three views, and they are told apart by id.
        switch (view.getId()) {
            case R.id.ll_top_back:
                // The same pop call as FragmentRouter.popBack, made directly on the activity's manager.
                requireActivity().getSupportFragmentManager().popBackStack();
            // The back case has no break and falls through to this case's break. Title clicks do
            // nothing.
            case R.id.tv_top_title:
            default:
                break;
            case R.id.layout_msg_remind:
                // Tapping anywhere on the layout inverts the switch's current checked state.
                switchButton.setChecked(!switchButton.isChecked());
        }

    }
}
