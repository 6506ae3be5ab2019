/*
 * Model with no logic of its own, keeping the EditLablePresenter given at construction as its
 * inherited presenter.
 */
package com.jd.jt2.app.vu.editlable;

import c.a.a.a.editlable.EditLablePresenter;

import com.jd.jt2.lib.mvp.BaseModel;

public class EditLableModel extends BaseModel<EditLablePresenter> {
    public EditLableModel(EditLablePresenter editLablePresenter) {
        this.presenter = editLablePresenter;
    }
}
