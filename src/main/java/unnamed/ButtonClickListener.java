/*
 * Routes a click to one of three PagerSnapAdapter3 handlers, chosen by kind: share, collect or
 * zan. target is cast to PagerSnapAdapter3 and extra to PagerSnapHolder, so objects of the wrong
 * type fail with ClassCastException when the click happens.
 */
package unnamed;

import android.view.View;

import app.ui.adapter.PagerSnapAdapter3;
import app.ui.adapter.PagerSnapAdapter3.PagerSnapHolder;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final Object target;
    public final Object extra;

    public ButtonClickListener( int kind,  int position,  Object target,  Object extra) {
        this.kind = kind;
        this.position = position;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Kinds come in pairs that call the same handler. The two collect kinds differ only in
        // which holder icon they pass: collectionIcon for 2 and fullCollectionIcon for 3.
        switch(this.kind) {
            case 0:
                PagerSnapAdapter3.onShareClick((PagerSnapAdapter3)this.target, this.position, (PagerSnapHolder)this.extra);
                return;
            case 1:
                PagerSnapAdapter3.onShareClick((PagerSnapAdapter3)this.target, this.position, (PagerSnapHolder)this.extra);
                return;
            case 2:
                PagerSnapAdapter3.onCollectClick((PagerSnapAdapter3)this.target, this.position, ((PagerSnapHolder)this.extra).collectionIcon);
                return;
            case 3:
                PagerSnapAdapter3.onCollectClick((PagerSnapAdapter3)this.target, this.position, ((PagerSnapHolder)this.extra).fullCollectionIcon);
                return;
            case 4:
                ((PagerSnapAdapter3)this.target).onZanClick((PagerSnapHolder)this.extra, this.position);
                return;
            case 5:
                ((PagerSnapAdapter3)this.target).onZanClick((PagerSnapHolder)this.extra, this.position);
                return;
            default:
                // Any kind outside 0 to 5 throws NullPointerException.
                throw null;
        }
    }
}
