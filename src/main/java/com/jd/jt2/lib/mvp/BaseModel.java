/*
 * Base for models that keep a presenter for two-way talk and a tag set to the runtime subclass's
 * simple name.
 */
package com.jd.jt2.lib.mvp;

import app.mvp.PresenterContract;

public class BaseModel<P extends PresenterContract> extends BaseLifecycleModel {
    public final String tag;
    public P presenter;//持有presenter，彼此通信

    public BaseModel() {
        tag = getClass().getSimpleName();
    }

    public BaseModel(P p) {
        tag = getClass().getSimpleName();
        presenter = p;
    }
}
