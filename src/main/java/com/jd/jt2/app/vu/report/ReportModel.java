/*
 * Model whose only state is the ReportPresenter passed in, kept in the inherited presenter field.
 */
package com.jd.jt2.app.vu.report;

import app.vu.report.ReportPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

public class ReportModel extends BaseModel<ReportPresenter> {
    public ReportModel(ReportPresenter presenter) {
        this.presenter = presenter;
    }
}
