/*
 * Hosts a system-message view inside a back-press-aware fragment. onViewCreated builds the view
 * once, or moves the kept instance into the newly inflated frame. onResume asks that view's
 * presenter to load messages. initContent marks messages read and pops the fragment through the
 * router. initContent and onResume reach the presenter through the same systemInfoView field, so
 * initContent depends on onViewCreated having run first.
 */
package app.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.web.fragment.BackPressFragment;
import app.nav.FragmentRouter;
import app.message.sysinfo.SystemInfoView;

import cn.com.cs.app.R;

/**
 * 系统消息
 */
public class SystemInfoFragment extends BackPressFragment {
    /**
     * Outlives the fragment's view and stays null until the first onViewCreated.
     */
    public SystemInfoView systemInfoView;
    public FrameLayout systemInfoContainer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_system_info, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips loading while no view has been built. The arguments 1, 10 and 3 go
        // to the presenter unchanged.
        if (systemInfoView != null)
            systemInfoView.presenter.loadMessages(1, 10, 3);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Looked up again on every call, because each inflation yields a new frame.
        systemInfoContainer = view.findViewById(R.id.frame_system_info);
        // The view is created only once per fragment instance. Later onViewCreated calls keep the
        // existing instance and move it into the new container.
        if (systemInfoView == null) {
            systemInfoView = new SystemInfoView(requireActivity());
        } else if (systemInfoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) systemInfoView.getParent()).removeView(systemInfoView);
        }
        // Runs after the detach above, because addView throws IllegalStateException for a view
        // that still has a parent.
        systemInfoContainer.addView(systemInfoView);
    }

    @Override
    public void initContent() {
        // There is no null check here, unlike onResume, so a call before onViewCreated throws
        // NullPointerException. The string "3" matches the third loadMessages argument.
        systemInfoView.presenter.markRead("3");
        // Runs after markRead, using the activity held by the view rather than the fragment's own.
        FragmentRouter.getInstance(systemInfoView.activity).popBack();
    }
}
