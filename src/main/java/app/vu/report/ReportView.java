/*
 * Report screen contract; onReportSuccess is called when the reply's code is 1.
 */
package app.vu.report;

import app.mvp.BaseView;

public interface ReportView extends BaseView {
    void onReportSuccess();
}
