/*
 * RecyclerView adapter for a list of compilation entries. An entry whose name equals a fixed
 * marker string is shown as a trailing row, and every other entry is shown as a titled card.
 * getItemViewType picks the type from the entry name, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills the row and attaches click listeners that carry this adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.CompilationsDataBean;

import java.util.ArrayList;
import java.util.List;

import app.util.KeyValueStore;

import app.prefs.StockUtils2;

public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Callers fill this list from outside and the adapter never changes it, so each caller must
     * notify after editing it.
     */
    public List<CompilationsDataBean> items = new ArrayList<>();
    public final LayoutInflater inflater;

    public CollectionAdapter(Context c) {
        this.context = c;
        inflater = LayoutInflater.from(c);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates the card layout and type 1 the last-item layout; any other type yields
        // null, which getItemViewType never produces.
        return viewType != 0 ? (viewType != 1 ? null : new MoreViewHolder(inflater.inflate(R.layout.collection_last_item, parent, false))) : new CollectionItemViewHolder(inflater.inflate(R.layout.collection_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder mainViewHolder, final int pos) {
        if (mainViewHolder instanceof MoreViewHolder) {
            ((MoreViewHolder) mainViewHolder).moreLayout.setOnClickListener(new CollectionClickListener2(this));
        } else {
            CollectionItemViewHolder viewHolder = (CollectionItemViewHolder) mainViewHolder;
            SpannableStringBuilder wrap = new SpannableStringBuilder();
            String s = items.get(pos).getFuncName();
            // The bold span covers indices 0 to 5, so this prefix text and that end index must
            // change together.
            wrap.append("合集 — ");
            wrap.append(s);
            // bold prefix "合集 — " (5 chars)
            wrap.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.titleView.setText(wrap);
            // The background is chosen on every bind, so a recycled row follows the current
            // night-mode setting.
            if (KeyValueStore.isNightMode(context)) {
                viewHolder.rootLayout.setBackground(context.getDrawable(R.drawable.home_video_collection_bg_night));
            } else {
                viewHolder.rootLayout.setBackground(context.getDrawable(R.drawable.home_video_collection_bg));
            }
            // The converted function code and the row position go to a click listener that is
            // rebuilt on each bind, so a recycled view never keeps a stale code.
            String code = StockUtils2.convertFuncCode(items.get(pos).getFuncCode());
            viewHolder.rootLayout.setOnClickListener(new CollectionClickListener3(this, code, pos));
        }
    }

    @Override
    public int getItemViewType(int pos) {
        // For example, an entry whose name equals the marker gives 1 and a MoreViewHolder, while a
        // null or any other name gives 0.
        if (!"\u66f4\u591a".equals(items.get(pos).getFuncName())) return 0;
        return 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CollectionItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ConstraintLayout rootLayout;

        public CollectionItemViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tvTitle);
            rootLayout = itemView.findViewById(R.id.clRoot);
        }
    }

    public static class MoreViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout moreLayout;

        public MoreViewHolder(View root) {
            super(root);
            moreLayout = root.findViewById(R.id.clLastRoot);
        }
    }
}
