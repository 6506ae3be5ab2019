package app.collectiondetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.jt2.app.bean.VideoDataBean;

import java.util.List;

public final class ExpandToggleListener implements View.OnClickListener {

    public final CollectionDetailView view;

    public ExpandToggleListener(CollectionDetailView view) {
        this.view = view;
    }

    /**
     * The label text holds the toggle state. While it reads "展开更多", a click shows every live item.
     * Otherwise the list drops back to page livePage of splitPage with page size 2.
     */
    @Override
    public final void onClick(View view) {
        CollectionDetailView view2 = this.view;
        if (view2.moreText.getText().toString().trim().equals("展开更多")) {
            view2.liveList.clear();
            view2.liveList.addAll(view2.videoList);
            TextView textView = view2.moreText;
            textView.setText("收起");
            ImageView imageView = view2.moreIcon;
            // Rotation -90 marks expanded and 90 collapsed, the same pair setLiveData uses on
            // reset.
            imageView.setRotation(-90.0F);
            view2.liveAdapter.setItems(view2.liveList);
            return;
        }
        view2.liveList.clear();
        List splitItems = view2.splitPage(view2.videoList, view2.livePage, 2);
        view2.liveList.addAll(splitItems);
        TextView textView = view2.moreText;
        textView.setText("展开更多");
        ImageView imageView = view2.moreIcon;
        imageView.setRotation(90.0F);
        view2.liveAdapter.setItems(view2.liveList);
    }

}
