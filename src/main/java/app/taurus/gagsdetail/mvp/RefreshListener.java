package app.taurus.gagsdetail.mvp;

import c.p.a.a.g.i_2;

import java.util.Objects;

/**
 * Re-requests the same detail using the prizeId already read from the intent.
 */
public final class RefreshListener implements c.p.a.a.m.c_2 {
    public final GagsDetailLayout layout;

    @Override // c.p.a.a.m.c_2
    public final void a(i_2 viewState) {
        GagsDetailLayout gagsDetailLayout = this.layout;
        // Throws early if the listener was created without a layout.
        Objects.requireNonNull(gagsDetailLayout);
        ((c.p.a.a.c_2) viewState).q(5000);
        gagsDetailLayout.requestDetail();
    }

    public RefreshListener(GagsDetailLayout gagsDetailLayout) {
        this.layout = gagsDetailLayout;
    }
}
