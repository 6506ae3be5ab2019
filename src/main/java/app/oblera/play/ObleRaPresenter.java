package app.oblera.play;

import com.jd.jt2.app.vu.oblera.live.LiveModel;

import app.mvp.BasePresenter;

/**
 * Pairs a ObleRaCallback view with a LiveModel. ObleRaView assigns both fields directly.
 */
public class ObleRaPresenter extends BasePresenter<ObleRaCallback, LiveModel> {
}
