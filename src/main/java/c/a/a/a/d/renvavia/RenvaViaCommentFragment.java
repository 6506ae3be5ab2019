/*
 * Shows a PrizeListView in a fragment built from the fragment_vu layout, after padding the root
 * below the status bar. The PrizeListView is created with both the activity and this fragment, and
 * it is kept across rebuilt fragment views. In onDestroy its handler is cleared and its presenter,
 * when present, is destroyed.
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
import app.taurus.prize.PrizeListView;

import cn.com.cs.app.R;

public class RenvaViaCommentFragment extends BaseFragment {

    public ConstraintLayout rootLayout;
    public FrameLayout frameContainer;
    public PrizeListView commentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootLayout = view.findViewById(R.id.fragment_vu);
        frameContainer = view.findViewById(R.id.frame_vu);
        int statusBarHeight = KeyValueStore.getStatusBarHeight(requireContext().getApplicationContext());
        rootLayout.setPadding(0, statusBarHeight, 0, 0);

        // Created only on the first view. Later views reuse it after detaching it from the old
        // parent, since addView throws if the child already has a parent.
        if (commentView == null) {
            commentView = new PrizeListView(requireActivity(), this);
        } else if (commentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) commentView.getParent()).removeView(commentView);
        }
        frameContainer.addView(commentView);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (commentView != null) {
            // Drops every pending callback and message on the view's handler.
            commentView.handler.removeCallbacksAndMessages(null);
            if (commentView.presenter != null) {
                commentView.presenter.destroy();
            }
        }
    }
}
