package app.home.videoinfo;

public final class RefreshListener implements c.p.a.a.m.c_2 {
    public final VideoInfoFunctionView view;

    /**
     * Passes 5000 to the layout's q, then reloads from page one, but only while a presenter
     * exists.
     */
    @Override
    public final void a(c.p.a.a.g.i_2 newState) {
        VideoInfoFunctionView infoFunctionView = this.view;
        ((c.p.a.a.c_2) newState).q(5000);
        if (infoFunctionView.presenter != null) infoFunctionView.loadFirstPage();
    }

    public RefreshListener(VideoInfoFunctionView view) {
        this.view = view;
    }
}
