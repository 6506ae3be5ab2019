/*
 * Places a MyFollowView, built with this fragment, into the fragment_vu frame and pads the root by
 * the status bar height. onDestroyView only calls super, so the view field survives a destroyed
 * fragment view. A recreated view reuses the same instance after detaching it from its old parent.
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
import app.myfollow.MyFollowView;

import cn.com.cs.app.R;

public class VuDetailFragment extends BaseFragment {
    public ConstraintLayout vuRoot;
    public FrameLayout frameVu;

    public MyFollowView vuDetailView;

    public VuDetailFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vu, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The field is not cleared here, so onViewCreated reuses the existing MyFollowView.
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view,  @Nullable Bundle savedInstanceState) {
        vuRoot = view.findViewById(R.id.fragment_vu);
        frameVu = view.findViewById(R.id.frame_vu);

        int statusHeight = KeyValueStore.getStatusBarHeight(requireContext().getApplicationContext());
        // Top padding equal to the status bar height; other sides stay 0.
        vuRoot.setPadding(0, statusHeight, 0, 0);
        if (vuDetailView == null) {
            // Built once per fragment instance, with the fragment passed alongside the activity.
            vuDetailView = new MyFollowView(requireActivity(), this);
        } else if (vuDetailView.getParent() instanceof ViewGroup) {
            ((ViewGroup) vuDetailView.getParent()).removeView(vuDetailView);
        }
        // Runs after the detach above, because addView throws IllegalStateException for a view
        // that still has a parent.
        frameVu.addView(vuDetailView);
    }
}
