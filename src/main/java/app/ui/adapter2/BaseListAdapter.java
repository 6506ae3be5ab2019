/*
 * Backs a list view with an owned ArrayList that setItems refills by copying, and leaves building
 * each row's view to the subclass.
 */
package app.ui.adapter2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over items. Subclasses build each row in createItemView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    public ArrayList<T> items = new ArrayList<>();

    public void setItems(List<T> list) {
        // Passing items itself skips the clear, which would otherwise empty the list before
        // copying from it; a null list leaves it empty, and the change is announced either way.
        if (list != items) {
            items.clear();
            if (list != null) items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    public abstract View createItemView(int position, View convertView, ViewGroup parent);
}
