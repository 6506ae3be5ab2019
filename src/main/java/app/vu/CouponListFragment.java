/*
 * Hosts a coupon list view in a frame padded below the status bar, keeping one instance across
 * view recreation and releasing its handler and presenter when the fragment is destroyed.
 */
package app.vu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.coupon.CouponListView;
import app.mvp.BasePresenter;
import app.util.AppConfig;
import app.web.fragment.BaseFragment;

import cn.com.cs.app.R;

public class CouponListFragment extends BaseFragment {
    public ConstraintLayout root;
    public FrameLayout frame;
    public CouponListView player;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vu, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Passing null removes every pending callback and message, so nothing runs on the
            // handler after destruction.
            player.uiHandler.removeCallbacksAndMessages(null);
            BasePresenter presenter = player.presenter;
            if (presenter != null) {
                // The presenter is destroyed only if the player created one.
                presenter.destroy();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        root = (ConstraintLayout) view.findViewById(R.id.fragment_vu);
        frame = (FrameLayout) view.findViewById(R.id.frame_vu);
        // Status bar height becomes top padding so the player sits below the bar.
        int paddingTop = AppConfig.getStatusBarHeight(requireContext().getApplicationContext());
        root.setPadding(0, paddingTop, 0, 0);

        // Only the first call builds the player; later calls move it into the new frame.
        if (player == null) {
            player = new CouponListView(requireActivity());
        } else if (player.getParent() instanceof ViewGroup) {
            ((ViewGroup) player.getParent()).removeView(player);
        }
        // Adding a view that still has a parent would throw, which is why the player is detached
        // from its previous parent first.
        frame.addView(player);
    }
}
