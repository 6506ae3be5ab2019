/*
 * Hosts a coupon detail view inside a status-bar-padded frame, keeping one view instance for as
 * long as the fragment lives. When the fragment's view is recreated, the same instance is moved
 * into the new frame rather than rebuilt.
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

import app.util.AppConfig;
import app.vu.coupondetail.CouponDetailView;
import app.web.fragment.BaseFragment;

import cn.com.cs.app.R;

import java.util.Objects;

public class CouponDetailFragment extends BaseFragment {
	public ConstraintLayout root;
	public FrameLayout     frame;
	public CouponDetailView    webView;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_vu, container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			Objects.requireNonNull(webView);
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		root = (ConstraintLayout) view.findViewById(R.id.fragment_vu);
		frame = (FrameLayout) view.findViewById(R.id.frame_vu);
		// Top padding equals the status bar height, so the content starts below it.
		int paddingTop = AppConfig.getStatusBarHeight(requireContext().getApplicationContext());
		root.setPadding(0, paddingTop, 0, 0);

		// Only the first call builds the view; later calls move the one already held into the new frame.
		if (webView == null) {
			webView = new CouponDetailView(requireActivity());
		} else if (webView.getParent() instanceof ViewGroup) {
			((ViewGroup) webView.getParent()).removeView(webView);
		}
		// The old parent has already been removed above; a View can have only one parent, and
		// addView throws if the child is still attached elsewhere.
		frame.addView(webView);
	}
}
