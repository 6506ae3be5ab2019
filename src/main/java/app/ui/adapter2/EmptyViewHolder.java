/*
 * Holds the empty-page widget together with its image, text and jump views for the adapter's empty
 * row. The item view itself must be an EmptyNewView, or the cast fails. The child lookups return
 * null when the view lacks those ids.
 */
package app.ui.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.jr.stock.frame.R;
import com.jd.jr.stock.frame.widget.EmptyNewView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyNewView emptyView;

    public ImageView imageView;

    public TextView textView;

    public TextView jumpTextView;

    public EmptyViewHolder(View itemView){
        super(itemView);
        emptyView = (EmptyNewView) itemView;
        imageView = itemView.findViewById(R.id.empty_iv);
        textView = itemView.findViewById(R.id.empty_tv);
        jumpTextView = itemView.findViewById(R.id.go_expert_tv);
    }
}
