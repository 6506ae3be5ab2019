/*
 * Looks up the loading section, the completed section and the end-of-list text inside the
 * load-more footer, which the adapter toggles on each bind depending on whether more pages exist.
 */
package app.ui.adapter2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.jr.stock.frame.R;

public class FooterLoadingViewHolder extends RecyclerView.ViewHolder {

    public View loadingLayout;
    public View completeLayout;
    public TextView loadOverTextView;

    public FooterLoadingViewHolder(View itemView) {
        super(itemView);
        loadingLayout = itemView.findViewById(R.id.loadingLayout);
        completeLayout = itemView.findViewById(R.id.completeLayout);
        loadOverTextView = itemView.findViewById(R.id.load_over_text);
    }
}
