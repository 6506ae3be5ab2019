package app.dalmevik.column;

import android.view.View;

import app.util.CommonUtils;

/**
 * Opens the fragment's related gag. relationGags is read at click time, so each click follows the
 * latest load.
 */
public final class GagsClickListener
    implements android.view.View.OnClickListener
{
    public final ColumnFragment fragment;

    @Override
    public final void onClick(View view) {
        ColumnFragment columnfragment = fragment;
        CommonUtils.jumpByGagsBean(columnfragment.hostActivity, columnfragment.relationGags);
    }

    public GagsClickListener(ColumnFragment columnfragment) {
        fragment = columnfragment;
    }
}
