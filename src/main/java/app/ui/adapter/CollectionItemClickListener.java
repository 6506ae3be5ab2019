package app.ui.adapter;

import android.view.View;

import app.prefs.StockUtils2;

import com.jd.jt2.app.activities.CollectionDetailActivity;
import com.jd.jt2.app.bean.CompilationsDataBean;

/**
 * Opens the collection detail page. The bean's func code is converted by StockUtils2 at click
 * time, so the bean's current value is used.
 */
public final class CollectionItemClickListener implements View.OnClickListener {
    public final CollectionAdapter2 owner;
    public final CompilationsDataBean data;

    /**
     * Constructs a new instance with the minimal required bindings.
     *
     * @param owner primary dependency used by the listener
     */
    public CollectionItemClickListener(CollectionAdapter2 owner,
            CompilationsDataBean data) {
        this.owner = owner;
        this.data = data;
    }

    /**
     * Invoked when a view click occurs.
     */
    @Override
    public void onClick(View v) {
        final CollectionAdapter2 owner = this.owner;
        final CompilationsDataBean data = this.data;
        String funcCode = StockUtils2.convertFuncCode(data.getFuncCode());
        CollectionDetailActivity.launchDetail(owner.context, funcCode);
    }
}
