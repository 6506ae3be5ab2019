/*
 * Shows a VoteSquareLayout in a fragment built from the fragment_vu layout. onViewCreated looks up
 * the root and frame, tops the root with the status bar height, then adds the single
 * VoteSquareLayout held in liveView to the frame. Since liveView outlives each fragment view,
 * onDestroy is where its messageHandler is emptied and its presenter, when not null, is destroyed.
 */
package c.a.a.a.d.renvavia;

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
import app.votesquare.VoteSquareLayout;

import cn.com.cs.app.R;

public class RenvaViaLiveFragment extends BaseFragment {

    public ConstraintLayout rootLayout;
    public FrameLayout frameContainer;
    public VoteSquareLayout liveView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        return inflater.inflate(R.layout.fragment_vu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootLayout = view.findViewById(R.id.fragment_vu);
        frameContainer = view.findViewById(R.id.frame_vu);
        // requireContext throws IllegalStateException if the fragment is not attached. The height
        // is read again on every view creation.
        int statusBarHeight = KeyValueStore.getStatusBarHeight(requireContext().getApplicationContext());
        rootLayout.setPadding(0, statusBarHeight, 0, 0);

        // Built once per fragment instance. A repeat call moves the existing VoteSquareLayout into
        // the new frame.
        if (liveView == null) {
            liveView = new VoteSquareLayout(requireActivity());
        } else if (liveView.getParent() instanceof ViewGroup) {
            ((ViewGroup) liveView.getParent()).removeView(liveView);
        }
        frameContainer.addView(liveView);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (liveView != null) {
            liveView.messageHandler.removeCallbacksAndMessages(null);
            if (liveView.presenter != null) {
                liveView.presenter.destroy();
            }
        }
    }
}
