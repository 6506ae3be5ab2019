/*
 * Stores the given presenter in the base model's presenter field and adds no other behavior.
 */
package com.jd.jt2.app.vu.oblera.live;

import app.oblera.play.ObleRaPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

public class LiveModel extends BaseModel<ObleRaPresenter> {
    public LiveModel(ObleRaPresenter view) {
        presenter = view;
    }
}
