/*
 * Opens the related gag on tap by passing the fragment's host activity and its relationGags to
 * CommonUtils.jumpByGagsBean. relationGags is read at click time, not when the listener is made.
 */
package app.dalmevik.column;

import android.view.View;

import app.util.CommonUtils;

public final class GagsClickListener
    implements android.view.View.OnClickListener
{
    public final ColumnFragment fragment;

    @Override
    public final void onClick(View view) {
        ColumnFragment columnFragment = fragment;
        CommonUtils.jumpByGagsBean(columnFragment.hostActivity, columnFragment.relationGags);
    }

    public GagsClickListener(ColumnFragment columnFragment) {
        fragment = columnFragment;
    }
}
