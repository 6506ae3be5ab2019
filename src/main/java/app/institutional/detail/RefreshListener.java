package app.institutional.detail;

/**
 * Finishes the refresh after a delay and reloads the data.
 */
public final class RefreshListener implements c.p.a.a.m.c_2 {
    public final InstitutionalDetailView owner;

    public RefreshListener(InstitutionalDetailView owner) {
        this.owner = owner;
    }

    @Override
    public final void a(c.p.a.a.g.i_2 layout) {
        InstitutionalDetailView owner = this.owner;
        ((c.p.a.a.c_2) layout).q(5000);
        // loadData is called at once, in the same call as the layout update.
        owner.loadData();
    }
}
