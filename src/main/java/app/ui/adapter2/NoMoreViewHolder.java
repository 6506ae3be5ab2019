/*
 * Holder for the no-more footer row; it stores only the inflated view.
 */
package app.ui.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NoMoreViewHolder extends RecyclerView.ViewHolder {
    public NoMoreViewHolder(View itemView) {
        super(itemView);
    }
}
