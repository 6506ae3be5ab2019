/*
 * Places an InviteUserView into the fragment_vu frame and pads the root by the status bar height.
 * onDestroyView only calls super, so the view field outlives the fragment's view and the same
 * instance is moved into each new frame.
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
import app.invite.user.InviteUserView;

import cn.com.cs.app.R;

public class VuPlayerFragment extends BaseFragment {
    public ConstraintLayout vuRoot;
    public FrameLayout frameVu;

    public InviteUserView vuPlayerView;

    public VuPlayerFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vu, container, false);
    }

    @Override
    public void onDestroyView() {
        // The view is not released here, so onViewCreated finds it non-null next time.
        super.onDestroyView();

    }

    @Override
    public void onViewCreated(@NonNull View view,  @Nullable Bundle savedInstanceState) {
        vuRoot = view.findViewById(R.id.fragment_vu);
        // Re-read on every call, since each inflation yields a new frame.
        frameVu = view.findViewById(R.id.frame_vu);

        int statusHeight = KeyValueStore.getStatusBarHeight(requireContext().getApplicationContext());
        // Top padding equal to the status bar height from the application context; other sides
        // stay 0.
        vuRoot.setPadding(0, statusHeight, 0, 0);
        // The view is built only while the field is null. A recreated fragment view keeps the
        // existing instance and moves it into the new frame.
        if (vuPlayerView == null) {
            vuPlayerView = new InviteUserView(requireActivity());
        } else if (vuPlayerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) vuPlayerView.getParent()).removeView(vuPlayerView);
        }
        // Runs after the detach, because addView throws IllegalStateException for a view that
        // still has a parent.
        frameVu.addView(vuPlayerView);
    }
}
