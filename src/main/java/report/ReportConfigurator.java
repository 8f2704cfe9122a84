/*
 * Turns on crash and error reporting in one static call. It returns at once unless j_2.h() is
 * true. Otherwise it asks ReportManager separately about each report type and enables the matching
 * handler only when that type's callback reports true.
 */
package report;

import com.facebook.j_2;

import crashreport.CrashReportHandler;
import errorreport.ErrorReportHandler;
import reportcheck.ReportManager;

public class ReportConfigurator {

    // Crash Report Include
    public static void enableReports() {
        if (!j_2.h()) {
            return;
        }

        // The two checks are independent, so one report type can end up enabled while the other
        // stays off.
        ReportManager.check(ReportManager.ReportType.CrashReport, new ReportManager.ReportCallback() {
            @Override
            public void onResult(boolean isInitialized) {
                if (isInitialized) {
                    CrashReportHandler.enable();
                }
            }
        });

        ReportManager.check(ReportManager.ReportType.ErrorReport, new ReportManager.ReportCallback() {
            @Override
            public void onResult(boolean isInitialized) {
                if (isInitialized) {
                    ErrorReportHandler.enable();
                }
            }
        });
    }
}
