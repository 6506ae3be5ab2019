/*
 * Shows a GagsDetailLayout in a fragment built from the fragment_vu layout. onViewCreated pads the
 * root below the status bar and adds the GagsDetailLayout held in previewView to the frame. It
 * creates the view on the first call and moves it on later ones. Unlike the other fragment_vu
 * fragments here, onDestroy only calls the base class and touches nothing on previewView.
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
import app.taurus.gagsdetail.mvp.GagsDetailLayout;

import cn.com.cs.app.R;

public class RenvaViaPreviewFragment extends BaseFragment {

    public ConstraintLayout rootLayout;
    public FrameLayout frameContainer;
    public GagsDetailLayout previewView;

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
        // Only the top inset takes the status bar height, because setPadding also sets left, right
        // and bottom to zero. For example, a 60 px status bar gives padding 0, 60, 0, 0.
        rootLayout.setPadding(0, statusBarHeight, 0, 0);

        // Built once per fragment instance. A repeat call moves the existing view into the new
        // frame.
        if (previewView == null) {
            previewView = new GagsDetailLayout(requireActivity());
        } else if (previewView.getParent() instanceof ViewGroup) {
            ((ViewGroup) previewView.getParent()).removeView(previewView);
        }
        frameContainer.addView(previewView);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
