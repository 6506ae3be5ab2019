/*
 * Hosts the short video pager. onViewCreated builds a PagerSnapView for the host activity and adds
 * it to the frame_manager container. The lifecycle callbacks then drive the player of the view
 * holder at the pager's current position: pausing stops playback and submits pending likes,
 * resuming hides the cover and restarts the player, and destroying the view releases the player.
 * Each callback skips player work when no holder is bound at that position.
 */
package app.renvavia.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.renvavia.presenter.PagerSnapView;
import app.ui.adapter.PagerSnapAdapter;
import app.util.LoginHelper;
import app.web.fragment.BaseFragment;

import cn.com.cs.app.R;

/**
 * 短视频播放页面
 */
public class RenvaViaFragment extends BaseFragment {
    /**
     * Holds the PagerSnapView created in onViewCreated; it is null before then, which every
     * lifecycle callback checks.
     */
    public PagerSnapView presenter;
    public FrameLayout frameLayout;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        frameLayout = view.findViewById(R.id.frame_manager);
        RelativeLayout rootView = view.findViewById(R.id.rl_root);
        presenter = new PagerSnapView(getActivity());
        frameLayout.addView(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_short_vod, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // findViewHolderForAdapterPosition returns null when that item is not laid out, and
            // player cleanup is then skipped.
            PagerSnapAdapter.PagerSnapViewHolder holder =
                    (PagerSnapAdapter.PagerSnapViewHolder) presenter.pagerList.findViewHolderForAdapterPosition(presenter.currentPosition);
            if (holder != null) {
                holder.player.pause();
                holder.player.release(false);
                holder.player.stopPlayback();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            PagerSnapAdapter.PagerSnapViewHolder holder =
                    (PagerSnapAdapter.PagerSnapViewHolder) presenter.pagerList.findViewHolderForAdapterPosition(presenter.currentPosition);
            if (holder != null) {
                // Only a playing player is paused. submitPendingLikes below runs whether or not a
                // holder was found.
                if (holder.player.isPlaying()) {
                    holder.player.pause();
                }
            }
            presenter.submitPendingLikes();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            PagerSnapAdapter.PagerSnapViewHolder holder = null;
            // RecyclerView.NO_POSITION means no page is current, so the lookup is skipped and the
            // player is not restarted.
            if(presenter.currentPosition != RecyclerView.NO_POSITION) {
                holder = (PagerSnapAdapter.PagerSnapViewHolder) presenter.pagerList.findViewHolderForAdapterPosition(presenter.currentPosition);
            }
            if (holder != null) {
                holder.coverView.setVisibility(View.GONE);
                holder.player.start();
            }

            // This runs only with a login and an inner presenter. Clearing snapEnabled before the
            // call means later resumes do not repeat the request. thumbUp is sent for the item at
            // currentPosition, and the fixed position 1 comes back through ThumbUpConsumer to
            // updateThumbState.
            if (presenter.presenter != null && LoginHelper.isLoggedIn()) {
                if (presenter.snapEnabled) {
                    presenter.snapEnabled = false;
                    presenter.presenter.thumbUp(presenter.pagerItems.get(presenter.currentPosition).getInfoId(), 1);
                }
            }
        }
    }
}
