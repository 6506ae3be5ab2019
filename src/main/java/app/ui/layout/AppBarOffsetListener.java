package app.ui.layout;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.callback.OffsetOwner;
import app.ui.content.ContentWrapper;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final OffsetOwner target;

    public AppBarOffsetListener(OffsetOwner target) {
        this.target = target;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBar, int offset) {
        // Offset is 0 when fully expanded and -totalScrollRange when fully collapsed; e.g. range
        // 300, offset -300 is collapsed.
        boolean expanded = offset >= 0;
        boolean collapsed = appBar.getTotalScrollRange() + offset <= 0;
        // the owner is always a content wrapper; record whether the app bar is fully expanded / collapsed
        ContentWrapper wrapper = (ContentWrapper) target;
        wrapper.appBarExpanded = expanded;
        wrapper.appBarCollapsed = collapsed;
    }
}
