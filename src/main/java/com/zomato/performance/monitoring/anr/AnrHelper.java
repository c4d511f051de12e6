/*
 * Static wrappers over two platform calls: creating a CloseGuard and listing a package's recorded
 * process exit reasons.
 */
package com.zomato.performance.monitoring.anr;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.util.CloseGuard;

import java.util.List;

public final class AnrHelper {

    public static CloseGuard createCloseGuard() {
        return new CloseGuard();
    }

    public static List<ApplicationExitInfo> getProcessExitReasons(ActivityManager activityManager, String packageName) {
        // A pid of 0 and a maxNum of 0 ask for records from every process, with no count limit.
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 0);
    }

}
