package app.home.infofunction.view;

/**
 * 刷新回调
 */
public final class PullRefreshListener implements c.p.a.a.m.c_2 {

    public final InfoFunctionLayout view;

    @Override
    public final void a(c.p.a.a.g.i_2 refreshLayout) {
        ((c.p.a.a.c_2) refreshLayout).q(5000);
        // Restarts at page 1 with a new timestamp. Without a presenter nothing reloads.
        if(view.presenter != null){
            view.reload();
        }
    }

    public PullRefreshListener(InfoFunctionLayout view) {
        this.view = view;
    }

}
