package com.jd.jt2.app.vu.homevideo.intelligentvideo;

import app.home.intelligent.IntelligentErrorConsumer;
import app.home.intelligent.IntelligentPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public class IntelligentModel extends BaseModel<IntelligentPresenter> {
    public IntelligentModel(IntelligentPresenter view) {
        super();
        presenter = view;
    }

    /**
     * Created before the constructor body, so this model's presenter is unset at that moment.
     */
    public final Consumer<Throwable> errorConsumer = new IntelligentErrorConsumer(this);
}
