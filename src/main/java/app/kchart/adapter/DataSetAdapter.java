/*
 * Base adapter that passes data-change notices to observers through a shared DataSetObservable.
 * Subclasses supply getCount and the data.
 */
package app.kchart.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import com.jd.jr.stock.kchart.inter.IAdapter;

public abstract class DataSetAdapter implements IAdapter {

    public final DataSetObservable observable = new DataSetObservable();
    public boolean observerRegistered;

    public DataSetAdapter( ) {
    }

    @Override
    public void notifyDataSetChanged() {
        // A count of 0 sends an invalidation to observers; any other count sends a change notice.
        if (getCount() > 0) {
            observable.notifyChanged();
        } else {
            observable.notifyInvalidated();
        }
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // One flag covers all observers. Registering sets it, the first unregister clears it, and
        // later unregister calls are ignored until the next registration.
        observerRegistered = true;
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observerRegistered) {
            observable.unregisterObserver(observer);
            observerRegistered = false;
        }
    }

}
