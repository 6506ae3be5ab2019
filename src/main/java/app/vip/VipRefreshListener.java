package app.vip;

import app.util.KeyValueStore;
import app.util.LoginHelper;

final class VipRefreshListener implements c.p.a.a.m.c_2 {
    private final VipHomeFragment presenter;

    VipRefreshListener(VipHomeFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(c.p.a.a.g.i_2 refreshState) {
        c.p.a.a.c_2 refreshLayout = (c.p.a.a.c_2) refreshState;
        refreshLayout.q(5000);
        // Logged-out users skip the reload.
        if (!LoginHelper.isLoggedIn()) {
            refreshLayout.p();
        } else {
            // Drops the stored music_click value before the music list is reloaded.
            KeyValueStore.values.remove("music_click");
            presenter.vipPresenter.loadVipInfo();
            presenter.vipPresenter.loadMusicList();
        }
    }
}
