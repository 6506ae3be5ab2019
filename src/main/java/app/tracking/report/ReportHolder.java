/*
 * Holder with one public static instance field and no behavior.
 */
package app.tracking.report;

public class ReportHolder {

    public static ReportHolder instance;
}
