package app.collectiondetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.recycler.BaseRecyclerAdapter;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.PagerSnapActivity;

import java.util.Objects;

public final class LiveItemClickListener implements BaseRecyclerAdapter.OnItemChildClickListener {

    public final CollectionDetailView view;

    public LiveItemClickListener(CollectionDetailView view) {
        this.view = view;
    }

    /**
     * The tag on the goTV child picks the action. "3" toggles the appointment for that live item,
     * and anything else opens it in PagerSnapActivity. The position indexes liveList, the shown
     * subset.
     */
    @Override
    public final void onChildClick(RecyclerView.ViewHolder viewHolder, View view, int position) {
        Objects.requireNonNull(this.view);
        View findViewById = view.findViewById(R.id.goTV);
        String tag = (String) findViewById.getTag();
        if ("3".equals(tag)) {
            this.view.toggleAppoint(this.view.liveList.get(position));
        } else {
            PagerSnapActivity.Companion.launch(this.view.context, "1", this.view.liveList.get(position).infoId);
        }
    }

}
