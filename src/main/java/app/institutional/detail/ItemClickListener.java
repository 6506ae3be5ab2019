package app.institutional.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.recycler.BaseRecyclerAdapter.OnItemChildClickListener;

import cn.com.cs.app.R;

/**
 * Either toggles the appointment of a live item or opens its video, depending on the tag of its button.
 */
public final class ItemClickListener implements OnItemChildClickListener {
    public final InstitutionalDetailView owner;

    public ItemClickListener(InstitutionalDetailView owner) {
        this.owner = owner;
    }

    @Override
    public final void onChildClick(RecyclerView.ViewHolder parent, View view, int position) {
        InstitutionalDetailView owner = this.owner;
        // A "3" tag on the item's goTV means appointment toggle, and the tag must be a String.
        // position indexes liveDisplayList, so the adapter must show that list.
        if ("3".equals((String) view.findViewById(R.id.goTV).getTag())) {
            owner.toggleAppoint(owner.liveDisplayList.get(position));
        } else {
            owner.openOrgVideo(owner.liveDisplayList.get(position).infoId, owner.orgCode);
        }
    }
}
