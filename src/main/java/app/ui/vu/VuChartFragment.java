/*
 * Places a LoginSettingView into the fragment_vu frame and pads the root by the status bar height.
 * Unlike the sibling vu fragments, onDestroyView destroys the view's presenter and drops the view,
 * so each fragment view gets a fresh instance with no need to detach from an old parent.
 */
package app.ui.vu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.KeyValueStore;
import app.web.fragment.BaseFragment;
import app.login.setting.LoginSettingView;

import cn.com.cs.app.R;

public class VuChartFragment extends BaseFragment {
    public ConstraintLayout vuRoot;
    public FrameLayout frameVu;

    public LoginSettingView vuChartView;

    public VuChartFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vu, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both checks let teardown run when no view was built or it has no presenter; the
        // presenter is destroyed before the reference is lost.
        if (vuChartView != null && vuChartView.presenter != null) {
            vuChartView.presenter.destroy();
        }
        // Cleared unconditionally, which is what allows the null check in onViewCreated to build
        // again.
        vuChartView = null;
    }

    @Override
    public void onViewCreated(@NonNull View view,  @Nullable Bundle savedInstanceState) {
        vuRoot = view.findViewById(R.id.fragment_vu);
        frameVu = view.findViewById(R.id.frame_vu);

        // The application context supplies the status bar height, applied as top padding only.
        int statusHeight = KeyValueStore.getStatusBarHeight(requireContext().getApplicationContext());
        vuRoot.setPadding(0, statusHeight, 0, 0);
        // The view is built and added on each onViewCreated. The field is cleared in
        // onDestroyView.
        if (vuChartView == null) {
            vuChartView = new LoginSettingView(requireActivity());
            frameVu.addView(vuChartView);
        }
    }
}
