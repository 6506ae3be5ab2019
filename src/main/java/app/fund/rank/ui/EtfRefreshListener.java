package app.fund.rank.ui;

import app.widget.refresh.PullRefreshListener;

public class EtfRefreshListener implements PullRefreshListener {
    private final UsEtfListFragment presenter;

    public EtfRefreshListener(UsEtfListFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {
        presenter.loadEtfList(false, false);
    }
}
