/*
 * Places a CancellationView into the fragment_vu frame and pads the root by the status bar height.
 * onDestroyView only calls super, so the view instance is kept across fragment view recreation and
 * moved between frames rather than rebuilt.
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
import app.cancellation.CancellationView;

import cn.com.cs.app.R;

public class VuFragment extends BaseFragment {
    public ConstraintLayout vuRoot;
    public FrameLayout frameVu;
    public CancellationView vuView;

    public VuFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vu, container, false);
    }

    @Override
    public void onDestroyView() {
        // Leaves vuView set, so the same CancellationView is re-added to the next frame.
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view,  @Nullable Bundle savedInstanceState) {
        vuRoot = view.findViewById(R.id.fragment_vu);
        // Looked up again on each call because each inflation creates a new frame.
        frameVu = view.findViewById(R.id.frame_vu);

        int statusHeight = KeyValueStore.getStatusBarHeight(requireContext().getApplicationContext());
        // The status bar height from the application context becomes top padding only.
        vuRoot.setPadding(0, statusHeight, 0, 0);

        // The view field outlives the fragment's view. It is built only the first time, so a
        // recreated view does not rebuild it but moves it into the new frame.
        if (vuView == null) {
            vuView = new CancellationView(requireActivity());
        } else if (vuView.getParent() instanceof ViewGroup) {
            ((ViewGroup) vuView.getParent()).removeView(vuView);
        }
        // Runs after the detach, because addView throws IllegalStateException for a view that
        // still has a parent.
        frameVu.addView(vuView);
    }

}
