/*
 * Forwards a tap on a module cell to the adapter's itemClickListener with the holder's layout
 * position read at click time; that listener must be set, as ModuleAdapter does for both lists it
 * builds.
 */
package app.ui.adapter;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

    public final ModuleAdapter2 adapter;
    public final ModuleAdapter2.ModuleViewHolder holder;

    public ItemClickListener(ModuleAdapter2 adapter1, ModuleAdapter2.ModuleViewHolder holder1) {
        this.adapter = adapter1;
        this.holder = holder1;
    }

    @Override
    public void onClick(View view) {
        adapter.itemClickListener.onItemClick(view, holder.getLayoutPosition());
    }

}
